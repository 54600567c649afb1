// Stand-in for the host, not the host.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Mob;

public abstract class MobRenderer<T extends Mob, M extends HumanoidModel<T>> {
    protected M f_115290_;

    public MobRenderer(EntityRendererProvider.Context context, M model, float shadowRadius) { this.f_115290_ = model; }

    public abstract ResourceLocation m_5478_(T entity);

    protected void m_7546_(T entity, PoseStack poseStack, float partialTick) {
    }

    /** Scales the pose, then draws the boxes of the model's parts with the entity's texture. */
    public void m_7392_(T entity, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        m_7546_(entity, poseStack, partialTick);
        buffer.texture = m_5478_(entity);
        for (ModelPart part : f_115290_.parts) {
            buffer.boxes.addAll(part.cubes);
        }
    }
}
