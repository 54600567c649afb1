/*
 * Runs at mod construction: it hooks the deferred entity and item registers onto the mod event
 * bus, builds one chase handler whose attribute method listens on the mod bus while the same
 * object also receives game-bus events, and adds the three spawn eggs to a single creative tab.
 */
package com.elrazo;

import com.elrazo.registry.ModEntities;
import com.elrazo.server.ObserverChaseHandler;

import net.minecraft.world.item.CreativeModeTabs;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

/**
 * Registers the entity, item, attribute, spawn-egg and game-event wiring under the "elrazo"
 * id.
 */
@Mod("elrazo")
public class ElraZo {

    public static final String MODID = "elrazo";

    public ElraZo() {
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();

        ModEntities.ENTITY_TYPES.register(modBus);
        ModEntities.ITEMS.register(modBus);

        // One instance serves both buses, so anything it keeps is shared between attribute setup
        // and in-game events.
        ObserverChaseHandler handler = new ObserverChaseHandler();
        modBus.addListener(handler::attributes);
        MinecraftForge.EVENT_BUS.register(handler);

        modBus.addListener(this::addCreativeItems);
    }

    private void addCreativeItems(BuildCreativeModeTabContentsEvent event) {
        if (event.getTabKey() == CreativeModeTabs.f_256731_) {
            event.accept(ModEntities.THE_OBSERVER_SPAWN_EGG);
            event.accept(ModEntities.THE_OBSERVER_PHASE2_SPAWN_EGG);
            event.accept(ModEntities.THE_OBSERVER_PHASE3_SPAWN_EGG);
        }
    }
}
