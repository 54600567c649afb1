// The start: plays the host through the stand-in loader in stubs/ and prints what the mod computes, one line per result.
import com.elrazo.ElraZo;
import com.elrazo.entity.ObserverEntity;
import com.elrazo.registry.ModEntities;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.List;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.StandInLoader;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * The client dist load also runs the client-only subscribers, so the renderer and model layer
 * exist for the frames at the end, and it comes before every registry lookup below.
 */
public class Example {
    public static void main(String[] args) throws Exception {
        StandInLoader.load(ElraZo.class, Dist.CLIENT);
        EntityType<ObserverEntity> type = ModEntities.THE_OBSERVER.get();
        // The category, hitbox width and height, and tracking range are read straight from the
        // type's fields, and the key list shows every registered entity type.
        System.out.printf("entity type %s: %s, %.2f x %.2f, tracking range %d%n", ForgeRegistries.ENTITY_TYPES.getKeys(), type.category,
                type.dimensions.f_20377_, type.dimensions.f_20378_, type.trackingRange);
        System.out.println("items: " + ForgeRegistries.ITEMS.getKeys());
        ServerLevel level = new ServerLevel();
        // A freshly created observer is described before any phase is set, so it shows the base
        // stats.
        System.out.println("new observer: " + describe(type.m_20615_(level)));
        // f_256731_ is the tab ElraZoTest expects to hold the three eggs, and the combat tab is
        // one it expects to stay empty; each built tab is printed as item keys.
        for (ResourceLocation tab : List.of(CreativeModeTabs.f_256731_, new ResourceLocation("minecraft", "combat"))) {
            System.out.println("tab " + tab + ": " + StandInLoader.buildCreativeTab(tab).stream().map(ForgeRegistries.ITEMS::getKey).toList());
        }

        // The spectator is far away and added before the player, so if the first listed player
        // were chosen instead of the nearest survival one, the printed distances and the target
        // check would show it.
        ServerPlayer spectator = new ServerPlayer(level);
        spectator.spectator = true;
        spectator.m_6034_(60, 64, 60);
        level.m_7967_(spectator);
        ServerPlayer player = new ServerPlayer(level);
        player.m_6034_(0, 64, 0);
        level.m_7967_(player);
        // The survival player uses each egg once on a fresh 16-stack; SpawnEggTest expects each
        // such use to leave 15.
        for (RegistryObject<? extends Item> egg : List.of(ModEntities.THE_OBSERVER_SPAWN_EGG, ModEntities.THE_OBSERVER_PHASE2_SPAWN_EGG, ModEntities.THE_OBSERVER_PHASE3_SPAWN_EGG)) {
            useEgg("survival player", egg, level, player);
        }
        // Setting f_35937_ marks the player as creative for exactly one use. It is cleared again
        // so that the chase below sees a survival player.
        player.m_150110_().f_35937_ = true;
        useEgg("creative player", ModEntities.THE_OBSERVER_PHASE2_SPAWN_EGG, level, player);
        player.m_150110_().f_35937_ = false;
        // A Level built with true is a client level, where SpawnEggTest expects nothing to spawn
        // and the stack to stay at 16.
        useEgg("client level", ModEntities.THE_OBSERVER_PHASE3_SPAWN_EGG, new Level(true), player);

        MinecraftServer server = new MinecraftServer(level);
        ObserverEntity main = null;
        // Ticks until a tick adds the main chase observer, using the list size taken before each
        // tick to mark the new entities. Random sightings are also added and printed, but main
        // falls back to null for them, so only the main chase ends the loop;
        // ObserverChaseHandlerTest expects that at tick 24140.
        for (int tick = 1; main == null; tick++) {
            int entities = level.entities.size();
            tick(server, player, tick);
            for (Object added : level.entities.subList(entities, level.entities.size())) {
                main = (ObserverEntity) added;
                System.out.printf("tick %d: %.1f blocks from the player: %s%n", tick, main.distanceTo(player), describe(main));
                main = main.isMainChase() ? main : null;
            }
        }
        System.out.println("main observer's target is the survival player: " + (main.getTarget() == player));

        // Three kills: the first two should each add the next phase in the dead one's place, and
        // the third adds nothing.
        for (int death = 1; death <= 3; death++) {
            if (death == 3) {
                // Before the last kill, 160 ticks let the phase 3 observer move, since
                // ObserverChaseHandlerTest expects it to jump near the player on the 160th tick;
                // tick numbers printed here restart at 1.
                for (int tick = 1; tick <= 160; tick++) {
                    tick(server, player, tick);
                }
                System.out.printf("phase 3 stalk, 160 ticks later: %.1f blocks from the player%n", main.distanceTo(player));
            }
            int entities = level.entities.size();
            StandInLoader.kill(main);
            // When a kill adds no entity, main stays the dead observer, so m_6084_() is false and
            // the line prints the player's last message instead.
            main = level.entities.size() > entities ? (ObserverEntity) level.entities.get(entities) : main;
            System.out.println("death " + death + ": " + (main.m_6084_() ? describe(main) : "last message " + player.messages.get(player.messages.size() - 1)));
        }

        ObserverEntity observer = type.m_20615_(level);
        ObserverEntity client = type.m_20615_(new Level(true));
        // Phase 4 clears both flags to show what a phase 3 observer turns back into. The printed
        // number maps 1, 2, 3, 4 through phase % 3 == 1 to 1, 2, 3, 1.
        for (int phase = 1; phase <= 4; phase++) {
            observer.setPhase2(phase == 2);
            observer.setPhase3(phase == 3);
            // Only the server-side observer's flags change; syncTo carries them to the client
            // entity whose hitbox is printed.
            observer.syncTo(client);
            // A fresh PoseStack per frame matters because m_85841_ multiplies the current scale,
            // so a reused pose would compound the scales of earlier frames.
            PoseStack pose = new PoseStack();
            MultiBufferSource frame = StandInLoader.render(client, pose);
            System.out.printf("frame of a phase %d observer: %s, scale %.1f, %d boxes, client hitbox %.2f x %.2f%n", phase % 3 == 1 ? 1 : phase,
                    frame.texture, pose.scaleX, frame.boxes.size(), client.dimensions.f_20377_, client.dimensions.f_20378_);
        }
        // The loop leaves the observer in phase 4 with both flags cleared, so phase 3 is set again
        // before saving.
        observer.setPhase3(true);
        CompoundTag saved = new CompoundTag();
        observer.m_7380_(saved);
        ObserverEntity loaded = type.m_20615_(level);
        loaded.m_7378_(saved);
        System.out.printf("phase 3 observer saved and loaded: phase 3 %b, hitbox %.2f x %.2f%n", loaded.isPhase3(), loaded.dimensions.f_20377_, loaded.dimensions.f_20378_);
    }

    /** Ticks the server once and prints what it sent: messages and smoke. */
    private static void tick(MinecraftServer server, ServerPlayer player, int tick) {
        // Counts are read before the tick so that only what this tick added is printed; the
        // particle difference is the smoke of a sighting removed on this tick.
        int messages = player.messages.size();
        int particles = server.m_129783_().particlesSent;
        StandInLoader.tick(server);
        player.messages.subList(messages, player.messages.size()).forEach(message -> System.out.printf("tick %d: message \"%s\"%n", tick, message));
        if (server.m_129783_().particlesSent > particles) {
            System.out.printf("tick %d: sighting removed with %d smoke particles%n", tick, server.m_129783_().particlesSent - particles);
        }
    }

    private static void useEgg(String by, RegistryObject<? extends Item> egg, Level level, ServerPlayer player) {
        // The 16 items come from the egg itself, so the printed count shows whether this use
        // consumed one.
        ItemStack stack = new ItemStack(egg.get(), 16);
        int entities = level.entities.size();
        // The first entity past the earlier count is taken as the one this use spawned.
        Object result = egg.get().m_6225_(new UseOnContext(level, player, stack, new BlockPos(4, 63, 4), Direction.UP));
        System.out.printf("%s, %s on the top of block (4, 63, 4): %s, stack 16 -> %d, %s%n", by, ForgeRegistries.ITEMS.getKey(egg.get()).path(), result,
                stack.count, level.entities.size() > entities ? describe((ObserverEntity) level.entities.get(entities)) : "nothing spawned");
    }

    private static String describe(ObserverEntity observer) {
        // isPhase3 is checked before isPhase2, so an observer with both flags set prints as phase
        // 3.
        return String.format("phase %d at (%.2f, %.2f, %.2f) yaw %.0f, health %.0f, speed %.2f, damage %.0f, follow range %.0f, main chase %b",
                observer.isPhase3() ? 3 : observer.isPhase2() ? 2 : 1, observer.m_20185_(), observer.m_20186_(), observer.m_20189_(), observer.m_146908_(),
                observer.getHealth(), observer.m_21051_(Attributes.f_22279_).getValue(), observer.m_21051_(Attributes.f_22281_).getValue(),
                observer.m_21051_(Attributes.f_22277_).getValue(), observer.isMainChase());
    }
}
