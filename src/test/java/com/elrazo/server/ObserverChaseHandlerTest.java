/*
 * Drives one shared server through the whole chase with a tick counter carried across tests. The
 * sequence runs from a random sighting at tick 2400 that vanishes 100 ticks later, through three
 * warnings, to the main chase at tick 24140. It then checks the chase target and speed, the phase
 * 2 and phase 3 successors that replace each killed main observer, and the phase 3 stalk and final
 * message.
 */
package com.elrazo.server;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.elrazo.ElraZo;
import com.elrazo.entity.ObserverEntity;
import com.elrazo.registry.ModEntities;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.StandInLoader;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

/** One run of the whole sequence, in order. A far spectator is listed before the player, so taking it shows in every distance. */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class ObserverChaseHandlerTest {
    private static final ServerLevel level = new ServerLevel();
    private static final MinecraftServer server = new MinecraftServer(level);
    private static final ServerPlayer spectator = new ServerPlayer(level);
    private static final ServerPlayer player = new ServerPlayer(level);
    /**
     * Server ticks run so far; tickTo advances it, so each test continues from where the last one
     * stopped.
     */
    private static int ticks;

    @BeforeAll
    static void load() throws Exception {
        StandInLoader.load(ElraZo.class, Dist.DEDICATED_SERVER);
        spectator.spectator = true;
        spectator.m_6034_(500, 80, 500);
        player.m_6034_(0, 64, 0);
        level.m_7967_(spectator);
        level.m_7967_(player);
    }

    private static void tickTo(int tick) {
        for (; ticks < tick; ticks++) {
            StandInLoader.tick(server);
        }
    }

    private static List<ObserverEntity> observers() {
        return level.entities.stream().filter(entity -> entity instanceof ObserverEntity && entity.m_6084_()).map(ObserverEntity.class::cast).toList();
    }

    private static ObserverEntity main() {
        return observers().stream().filter(ObserverEntity::isMainChase).findFirst().orElse(null);
    }

    private static double distance(ObserverEntity observer) {
        // Observers are expected at y 64, the player's height, so the distance from the player at
        // the origin reduces to the hypotenuse of x and z.
        assertEquals(64.0D, observer.m_20186_());
        return Math.hypot(observer.m_20185_(), observer.m_20189_());
    }

    /** Phase 2, phase 3, main chase, speed, health, damage. */
    private static List<Object> state(ObserverEntity observer) {
        return List.of(observer.isPhase2(), observer.isPhase3(), observer.isMainChase(), observer.m_21051_(Attributes.f_22279_).getValue(),
                observer.getHealth(), observer.m_21051_(Attributes.f_22281_).getValue());
    }

    @Test
    @Order(8)
    void aSightingAppearsEvery2400TicksNearThePlayerAndVanishesInSmoke() {
        tickTo(2399);
        assertEquals(List.of(), observers());
        tickTo(2400);
        ObserverEntity sighting = observers().get(0);
        assertEquals(List.of(false, false, false, 0.45D, 60.0F, 4.0D), state(sighting));
        assertTrue(sighting.m_19880_().contains("elrazo_random_sighting"));
        // The sighting spawns 12 to 22 blocks from the player, and any message goes to the
        // spectator as well.
        assertTrue(distance(sighting) >= 12.0D && distance(sighting) <= 22.0D);
        assertTrue(player.messages.size() <= 1 && player.messages.equals(spectator.messages));
        tickTo(2499);
        assertEquals(List.of(sighting), observers());
        tickTo(2500);
        // It lasts through tick 2499 and is gone at 2500, leaving 24 smoke particles.
        assertEquals(List.of(List.of(), 24), List.of(observers(), level.particlesSent));
    }

    @Test
    @Order(9)
    void theWarningCountsDownToTheMainChase() {
        tickTo(24000);
        Map<Integer, String> warnings = new TreeMap<>();
        // Steps one tick at a time until a main chase observer exists, recording the first new
        // message of each tick under its tick number; the TreeMap equals Map.of by entries.
        while (main() == null) {
            int seen = player.messages.size();
            tickTo(ticks + 1);
            if (player.messages.size() > seen) {
                warnings.put(ticks, player.messages.get(seen));
            }
        }
        assertEquals(Map.of(24040, "¿Escuchaste eso?", 24080, "No mires atrás.", 24120, "CORRE."), warnings);
        // The warnings come 40 ticks apart, and the chase starts 20 ticks after the last one,
        // exactly 20 blocks from the player.
        assertEquals(24140, ticks);
        assertEquals(List.of(false, false, true, 0.45D, 60.0F, 4.0D), state(main()));
        assertEquals(20.0D, distance(main()), 1e-9);
    }

    @Test
    @Order(10)
    void theMainObserverChasesTheNearestPlayerAtItsPhaseSpeed() {
        ObserverEntity main = main();
        assertSame(player, main.getTarget());
        // After the speed is zeroed and the target cleared, one tick restores both: speed 0.45,
        // and the survival player rather than the spectator as target.
        main.m_21051_(Attributes.f_22279_).m_22100_(0.0D);
        main.m_6710_(null);
        tickTo(ticks + 1);
        assertEquals(0.45D, main.m_21051_(Attributes.f_22279_).getValue());
        assertSame(player, main.getTarget());
        tickTo(ticks + 2400);
        assertEquals(List.of(main), observers());
    }

    @Test
    @Order(11)
    void eachDeathOfTheMainObserverBringsTheNextPhaseInPlace() {
        ObserverEntity first = main();
        // The first observer is moved and turned before it dies, so the third one's position and
        // rotation show that each successor takes its predecessor's place.
        first.m_7678_(3.0D, 64.0D, 4.0D, 90.0F, 10.0F);
        StandInLoader.kill(first);
        ObserverEntity second = main();
        // Chase phases use speeds 0.9 and 1.2, not the phase 2 egg's 1.15, with health 200 and 400
        // and damage 8 and 12.
        assertEquals(List.of(true, false, true, 0.9D, 200.0F, 8.0D), state(second));
        StandInLoader.kill(second);
        ObserverEntity third = main();
        assertEquals(List.of(false, true, true, 1.2D, 400.0F, 12.0D), state(third));
        assertEquals(List.of(3.0D, 64.0D, 4.0D, 90.0F, 10.0F), List.of(third.m_20185_(), third.m_20186_(), third.m_20189_(), third.m_146908_(), third.m_146909_()));
        ObserverEntity stray = ModEntities.THE_OBSERVER.get().m_20615_(level);
        level.m_7967_(stray);
        // Killing an observer that is not the main chase brings no successor.
        StandInLoader.kill(stray);
        assertEquals(List.of(third), observers());
    }

    @Test
    @Order(12)
    void thePhase3ObserverStalksThePlayerUntilItDies() {
        ObserverEntity third = main();
        int seen = player.messages.size();
        tickTo(ticks + 159);
        // The phase 3 observer stays put for 159 ticks and on the 160th moves to within 10 to 18
        // blocks of the player.
        assertEquals(3.0D, third.m_20185_());
        tickTo(ticks + 1);
        assertTrue(distance(third) >= 10.0D && distance(third) <= 18.0D);
        assertTrue(player.messages.size() <= seen + 1 && player.messages.equals(spectator.messages));
        StandInLoader.kill(third);
        assertEquals("Pensaste que había terminado...", player.messages.get(player.messages.size() - 1));
        assertEquals(player.messages, spectator.messages);
        double x = third.m_20185_();
        tickTo(ticks + 160);
        // After the final kill no successor spawns, and the dead observer does not move.
        assertEquals(List.of(x, List.of()), List.of(third.m_20185_(), observers()));
    }
}
