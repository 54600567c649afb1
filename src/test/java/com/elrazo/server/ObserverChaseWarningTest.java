/*
 * Checks that START-phase server ticks do not advance the chase countdown and that warnings reach
 * a spectator. It also checks that the main chase does not spawn while only a spectator is online,
 * but does on the first tick after a survival player joins.
 */
package com.elrazo.server;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.elrazo.ElraZo;
import com.elrazo.entity.ObserverEntity;

import java.util.List;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.fml.StandInLoader;
import org.junit.jupiter.api.Test;

class ObserverChaseWarningTest {
    @Test
    void startTicksAndSpectatorsAreSkippedAndTheChaseWaitsForAPlayer() throws Exception {
        StandInLoader.load(ElraZo.class, Dist.DEDICATED_SERVER);
        ServerLevel level = new ServerLevel();
        MinecraftServer server = new MinecraftServer(level);
        ServerPlayer spectator = new ServerPlayer(level);
        spectator.spectator = true;
        level.m_7967_(spectator);
        for (int tick = 0; tick < 24140; tick++) {
            // Posting 24140 START events directly leaves the spectator without messages, while the
            // full ticks below do reach the warnings.
            MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START, server));
        }
        assertEquals(List.of(), spectator.messages);
        for (int tick = 0; tick < 24150; tick++) {
            StandInLoader.tick(server);
        }
        assertEquals(List.of("¿Escuchaste eso?", "No mires atrás.", "CORRE."), spectator.messages);
        // With only the spectator online, ten ticks past 24140 still add no observer.
        assertEquals(List.of(spectator), level.entities);
        ServerPlayer player = new ServerPlayer(level);
        level.m_7967_(player);
        StandInLoader.tick(server);
        // Index 2 follows the spectator and the player; the observer is 20 blocks from the origin
        // horizontally.
        ObserverEntity main = (ObserverEntity) level.entities.get(2);
        assertEquals(true, main.isMainChase());
        assertEquals(20.0D, Math.hypot(main.m_20185_(), main.m_20189_()), 1e-9);
    }
}
