/*
 * Draws the entity by choosing texture, geometry and size from its phase flags on every frame. The
 * constructor keeps the inherited humanoid model and a baked ObserverModel; render swaps the
 * shared model field before delegating to the parent, and the texture and scale hooks read the
 * same flags, each checking phase 3 before phase 2.
 */
package com.elrazo.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.elrazo.entity.ObserverEntity;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class ObserverRenderer extends MobRenderer<ObserverEntity, HumanoidModel<ObserverEntity>> {

    // Textures per phase
    private static final ResourceLocation TEXTURE =
        new ResourceLocation("elrazo", "textures/entity/the_observer.png");
    private static final ResourceLocation TEXTURE_PHASE2 =
        new ResourceLocation("elrazo", "textures/entity/the_observer_phase2.png");
    private static final ResourceLocation TEXTURE_PHASE3 =
        new ResourceLocation("elrazo", "textures/entity/the_observer_phase3.png");

    // Cached model references
    private final HumanoidModel<ObserverEntity> normalModel;
    private final ObserverModel phase3Model;

    public ObserverRenderer(EntityRendererProvider.Context ctx) {
        // The third argument is the shadow radius; the starting model is built from a vanilla
        // humanoid layer.
        super(ctx, new HumanoidModel<>(ctx.m_174023_(ModelLayers.f_171162_)), 0.25f);
        this.normalModel  = this.f_115290_;
        this.phase3Model  = new ObserverModel(
                ctx.m_174023_(ObserverModel.LAYER_LOCATION));
    }

    /** Return the correct texture based on current phase. */
    @Override
    public ResourceLocation m_5478_(ObserverEntity entity) {
        if (entity.isPhase3()) return TEXTURE_PHASE3;
        if (entity.isPhase2()) return TEXTURE_PHASE2;
        return TEXTURE;
    }

    /** Switch model instance before each render so the correct geometry is used. */
    @Override
    public void m_7392_(ObserverEntity entity, float entityYaw, float partialTick,
                        PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        if (entity.isPhase3()) {
            // The parent draws whatever model this field holds, and one renderer serves every
            // entity of the type, so the field must be set on each call or all of them would share
            // the last phase's geometry.
            this.f_115290_ = phase3Model;
        } else {
            this.f_115290_ = normalModel;
        }
        super.m_7392_(entity, entityYaw, partialTick, poseStack, buffer, packedLight);
    }

    /** Scale up the model (scale-only — no rotation). */
    @Override
    protected void m_7546_(ObserverEntity entity, PoseStack poseStack, float partialTick) {
        // Scaling is uniform and replaces the parent hook entirely; the ratios in the notes below
        // equal the multipliers the entity applies to its hitbox, so drawn size and collision box
        // grow together.
        float scale;
        if (entity.isPhase3()) {
            scale = 3.3f;   // 2.2× phase1 width
        } else if (entity.isPhase2()) {
            scale = 2.7f;   // 1.8× phase1 width
        } else {
            scale = 1.5f;
        }
        poseStack.m_85841_(scale, scale, scale);
    }
}
