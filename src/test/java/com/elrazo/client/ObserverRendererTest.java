/*
 * Renders one observer through each phase change and checks the texture, pose scale and box count
 * of each frame. It then bakes ObserverModel's body layer and checks its parts and texture size.
 * The client dist is loaded inside the test so that the renderer registered by ClientModEvents is
 * present.
 */
package com.elrazo.client;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.elrazo.ElraZo;
import com.elrazo.entity.ObserverEntity;
import com.elrazo.registry.ModEntities;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.List;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.server.level.ServerLevel;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.StandInLoader;
import org.junit.jupiter.api.Test;

class ObserverRendererTest {
    private static List<Object> frame(ObserverEntity observer) {
        // A fresh pose keeps the scale at 1 before rendering, since m_85841_ multiplies into it.
        PoseStack pose = new PoseStack();
        MultiBufferSource buffer = StandInLoader.render(observer, pose);
        return List.of(buffer.texture.path(), pose.scaleX, pose.scaleY, buffer.boxes.size());
    }

    @Test
    void eachPhaseIsDrawnWithItsTextureScaleAndModel() throws Exception {
        StandInLoader.load(ElraZo.class, Dist.CLIENT);
        ObserverEntity observer = ModEntities.THE_OBSERVER.get().m_20615_(new ServerLevel());
        assertEquals(List.of("textures/entity/the_observer.png", 1.5F, 1.5F, 7), frame(observer));
        observer.setPhase2(true);
        assertEquals(List.of("textures/entity/the_observer_phase2.png", 2.7F, 2.7F, 7), frame(observer));
        observer.setPhase3(true);
        // Phase 3 draws six boxes instead of seven. Clearing phase 3 then brings back the phase 1
        // look, not phase 2, because setting phase 3 clears the phase 2 flag.
        assertEquals(List.of("textures/entity/the_observer_phase3.png", 3.3F, 3.3F, 6), frame(observer));
        observer.setPhase3(false);
        assertEquals(List.of("textures/entity/the_observer.png", 1.5F, 1.5F, 7), frame(observer));
    }

    @Test
    void theModelBakesIntoAHumanoidWithAnEmptyHat() {
        LayerDefinition layer = ObserverModel.createBodyLayer();
        HumanoidModel<ObserverEntity> model = new ObserverModel(layer.bake());
        // Parts come in head, hat, body, arm and leg order, so the single 0 is the empty hat.
        assertEquals(List.of(1, 0, 1, 1, 1, 1, 1), model.parts.stream().map((ModelPart part) -> part.cubes.size()).toList());
        assertEquals(List.of(64, 64), List.of(layer.textureWidth, layer.textureHeight));
    }
}
