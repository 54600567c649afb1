// Stand-in for the host, not the host.
package net.minecraftforge.fml;

import com.mojang.blaze3d.vertex.PoseStack;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.Item;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;

/** The host's part: loading the mod, posting its events, ticking the server, killing, rendering. */
public final class StandInLoader {
    private static IEventBus modBus;
    private static final Map<EntityType<?>, MobRenderer<?, ?>> RENDERERS = new HashMap<>();

    private StandInLoader() {
    }

    /** Constructs the @Mod class, registers the annotated subscribers beside it for this side, posts the loading events. */
    public static void load(Class<?> modClass, Dist dist) throws Exception {
        modBus = new FMLJavaModLoadingContext(new IEventBus()).getModEventBus();
        modClass.getConstructor().newInstance();
        Path root = Path.of(modClass.getProtectionDomain().getCodeSource().getLocation().toURI());
        List<Path> files;
        // Only classes below the mod class's own package folder are scanned, while Forge looks
        // through the whole mod file.
        try (Stream<Path> walk = Files.walk(root.resolve(modClass.getPackageName().replace('.', '/')))) {
            files = walk.filter(file -> file.toString().endsWith(".class")).toList();
        }
        for (Path file : files) {
            String name = root.relativize(file).toString().replace('/', '.');
            Class<?> type = Class.forName(name.substring(0, name.length() - 6), false, modClass.getClassLoader());
            Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
            if (subscriber != null && subscriber.modid().equals(modClass.getAnnotation(Mod.class).value()) && List.of(subscriber.value()).contains(dist)) {
                (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(type);
            }
        }
        // Only these two registries get a RegisterEvent, entity types before items, while Forge
        // posts one for every registry.
        modBus.post(new RegisterEvent(ForgeRegistries.ENTITY_TYPES));
        modBus.post(new RegisterEvent(ForgeRegistries.ITEMS));
        modBus.post(new EntityAttributeCreationEvent());
        if (dist == Dist.CLIENT) {
            Map<ModelLayerLocation, LayerDefinition> layers = new HashMap<>(Map.of(ModelLayers.f_171162_, ModelLayers.playerLayer()));
            modBus.post(new EntityRenderersEvent.RegisterLayerDefinitions(layers));
            Map<EntityType<?>, EntityRendererProvider<?>> providers = new HashMap<>();
            modBus.post(new EntityRenderersEvent.RegisterRenderers(providers));
            EntityRendererProvider.Context context = new EntityRendererProvider.Context(layers);
            providers.forEach((type, provider) -> RENDERERS.put(type, provider.create(context)));
        }
    }

    /** Builds one creative tab: the items the mod adds to it. */
    public static List<Item> buildCreativeTab(ResourceLocation tabKey) {
        BuildCreativeModeTabContentsEvent event = new BuildCreativeModeTabContentsEvent(tabKey);
        modBus.post(event);
        return event.items;
    }

    /** One server tick: START, then END. */
    public static void tick(MinecraftServer server) {
        // Nothing runs between the two phases here, while the game ticks its levels between START
        // and END.
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START, server));
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END, server));
    }

    public static void kill(LivingEntity entity) {
        // Health goes to zero and the event is posted with no damage source, and no other dying
        // steps follow.
        entity.m_21153_(0.0F);
        MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(entity));
    }

    /** Renders one frame of the entity with the renderer made for its type. */
    @SuppressWarnings("unchecked")
    public static <T extends Mob> MultiBufferSource render(T entity, PoseStack poseStack) {
        MultiBufferSource buffer = new MultiBufferSource();
        ((MobRenderer<T, ?>) RENDERERS.get(entity.type)).m_7392_(entity, 0.0F, 0.0F, poseStack, buffer, 0xF000F0);
        return buffer;
    }
}
