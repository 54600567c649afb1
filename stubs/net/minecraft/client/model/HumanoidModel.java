// Stand-in for the host, not the host.
package net.minecraft.client.model;

import java.util.List;
import java.util.stream.Stream;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.LivingEntity;

public class HumanoidModel<T extends LivingEntity> {
    /** head, hat, body, right_arm, left_arm, right_leg, left_leg, looked up from the root. */
    public final List<ModelPart> parts;

    public HumanoidModel(ModelPart root) {
        this.parts = Stream.of("head", "hat", "body", "right_arm", "left_arm", "right_leg", "left_leg").map(root::getChild).toList();
    }
}
