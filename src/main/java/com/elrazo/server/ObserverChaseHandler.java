/*
 * Runs a server-wide sequence of observer appearances, driven by END-phase server ticks. Before
 * the chase, mainSpawnTimer counts up to the delay, and at each random interval a tagged sighting
 * appears near one player and vanishes with smoke after its lifetime. Reaching the delay sends
 * three warnings and then spawns a main-chase observer; each death of that observer brings the
 * next phase at the same spot, and phase 3 teleports near a player periodically. All progress
 * lives in static fields shared by every handler instance.
 */
package com.elrazo.server;

import com.elrazo.entity.ObserverEntity;
import com.elrazo.registry.ModEntities;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class ObserverChaseHandler {
    private static final double PHASE1_SPEED = 0.45D;
    private static final double PHASE2_SPEED = 0.90D;
    private static final double PHASE3_SPEED = 1.20D;
    private static final int MAIN_SPAWN_DELAY_TICKS   = 24000;
    private static final int RANDOM_SPAWN_INTERVAL_TICKS     = 2400;
    private static final int RANDOM_LIFETIME_TICKS            = 100;
    private static final int PHASE3_STALK_INTERVAL = 160;
    private static final int MAIN_WARNING_INTERVAL_TICKS = 40;
    private static final int MAIN_CHASE_DELAY_TICKS = 20;
    /**
     * Added to each random sighting with m_20049_; updateRandomObservers spawns smoke only for
     * entities that still carry it.
     */
    public static final String RANDOM_SIGHTING_TAG = "elrazo_random_sighting";
    private static final String[] RANDOM_MESSAGES = new String[]{
            "¿Hay alguien ahí?",
            "No estás solo.",
            "Te está observando.",
            "Lo viste.",
            "No mires demasiado.",
            "Está ahí.",
            "¿Escuchaste eso?",
            "No estás imaginando cosas.",
            "Se fue.",
            "¿Por qué sigues mirando?",
            "Algo te está siguiendo.",
            "No te des la vuelta.",
            "Está más cerca.",
            "¿Lo viste?",
            "No debería estar aquí.",
            "Te encontró.",
            "No corras todavía.",
            "Sigue caminando.",
            "No estás a salvo.",
            "Hay algo detrás de ti.",
            "No mires atrás.",
            "Te está esperando.",
            "No estás solo aquí.",
            "¿Escuchaste pasos?",
            "No deberías haberlo visto.",
            "Está observando.",
            "No te quedes quieto.",
            "Sigue adelante.",
            "No lo pierdas de vista.",
            "Algo no está bien."
    };
    private static final String[] MAIN_WARNING_MESSAGES = new String[]{
            "¿Escuchaste eso?",
            "No mires atrás.",
            "CORRE."
    };
    private static final String[] PHASE3_MESSAGES = new String[]{
        "Pensaste que había terminado.",
        "Todavía estoy aquí.",
        "No puedes escapar.",
        "Te sigo observando.",
        "No sirve correr.",
        "Ya te encontré.",
        "No mires atrás.",
        "Estás cerca.",
        "No estás solo.",
        "¿Por qué sigues huyendo?",
        "Esto no ha terminado.",
        "Te veo.",
        "Sigue corriendo.",
        "No puedes esconderte.",
        "Ahora me ves."
    };

    /**
     * Random sightings keyed by entity UUID; handleRandomSpawning adds one only while the map is
     * empty, so at most one is tracked at a time.
     */
    private static final Map<UUID, RandomObserverData> RANDOM_OBSERVERS = new HashMap<>();
    /**
     * The current main-chase entity; each spawnNextPhase replaces it and death does not clear it,
     * so the update methods depend on their m_6084_ check.
     */
    private static ObserverEntity mainObserver;
    private static int mainSpawnTimer = 0;
    private static int randomSpawnTimer = 0;
    private static int phase3StalkTimer = 0;
    private static boolean mainWarningStarted = false;
    private static int mainWarningStep = 0;
    private static int mainWarningTimer = 0;
    /**
     * Once startMainChase sets this, nothing here resets it, so the sighting and warning stages
     * are skipped for as long as these static fields live.
     */
    private static boolean mainChaseStarted = false;

    /**
     * Calls get() on THE_OBSERVER, so the entity type must already be registered.
     */
    public void attributes(EntityAttributeCreationEvent event) {
        event.put(ModEntities.THE_OBSERVER.get(), ObserverEntity.createAttributes().m_22265_());
    }

    @SubscribeEvent
    public void onServerTick(TickEvent.ServerTickEvent event) {
        // ServerTickEvent fires in both the START and END phases; keeping only END makes each
        // server tick advance the timers once.
        if (event.phase != TickEvent.Phase.END) return;

        ServerLevel level = event.getServer().m_129783_();
        if (level == null) return;

        this.serverTick(level);
    }

    public void serverTick(ServerLevel level) {
        // Runs first so that expired sightings are gone before handleRandomSpawning checks whether
        // the map is empty.
        this.updateRandomObservers();

        if (mainChaseStarted) {
            this.updateSpeedAndTarget(level);
            this.updatePhase3(level);
            return;
        }

        this.updateMainSpawnTimer(level);
        if (!mainWarningStarted) {
            this.handleRandomSpawning(level);
        }
        this.handleMainWarning(level);

        // Called outside the chase branch as well, because startMainChase can set mainObserver
        // inside handleMainWarning in this same tick; before that, both methods return at their
        // null check.
        this.updateSpeedAndTarget(level);
        this.updatePhase3(level);
    }

    private void updateMainSpawnTimer(ServerLevel level) {
        if (mainChaseStarted) return;
        if (mainWarningStarted) return;
        // The cap holds the counter at MAIN_SPAWN_DELAY_TICKS, and handleMainWarning arms on the
        // first tick it is reached.
        if (mainSpawnTimer < MAIN_SPAWN_DELAY_TICKS) {
            mainSpawnTimer++;
        }
    }

    private void handleMainWarning(ServerLevel level) {
        // Trace: the tick the timer reaches 24000 only arms the warning with 40 ticks. The three
        // messages then come 40 ticks apart, and startMainChase runs 20 ticks after the third, 140
        // ticks after arming.
        if (!mainWarningStarted) {
            if (mainSpawnTimer < MAIN_SPAWN_DELAY_TICKS) return;
            mainWarningStarted = true;
            mainWarningStep = 0;
            mainWarningTimer = MAIN_WARNING_INTERVAL_TICKS;
            randomSpawnTimer = 0;
            return;
        }

        if (mainChaseStarted) return;

        mainWarningTimer--;
        // If startMainChase finds no target, it returns without setting mainChaseStarted; the
        // timer keeps falling below zero, so the attempt repeats every tick.
        if (mainWarningTimer > 0) return;

        if (mainWarningStep < MAIN_WARNING_MESSAGES.length) {
            String message = MAIN_WARNING_MESSAGES[mainWarningStep];
            sendMessageToPlayers(level, message);
            mainWarningStep++;
            if (mainWarningStep == MAIN_WARNING_MESSAGES.length) {
                mainWarningTimer = MAIN_CHASE_DELAY_TICKS;
            } else {
                mainWarningTimer = MAIN_WARNING_INTERVAL_TICKS;
            }
            return;
        }

        this.startMainChase(level);
    }

    private void handleRandomSpawning(ServerLevel level) {
        if (mainWarningStarted) return;
        if (mainChaseStarted) return;
        randomSpawnTimer++;
        // Every 2400th call resets the timer even while a sighting is still present, and that
        // round then spawns nothing.
        if (randomSpawnTimer < RANDOM_SPAWN_INTERVAL_TICKS) return;
        randomSpawnTimer = 0;

        if (!RANDOM_OBSERVERS.isEmpty()) return;

        // Only the first player in m_6907_ order whose m_5833_() is false gets a sighting.
        for (ServerPlayer player : level.m_6907_()) {
            if (player.m_5833_()) continue;
            this.spawnRandomSighting(level, player);
            break;
        }
    }

    private void spawnRandomSighting(ServerLevel level, ServerPlayer player) {
        ObserverEntity observer = ModEntities.THE_OBSERVER.get().m_20615_(level);
        if (observer == null) return;

        // Polar offset around the player: with draws of 0.25 and 0.5, angle = π/2 and distance =
        // 12 + 5 = 17, so the entity lands 17 blocks along +z with x unchanged.
        double angle = level.f_46441_.m_188500_() * Math.PI * 2.0D;
        double distance = 12.0D + level.f_46441_.m_188500_() * 10.0D;
        double x = player.m_20185_() + Math.cos(angle) * distance;
        double z = player.m_20189_() + Math.sin(angle) * distance;
        double y = player.m_20186_();

        observer.m_7678_(x, y, z, level.f_46441_.m_188501_() * 360.0F, 0.0F);
        observer.setPhase2(false);
        observer.setPhase3(false);
        observer.setMainChase(false);
        observer.m_20049_(RANDOM_SIGHTING_TAG);
        setSpeed(observer, PHASE1_SPEED);
        level.m_7967_(observer);

        RANDOM_OBSERVERS.put(observer.m_20148_(), new RandomObserverData(observer, level));

        // When the draw is below 0.65, the message goes to every player in the level, not only the
        // chosen one.
        if (level.f_46441_.m_188501_() < 0.65F) {
            String message = RANDOM_MESSAGES[level.f_46441_.m_188503_(RANDOM_MESSAGES.length)];
            for (ServerPlayer serverPlayer : level.m_6907_()) {
                serverPlayer.m_5661_(Component.m_237113_(message), true);
            }
        }
    }

    private void updateRandomObservers() {
        // Removals are gathered and applied after the loop, because removing from a HashMap while
        // iterating its entrySet throws ConcurrentModificationException.
        ArrayList<UUID> toRemove = new ArrayList<>();
        for (Map.Entry<UUID, RandomObserverData> entry : RANDOM_OBSERVERS.entrySet()) {
            UUID uuid = entry.getKey();
            RandomObserverData data = entry.getValue();
            ObserverEntity observer = data.observer;
            // Age rises before the checks: a sighting added in tick T reaches 100 in tick T+100
            // and is removed then.
            data.age++;

            if (observer == null || !observer.m_6084_()) {
                toRemove.add(uuid);
                continue;
            }

            if (data.age >= RANDOM_LIFETIME_TICKS) {
                // Smoke needs mainChase off and the tag, so only sightings from
                // spawnRandomSighting show it; entities already gone are dropped without smoke.
                if (!observer.isMainChase() && observer.m_19880_().contains(RANDOM_SIGHTING_TAG)) {
                    spawnDisappearSmoke(data.level, observer);
                }
                observer.m_146870_();
                toRemove.add(uuid);
            }
        }

        for (UUID uuid : toRemove) {
            RANDOM_OBSERVERS.remove(uuid);
        }
    }

    private void spawnDisappearSmoke(ServerLevel level, ObserverEntity observer) {
        double x = observer.m_20185_();
        double y = observer.m_20186_() + 0.8D;
        double z = observer.m_20189_();

        // Makes 24 particles around a point 0.8 above the entity: a draw of 0.25 gives an x or z
        // offset of (0.25 − 0.5) × 1.4 = −0.35, and y gains twice its draw.
        for (int i = 0; i < 24; i++) {
            double offsetX = (level.f_46441_.m_188500_() - 0.5D) * 1.4D;
            double offsetY = level.f_46441_.m_188500_() * 2.0D;
            double offsetZ = (level.f_46441_.m_188500_() - 0.5D) * 1.4D;
            level.m_8767_(ParticleTypes.f_123755_, x + offsetX, y + offsetY, z + offsetZ, 1, 0.0D, 0.03D, 0.0D, 0.01D);
        }
    }

    private void startMainChase(ServerLevel level) {
        if (mainChaseStarted) return;
        ServerPlayer target = null;
        for (ServerPlayer player : level.m_6907_()) {
            if (!player.m_5833_()) {
                target = player;
                break;
            }
        }
        if (target == null) return;

        // Every live sighting is discarded and the map cleared, so no random observer remains once
        // the chase starts.
        for (RandomObserverData data : RANDOM_OBSERVERS.values()) {
            if (data.observer != null && data.observer.m_6084_()) {
                data.observer.m_146870_();
            }
        }
        RANDOM_OBSERVERS.clear();

        this.startChase(level, target);
        mainChaseStarted = true;
    }

    private void startChase(ServerLevel level, ServerPlayer player) {
        ObserverEntity observer = ModEntities.THE_OBSERVER.get().m_20615_(level);
        if (observer == null) return;

        double angle = level.f_46441_.m_188500_() * Math.PI * 2.0D;
        double distance = 20.0D;
        double x = player.m_20185_() + Math.cos(angle) * distance;
        double z = player.m_20189_() + Math.sin(angle) * distance;
        double y = player.m_20186_();

        observer.m_7678_(x, y, z, level.f_46441_.m_188501_() * 360.0F, 0.0F);
        observer.setMainChase(true);
        observer.setPhase2(false);
        observer.setPhase3(false);
        setSpeed(observer, PHASE1_SPEED);
        level.m_7967_(observer);
        mainObserver = observer;
    }

    private void updateSpeedAndTarget(ServerLevel level) {
        if (mainObserver == null) return;
        if (!mainObserver.m_6084_()) return;
        if (!mainObserver.isMainChase()) return;

        Player nearestPlayer = level.m_45930_(mainObserver, 128.0D);
        if (nearestPlayer == null) return;

        // Speed is rewritten every tick from the phase flags, so any other change to that
        // attribute lasts at most until the next tick.
        setSpeed(mainObserver, getCurrentSpeed(mainObserver));
        mainObserver.m_6710_(nearestPlayer);
    }

    private void updatePhase3(ServerLevel level) {
        if (mainObserver == null) return;
        if (!mainObserver.m_6084_()) return;
        if (!mainObserver.isMainChase()) return;

        if (!mainObserver.isPhase3()) return;

        // Counts only while the tracked entity is alive, in the main chase and in phase 3;
        // spawnNextPhase zeroes it, so the first jump comes 160 ticks after phase 3 appears.
        phase3StalkTimer++;
        if (phase3StalkTimer < PHASE3_STALK_INTERVAL) return;
        phase3StalkTimer = 0;

        Player player = level.m_45930_(mainObserver, 128.0D);
        if (player == null) return;

        double angle = level.f_46441_.m_188500_() * Math.PI * 2.0D;
        // Distance is 10 + 8 × draw, for example 14 for a draw of 0.5, placed at the angle as in
        // spawnRandomSighting.
        double distance = 10.0D + level.f_46441_.m_188500_() * 8.0D;
        double x = player.m_20185_() + Math.cos(angle) * distance;
        double z = player.m_20189_() + Math.sin(angle) * distance;
        double y = player.m_20186_();

        mainObserver.m_6021_(x, y, z);
        if (level.f_46441_.m_188501_() < 0.60F) {
            String message = PHASE3_MESSAGES[level.f_46441_.m_188503_(PHASE3_MESSAGES.length)];
            for (ServerPlayer serverPlayer : level.m_6907_()) {
                serverPlayer.m_5661_(Component.m_237113_(message), true);
            }
        }
    }

    @SubscribeEvent
    public void onLivingDeath(LivingDeathEvent event) {
        if (event.getEntity() instanceof ObserverEntity observer) {
            if (observer.m_9236_() instanceof ServerLevel level) {
                this.onDeath(observer, level);
            }
        }
    }

    public void onDeath(ObserverEntity observer, ServerLevel level) {
        // An observer without mainChase, whether a sighting or one from a spawn egg, is only
        // removed from the map by UUID, which does nothing if it was never added.
        if (!observer.isMainChase()) {
            RANDOM_OBSERVERS.remove(observer.m_20148_());
            return;
        }

        // A phase 1 death spawns phase 2, a phase 2 death spawns phase 3, and a phase 3 death only
        // sends a message, which ends the chain.
        if (observer.isPhase3()) {
            sendMessageToPlayers(level, "Pensaste que había terminado...");
            return;
        }

        if (!observer.isPhase2()) {
            this.spawnNextPhase(level, observer, true);
            return;
        }

        this.spawnNextPhase(level, observer, false);
    }

    /**
     * The new entity takes the old one's position and both rotation values, keeps mainChase on and
     * becomes mainObserver. Only speed is written: 0.90 when phase2 is true, 1.20 otherwise.
     */
    private void spawnNextPhase(ServerLevel level, ObserverEntity oldObserver, boolean phase2) {
        ObserverEntity next = ModEntities.THE_OBSERVER.get().m_20615_(level);
        if (next == null) return;

        next.m_7678_(oldObserver.m_20185_(), oldObserver.m_20186_(), oldObserver.m_20189_(), oldObserver.m_146908_(), oldObserver.m_146909_());
        next.setMainChase(true);
        if (phase2) {
            next.setPhase2(true);
            next.setPhase3(false);
            setSpeed(next, PHASE2_SPEED);
        } else {
            next.setPhase2(false);
            next.setPhase3(true);
            phase3StalkTimer = 0;
            setSpeed(next, PHASE3_SPEED);
        }
        level.m_7967_(next);
        mainObserver = next;
    }

    /**
     * Writes the speed with m_22100_ on the Attributes.f_22279_ instance, the same one the phase-2
     * egg sets; skipped when the entity lacks it.
     */
    private static void setSpeed(ObserverEntity observer, double speed) {
        AttributeInstance attribute = observer.m_21051_(Attributes.f_22279_);
        if (attribute != null) {
            attribute.m_22100_(speed);
        }
    }

    /**
     * Phase 3 is tested first, so an entity with both phase flags set moves at PHASE3_SPEED; with
     * neither flag it gets PHASE1_SPEED.
     */
    private static double getCurrentSpeed(ObserverEntity observer) {
        if (observer.isPhase3()) return PHASE3_SPEED;
        if (observer.isPhase2()) return PHASE2_SPEED;
        return PHASE1_SPEED;
    }

    private static void sendMessageToPlayers(ServerLevel level, String message) {
        for (ServerPlayer player : level.m_6907_()) {
            player.m_5661_(Component.m_237113_(message), true);
        }
    }


    /**
     * Record for one sighting: level is kept because updateRandomObservers has no level parameter
     * but spawnDisappearSmoke needs one, and age counts ticks since the sighting was added.
     */
    private static class RandomObserverData {
        private final ObserverEntity observer;
        private final ServerLevel level;
        private int age;

        private RandomObserverData(ObserverEntity observer, ServerLevel level) {
            this.observer = observer;
            this.level = level;
            this.age = 0;
        }
    }
}
