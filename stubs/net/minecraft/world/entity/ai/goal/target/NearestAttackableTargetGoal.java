// Stand-in for the host, not the host.
package net.minecraft.world.entity.ai.goal.target;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.Goal;

public class NearestAttackableTargetGoal extends Goal {
    public NearestAttackableTargetGoal(Mob mob, Class<?> targetType, boolean mustSee) {
    }
}
