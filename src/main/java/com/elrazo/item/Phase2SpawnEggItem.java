/*
 * Spawns one ObserverEntity in place of ForgeSpawnEggItem's default spawning. It flags the entity
 * as phase 2 with mainChase off, writes fixed attribute values, adds it to the level and takes one
 * egg. Because mainChase is false, ObserverChaseHandler never steers this entity and spawns no
 * next phase when it dies.
 */
package com.elrazo.item;

import com.elrazo.entity.ObserverEntity;
import com.elrazo.registry.ModEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.registries.RegistryObject;

public class Phase2SpawnEggItem extends ForgeSpawnEggItem {
    /**
     * Used only by this egg; ObserverChaseHandler keeps its own, separate phase-2 speed of 0.90
     * for the chase it runs.
     */
    private static final double PHASE2_SPEED = 1.15D;

    public Phase2SpawnEggItem(RegistryObject<EntityType<ObserverEntity>> type, int backgroundColor, int highlightColor, Item.Properties properties) {
        super(type, backgroundColor, highlightColor, properties);
    }

    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        Level level = context.m_43725_();
        // When m_5776_() is true, nothing is spawned and SUCCESS is returned; all the entity work
        // below happens only in the other case.
        if (level.m_5776_()) {
            return InteractionResult.SUCCESS;
        }

        BlockPos pos = context.m_8083_().m_121945_(context.m_43719_());
        // A null result from m_20615_ ends the use with FAIL, before any egg is consumed.
        ObserverEntity observer = ModEntities.THE_OBSERVER.get().m_20615_(level);
        if (observer == null) {
            return InteractionResult.FAIL;
        }

        // Adding 0.5 to x and z centres the entity on the block column of pos; the yaw is a draw
        // from f_46441_ scaled by 360.
        observer.m_7678_(pos.m_123341_() + 0.5D, pos.m_123342_(), pos.m_123343_() + 0.5D, level.f_46441_.m_188501_() * 360.0F, 0.0F);
        observer.setPhase2(true);
        observer.setMainChase(false);
        // Each attribute is written only when present; health and damage take the phase 2
        // values, and follow 96 is fixed.
        AttributeInstance health = observer.m_21051_(Attributes.f_22276_);
        if (health != null) {
            health.m_22100_(ObserverEntity.PHASE2_HEALTH);
        }
        AttributeInstance speed = observer.m_21051_(Attributes.f_22279_);
        if (speed != null) {
            speed.m_22100_(PHASE2_SPEED);
        }
        AttributeInstance damage = observer.m_21051_(Attributes.f_22281_);
        if (damage != null) {
            damage.m_22100_(ObserverEntity.PHASE2_DAMAGE);
        }
        AttributeInstance follow = observer.m_21051_(Attributes.f_22277_);
        if (follow != null) {
            follow.m_22100_(96.0D);
        }
        // Runs after the health attribute is written, so m_21153_ receives the same PHASE2_HEALTH
        // value, cast to float.
        observer.m_21153_((float) ObserverEntity.PHASE2_HEALTH);
        level.m_7967_(observer);
        Player player = context.m_43723_();
        // With no player in the context the stack always shrinks; with a player it shrinks unless
        // m_150110_().f_35937_ is set.
        if (player == null || !player.m_150110_().f_35937_) {
            context.m_43722_().m_41774_(1);
        }
        return InteractionResult.CONSUME;
    }
}
