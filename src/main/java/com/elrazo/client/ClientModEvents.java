/*
 * Subscribes on the mod event bus, in the client dist only, to register ObserverModel's body layer
 * under its layer location and ObserverRenderer as the renderer for the observer entity type.
 */
package com.elrazo.client;

import com.elrazo.ElraZo;
import com.elrazo.registry.ModEntities;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Client-only mod bus wiring: the phase 3 model layer and the observer renderer.
 */
@Mod.EventBusSubscriber(modid = ElraZo.MODID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ClientModEvents {

    @SubscribeEvent
    public static void registerLayers(EntityRenderersEvent.RegisterLayerDefinitions event) {
        event.registerLayerDefinition(ObserverModel.LAYER_LOCATION, ObserverModel::createBodyLayer);
    }

    @SubscribeEvent
    public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // ObserverRenderer::new is passed as a factory and is called later with a renderer
        // context.
        event.registerEntityRenderer(ModEntities.THE_OBSERVER.get(), ObserverRenderer::new);
    }
}
