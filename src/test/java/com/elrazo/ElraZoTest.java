/*
 * Loads the mod for a dedicated server and checks what it registers. That covers the observer
 * entity type's category, hitbox and tracking range, the three egg items in registration order,
 * the stats of a newly created observer, and which creative tabs receive the eggs.
 */
package com.elrazo;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.elrazo.entity.ObserverEntity;
import com.elrazo.registry.ModEntities;

import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.StandInLoader;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ElraZoTest {
    @BeforeAll
    static void load() throws Exception {
        // The dedicated server dist leaves out the client-only subscribers, so these checks cover
        // what a server registers.
        StandInLoader.load(ElraZo.class, Dist.DEDICATED_SERVER);
    }

    @Test
    void registersTheObserverTypeAndTheThreeEggs() {
        EntityType<?> type = ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation("elrazo", "the_observer"));
        // Boxing into lists checks category, width 0.65, height 2.7 and tracking range 64 in one
        // assertion; the float literals must carry F to equal the boxed float fields.
        assertEquals(List.of(MobCategory.MONSTER, 0.65F, 2.7F, 64), List.of(type.category, type.dimensions.f_20377_, type.dimensions.f_20378_, type.trackingRange));
        // Comparing the printed key list fixes both the set of items and their order: stock egg,
        // phase 2, phase 3.
        assertEquals("[elrazo:the_observer_spawn_egg, elrazo:the_observer_phase2_spawn_egg, elrazo:the_observer_phase3_spawn_egg]",
                ForgeRegistries.ITEMS.getKeys().toString());
        assertEquals(ModEntities.THE_OBSERVER_PHASE3_SPAWN_EGG.get(), ForgeRegistries.ITEMS.getValue(new ResourceLocation("elrazo", "the_observer_phase3_spawn_egg")));
    }

    @Test
    void aNewObserverHasTheAttributesOfItsType() {
        ObserverEntity observer = ModEntities.THE_OBSERVER.get().m_20615_(new ServerLevel());
        assertEquals(60.0F, observer.getHealth());
        // Health 60 equals max health, so a new observer starts full.
        assertEquals(60.0D, observer.m_21051_(Attributes.f_22276_).getValue());
        assertEquals(4.0D, observer.m_21051_(Attributes.f_22281_).getValue());
    }

    @Test
    void onlyTheSpawnEggTabGetsTheEggsInOrder() {
        assertEquals(List.of(ModEntities.THE_OBSERVER_SPAWN_EGG.get(), ModEntities.THE_OBSERVER_PHASE2_SPAWN_EGG.get(), ModEntities.THE_OBSERVER_PHASE3_SPAWN_EGG.get()),
                StandInLoader.buildCreativeTab(CreativeModeTabs.f_256731_));
        assertEquals(List.of(), StandInLoader.buildCreativeTab(new ResourceLocation("minecraft", "combat")));
    }
}
