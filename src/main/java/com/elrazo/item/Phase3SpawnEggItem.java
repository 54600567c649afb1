/*
 * Spawns one ObserverEntity flagged as phase 3, with phase 2 and mainChase off, above the used
 * block. No attributes are changed, and one egg is consumed unless the player's
 * m_150110_().f_35937_ flag is set.
 */
package com.elrazo.item;

import com.elrazo.entity.ObserverEntity;
import com.elrazo.registry.ModEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.registries.RegistryObject;

public class Phase3SpawnEggItem extends ForgeSpawnEggItem {
    public Phase3SpawnEggItem(RegistryObject<EntityType<ObserverEntity>> type, int backgroundColor, int highlightColor, Item.Properties properties) {
        super(type, backgroundColor, highlightColor, properties);
    }

    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        Level level = context.m_43725_();
        if (level.f_46443_) {
            return InteractionResult.SUCCESS;
        }

        // Unlike the phase-2 egg, pos is the block from m_8083_() itself; the +1.0 on y below
        // places the entity one block up, centred by the 0.5 offsets.
        BlockPos pos = context.m_8083_();
        ObserverEntity observer = ModEntities.THE_OBSERVER.get().m_20615_(level);
        if (observer == null) {
            return InteractionResult.FAIL;
        }

        observer.m_6034_(pos.m_123341_() + 0.5D, pos.m_123342_() + 1.0D, pos.m_123343_() + 0.5D);
        observer.setPhase2(false);
        observer.setPhase3(true);
        observer.setMainChase(false);
        level.m_7967_(observer);
        if (context.m_43723_() == null || !context.m_43723_().m_150110_().f_35937_) {
            context.m_43722_().m_41774_(1);
        }
        // SUCCESS is returned on both branches, where the phase-2 egg returns CONSUME after
        // spawning.
        return InteractionResult.SUCCESS;
    }
}
