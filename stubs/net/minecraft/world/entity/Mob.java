// Stand-in for the host, not the host.
package net.minecraft.world.entity;

import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.level.Level;

public class Mob extends LivingEntity {
    protected final GoalSelector f_21345_ = new GoalSelector();
    protected final GoalSelector f_21346_ = new GoalSelector();
    private boolean persistenceRequired;
    private LivingEntity target;

    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        // Runs on client levels too; the game registers goals only when the level is not
        // client-side.
        this.m_8099_();
    }

    protected void m_8099_() {
    }

    public void m_21530_() { this.persistenceRequired = true; }
    public boolean isPersistenceRequired() { return persistenceRequired; }
    public void m_6710_(LivingEntity target) { this.target = target; }
    public LivingEntity getTarget() { return target; }
    public GoalSelector goals() { return f_21345_; }
    public GoalSelector targets() { return f_21346_; }
}
