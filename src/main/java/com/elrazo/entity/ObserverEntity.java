/*
 * Implements a hostile mob with three phases held as two synced boolean flags, where neither set
 * means phase 1 and phase 3 wins any check when both are set. The phase setters flip the flags,
 * refresh the hitbox and raise max health and attack damage above the phase-1 values from
 * createAttributes; the hitbox, texture and render scale all read these flags. The flags are saved
 * as two boolean tags, while the main-chase flag is a plain field that is neither synced nor
 * saved.
 */
package com.elrazo.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class ObserverEntity extends Monster {

    // ── Max health per phase ───────────────────────────────────────────────────
    public static final double PHASE1_HEALTH = 60.0;
    public static final double PHASE2_HEALTH = 200.0;
    public static final double PHASE3_HEALTH = 400.0;

    // ── Base attack damage per phase ───────────────────────────────────────────
    public static final double PHASE1_DAMAGE = 4.0;
    public static final double PHASE2_DAMAGE = 8.0;
    public static final double PHASE3_DAMAGE = 12.0;

    private static final EntityDataAccessor<Boolean> DATA_PHASE2 =
            SynchedEntityData.m_135353_(ObserverEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> DATA_PHASE3 =
            SynchedEntityData.m_135353_(ObserverEntity.class, EntityDataSerializers.f_135035_);

    // ── Main-chase flag (not synced to the client) ────────────────────────────
    private boolean mainChase = false;

    public ObserverEntity(EntityType<? extends Monster> type, Level level) {
        super(type, level);
        this.m_21530_();
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Monster.m_33035_()
                .m_22268_(Attributes.f_22276_, PHASE1_HEALTH)
                .m_22268_(Attributes.f_22281_, PHASE1_DAMAGE);
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        // Both flags start false, which is what makes a fresh entity phase 1.
        this.f_19804_.m_135372_(DATA_PHASE2, false);
        this.f_19804_.m_135372_(DATA_PHASE3, false);
    }

    /** A phase flag that arrives from the server refreshes the client's hitbox too. */
    @Override
    public void m_7350_(EntityDataAccessor<?> accessor) {
        super.m_7350_(accessor);
        // Without this the client would keep the old box size after a phase change, since the
        // setters' refresh only runs on the side that calls them.
        if (DATA_PHASE2.equals(accessor) || DATA_PHASE3.equals(accessor)) this.m_6210_();
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128379_("Phase2", isPhase2());
        tag.m_128379_("Phase3", isPhase3());
    }

    /** Restores only the flags: health and attributes are loaded by the host as saved. */
    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        // Writing the synced values directly, instead of calling the setters, keeps applyMaxHealth
        // and applyAttackDamage from running again on load.
        this.f_19804_.m_135381_(DATA_PHASE2, tag.m_128471_("Phase2"));
        this.f_19804_.m_135381_(DATA_PHASE3, tag.m_128471_("Phase3"));
    }

    /** Registers movement, melee and player-targeting goals. */
    protected void m_8099_() {
        // Lower numbers win when goals compete, so floating beats melee, which beats looking and
        // wandering; the last line fills a second selector with nearest-player targeting.
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(1, new MeleeAttackGoal(this, 1.0, true));
        this.f_21345_.m_25352_(2, new LookAtPlayerGoal(this, Player.class, 32.0f));
        this.f_21345_.m_25352_(3, new RandomStrollGoal(this, 1.0));
        this.f_21345_.m_25352_(4, new RandomLookAroundGoal(this));
        this.f_21346_.m_25352_(1, new NearestAttackableTargetGoal(this, Player.class, true));
    }

    // ── Phase 2 ───────────────────────────────────────────────────────────────

    public boolean isPhase2() {
        return this.f_19804_.m_135370_(DATA_PHASE2);
    }

    /**
     * Passing false only clears the flag: this method never lowers health or damage.
     */
    public void setPhase2(boolean value) {
        // Entering phase 2 clears the phase 3 flag
        if (value && isPhase3()) this.f_19804_.m_135381_(DATA_PHASE3, false);
        this.f_19804_.m_135381_(DATA_PHASE2, value);
        this.m_6210_();

        if (value) {
            applyMaxHealth(PHASE2_HEALTH);
            applyAttackDamage(PHASE2_DAMAGE);
        }
    }

    // ── Phase 3 ───────────────────────────────────────────────────────────────

    public boolean isPhase3() {
        return this.f_19804_.m_135370_(DATA_PHASE3);
    }

    /**
     * Passing false leaves phase 2 untouched, and since entering phase 3 here cleared it, the
     * entity then reads as phase 1.
     */
    public void setPhase3(boolean value) {
        // Clear phase 2 flag — phase 3 supersedes it
        if (value) this.f_19804_.m_135381_(DATA_PHASE2, false);
        this.f_19804_.m_135381_(DATA_PHASE3, value);
        this.m_6210_();

        if (value) {
            applyMaxHealth(PHASE3_HEALTH);
            applyAttackDamage(PHASE3_DAMAGE);
        }
    }

    /**
     * Sets the base of the max-health attribute, then passes the same figure to m_21153_ even when
     * the attribute is absent; going from phase 1 to phase 2 replaces 60 with 200.
     */
    private void applyMaxHealth(double maxHealth) {
        AttributeInstance attr = this.m_21051_(Attributes.f_22276_);
        if (attr != null) attr.m_22100_(maxHealth);
        this.m_21153_((float) maxHealth);
    }

    private void applyAttackDamage(double damage) {
        AttributeInstance attr = this.m_21051_(Attributes.f_22281_);
        if (attr != null) attr.m_22100_(damage);
    }

    // ── Main-chase flag ───────────────────────────────────────────────────────

    public boolean isMainChase() { return mainChase; }
    /**
     * Being unsynced and unsaved, the flag is false again after a reload, and a client's copy
     * stays false unless set there.
     */
    public void setMainChase(boolean value) { this.mainChase = value; }

    // ── Dynamic hitbox ────────────────────────────────────────────────────────

    @Override
    public EntityDimensions m_6972_(Pose pose) {
        // Both stored sizes scale by one factor, so a base of 0.6 and 1.95 becomes 1.32 and 4.29
        // in phase 3, or 1.08 and 3.51 in phase 2.
        EntityDimensions base = super.m_6972_(pose);
        if (isPhase3()) return EntityDimensions.m_20395_(base.f_20377_ * 2.2f, base.f_20378_ * 2.2f);
        if (isPhase2()) return EntityDimensions.m_20395_(base.f_20377_ * 1.8f, base.f_20378_ * 1.8f);
        return base;
    }

    public boolean m_6935_(Player player) {
        return false;
    }

    protected boolean m_6125_() {
        return false;
    }
}
