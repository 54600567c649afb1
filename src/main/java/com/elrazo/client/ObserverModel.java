/*
 * Builds the slimmer humanoid mesh the renderer uses for phase 3, keeping the part names
 * HumanoidModel expects so the inherited posing code drives it like any humanoid; createBodyLayer
 * yields the layer that is baked through LAYER_LOCATION into the ModelPart given to the
 * constructor.
 */
package com.elrazo.client;

import com.elrazo.entity.ObserverEntity;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.resources.ResourceLocation;

public class ObserverModel extends HumanoidModel<ObserverEntity> {

    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(
            new ResourceLocation("elrazo", "observer"), "main");

    public ObserverModel(ModelPart root) {
        super(root);
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.m_171576_();

        // The head cube spans y -8 to -1, leaving a one-unit gap above the body, which starts at y
        // 0.
        root.m_171599_("head",
            CubeListBuilder.m_171558_().m_171514_(0, 0)
                .m_171488_(-3.5F, -8.0F, -3.5F, 7.0F, 7.0F, 7.0F, new CubeDeformation(0.0F)),
            PartPose.f_171404_);

        // The hat part has no cubes, so nothing is drawn for it, but it must exist because the
        // humanoid constructor looks it up by name.
        root.m_171599_("hat",
            CubeListBuilder.m_171558_(),
            PartPose.f_171404_);

        root.m_171599_("body",
            CubeListBuilder.m_171558_().m_171514_(16, 16)
                .m_171488_(-3.5F, 0.0F, -1.75F, 7.0F, 14.0F, 3.5F, new CubeDeformation(0.0F)),
            PartPose.f_171404_);

        // With the pivot at x -4.5 and the cube from -2.5 to 0.5, the arm covers x -7 to -4, half
        // a unit outside the body edge at -3.5.
        root.m_171599_("right_arm",
            CubeListBuilder.m_171558_().m_171514_(40, 16)
                .m_171488_(-2.5F, -2.0F, -1.5F, 3.0F, 14.0F, 3.0F, new CubeDeformation(0.0F)),
            PartPose.m_171419_(-4.5F, 2.0F, 0.0F));

        root.m_171599_("left_arm",
            CubeListBuilder.m_171558_().m_171514_(32, 48).m_171480_()
                .m_171488_(-0.5F, -2.0F, -1.5F, 3.0F, 14.0F, 3.0F, new CubeDeformation(0.0F)),
            PartPose.m_171419_(4.5F, 2.0F, 0.0F));

        // Legs pivot at y 14, where the 14-tall body ends, and reach 16 down to y 30.
        root.m_171599_("right_leg",
            CubeListBuilder.m_171558_().m_171514_(0, 16)
                .m_171488_(-1.75F, 0.0F, -1.5F, 3.5F, 16.0F, 3.0F, new CubeDeformation(0.0F)),
            PartPose.m_171419_(-1.8F, 14.0F, 0.0F));

        root.m_171599_("left_leg",
            CubeListBuilder.m_171558_().m_171514_(16, 48).m_171480_()
                .m_171488_(-1.75F, 0.0F, -1.5F, 3.5F, 16.0F, 3.0F, new CubeDeformation(0.0F)),
            PartPose.m_171419_(1.8F, 14.0F, 0.0F));

        // All texture offsets above assume a 64 by 64 image.
        return LayerDefinition.m_171565_(mesh, 64, 64);
    }
}
