/*
 * Checks how the phase setters change an observer's flags, health, max health, damage and hitbox.
 * It also checks that the phase reaches a client copy through syncTo and survives a save into a
 * CompoundTag and a load into a new observer. Phase 2 is expected to scale the base 0.65 x 2.7
 * hitbox by 1.8 and phase 3 by 2.2, and each setter is expected to clear the other phase's flag.
 */
package com.elrazo.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.elrazo.ElraZo;
import com.elrazo.registry.ModEntities;

import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.StandInLoader;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ObserverEntityTest {
    /**
     * JUnit makes a new instance per test, after the static load, so each test starts from a fresh
     * phase 1 observer.
     */
    private final ObserverEntity observer = ModEntities.THE_OBSERVER.get().m_20615_(new ServerLevel());

    @BeforeAll
    static void load() throws Exception {
        StandInLoader.load(ElraZo.class, Dist.DEDICATED_SERVER);
    }

    /** Phase 2 flag, phase 3 flag, health, max health, damage, width and height. */
    private List<Object> state() {
        return List.of(observer.isPhase2(), observer.isPhase3(), observer.getHealth(), observer.m_21051_(Attributes.f_22276_).getValue(),
                observer.m_21051_(Attributes.f_22281_).getValue(), observer.dimensions.f_20377_, observer.dimensions.f_20378_);
    }

    @Test
    void eachPhaseSetsItsFlagStatsAndHitbox() {
        assertEquals(List.of(false, false, 60.0F, 60.0D, 4.0D, 0.65F, 2.7F), state());
        // A new observer has five goals, one target goal, and persistence already required.
        assertEquals(List.of(5, 1, true), List.of(observer.goals().goals.size(), observer.targets().goals.size(), observer.isPersistenceRequired()));
        observer.setPhase2(true);
        assertEquals(List.of(true, false, 200.0F, 200.0D, 8.0D, 0.65F * 1.8F, 2.7F * 1.8F), state());
        observer.setPhase3(true);
        assertEquals(List.of(false, true, 400.0F, 400.0D, 12.0D, 0.65F * 2.2F, 2.7F * 2.2F), state());
        observer.setPhase2(true);
        assertEquals(List.of(true, false, 200.0F, 200.0D, 8.0D, 0.65F * 1.8F, 2.7F * 1.8F), state());
    }

    @Test
    void leavingPhase2KeepsItsStats() {
        observer.setPhase2(true);
        observer.setPhase2(false);
        // Leaving phase 2 restores the base hitbox but keeps the raised health, max health and
        // damage.
        assertEquals(List.of(false, false, 200.0F, 200.0D, 8.0D, 0.65F, 2.7F), state());
    }

    @Test
    void phaseReachesTheClientHitboxAndSurvivesAReload() {
        observer.setPhase3(true);
        ObserverEntity client = ModEntities.THE_OBSERVER.get().m_20615_(new Level(true));
        observer.syncTo(client);
        assertEquals(List.of(true, 0.65F * 2.2F, 2.7F * 2.2F), List.of(client.isPhase3(), client.dimensions.f_20377_, client.dimensions.f_20378_));
        CompoundTag saved = new CompoundTag();
        observer.m_7380_(saved);
        ObserverEntity loaded = ModEntities.THE_OBSERVER.get().m_20615_(new ServerLevel());
        // Only phase 3 was saved, and the loaded observer rebuilds the matching 0.65 x 2.2 hitbox
        // width.
        loaded.m_7378_(saved);
        assertEquals(List.of(false, true, 0.65F * 2.2F), List.of(loaded.isPhase2(), loaded.isPhase3(), loaded.dimensions.f_20377_));
    }
}
