// Stand-in for the host, not the host.
package net.minecraft.client.model.geom;

import java.util.List;

import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.resources.ResourceLocation;

public class ModelLayers {
    public static final ModelLayerLocation f_171162_ = new ModelLayerLocation(new ResourceLocation("minecraft", "player"), "main");

    /** The stock player layer's definition: the seven humanoid parts, one 8 x 12 x 4 box each. */
    public static LayerDefinition playerLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.m_171576_();
        for (String part : List.of("head", "hat", "body", "right_arm", "left_arm", "right_leg", "left_leg")) {
            // Every part gets one 8 x 12 x 4 box at zero pose, unlike Minecraft, which sizes and
            // offsets each part.
            root.m_171599_(part, CubeListBuilder.m_171558_().m_171488_(-4.0F, 0.0F, -2.0F, 8.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.f_171404_);
        }
        return LayerDefinition.m_171565_(mesh, 64, 64);
    }
}
