/*
 * Uses each spawn egg on block (4, 63, 4) and checks the interaction result, the stack left and
 * the spawned observer's phase flags, main chase flag, position, health, speed, damage and follow
 * range. It also covers client levels, where nothing is expected to spawn, and creative players,
 * who keep the stack.
 */
package com.elrazo.item;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.elrazo.ElraZo;
import com.elrazo.entity.ObserverEntity;
import com.elrazo.registry.ModEntities;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.StandInLoader;
import net.minecraftforge.registries.RegistryObject;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class SpawnEggTest {
    private final ServerLevel level = new ServerLevel();
    private final ServerPlayer player = new ServerPlayer(level);
    /**
     * The item is null because each use takes the egg from its RegistryObject, so the stack only
     * counts what uses consume. A new instance per test restarts it at 16.
     */
    private final ItemStack stack = new ItemStack(null, 16);

    @BeforeAll
    static void load() throws Exception {
        StandInLoader.load(ElraZo.class, Dist.DEDICATED_SERVER);
    }

    /** Uses the egg on the east face of block (4, 63, 4): the result, the stack left and the state of what spawned. */
    private List<Object> use(RegistryObject<? extends Item> egg, Level on, ServerPlayer by) {
        Object result = egg.get().m_6225_(new UseOnContext(on, by, stack, new BlockPos(4, 63, 4), Direction.EAST));
        // Each level starts empty, so entity 0 is the observer this use spawned.
        if (on.entities.isEmpty()) {
            return List.of(result, stack.count, "nothing");
        }
        ObserverEntity observer = (ObserverEntity) on.entities.get(0);
        return List.of(result, stack.count, List.of(observer.isPhase2(), observer.isPhase3(), observer.isMainChase(), observer.m_20185_(), observer.m_20186_(),
                observer.m_20189_(), observer.getHealth(), observer.m_21051_(Attributes.f_22279_).getValue(), observer.m_21051_(Attributes.f_22281_).getValue(),
                observer.m_21051_(Attributes.f_22277_).getValue()));
    }

    @Test
    void theStockEggSpawnsAPhase1Observer() {
        // Only the spawned state is checked: phase 1 at (5.5, 63, 4.5), the centre of the block
        // east of the clicked one, with speed 0.7, damage 4 and follow range 32.
        assertEquals(List.of(false, false, false, 5.5D, 63.0D, 4.5D, 60.0F, 0.7D, 4.0D, 32.0D), use(ModEntities.THE_OBSERVER_SPAWN_EGG, level, player).get(2));
    }

    @Test
    void thePhase2EggSpawnsAPhase2ObserverBesideTheClickedFace() {
        // Beside the east face means x = 4 + 1 + 0.5 = 5.5; phase 2 also raises speed to 1.15 and
        // follow range to 96.
        assertEquals(List.of(InteractionResult.CONSUME, 15, List.of(true, false, false, 5.5D, 63.0D, 4.5D, 200.0F, 1.15D, 8.0D, 96.0D)),
                use(ModEntities.THE_OBSERVER_PHASE2_SPAWN_EGG, level, player));
    }

    @Test
    void thePhase3EggSpawnsAPhase3ObserverAboveTheClickedBlock() {
        // The phase 3 egg returns SUCCESS rather than CONSUME and puts the observer on top of the
        // clicked block, at x 4.5 and y 64, ignoring the east face.
        assertEquals(List.of(InteractionResult.SUCCESS, 15, List.of(false, true, false, 4.5D, 64.0D, 4.5D, 400.0F, 0.7D, 12.0D, 32.0D)),
                use(ModEntities.THE_OBSERVER_PHASE3_SPAWN_EGG, level, player));
    }

    @Test
    void onAClientLevelTheEggsSpawnNothing() {
        Level client = new Level(true);
        assertEquals(List.of(InteractionResult.SUCCESS, 16, "nothing"), use(ModEntities.THE_OBSERVER_PHASE2_SPAWN_EGG, client, player));
        assertEquals(List.of(InteractionResult.SUCCESS, 16, "nothing"), use(ModEntities.THE_OBSERVER_PHASE3_SPAWN_EGG, client, player));
    }

    @Test
    void onlyACreativePlayerKeepsTheStack() {
        // Creative mode keeps the stack at 16 for the player's two uses. With a null player, the
        // same stack drops to 15 and then 14, so no player counts as not creative.
        player.m_150110_().f_35937_ = true;
        assertEquals(16, use(ModEntities.THE_OBSERVER_PHASE2_SPAWN_EGG, level, player).get(1));
        assertEquals(16, use(ModEntities.THE_OBSERVER_PHASE3_SPAWN_EGG, new ServerLevel(), player).get(1));
        assertEquals(15, use(ModEntities.THE_OBSERVER_PHASE2_SPAWN_EGG, new ServerLevel(), null).get(1));
        assertEquals(14, use(ModEntities.THE_OBSERVER_PHASE3_SPAWN_EGG, new ServerLevel(), null).get(1));
    }
}
