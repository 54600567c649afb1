/*
 * Declares the mod's deferred registries: one entity type and three spawn eggs for it, which
 * differ only in item class and colours.
 */
package com.elrazo.registry;

import com.elrazo.entity.ObserverEntity;
import com.elrazo.item.Phase2SpawnEggItem;
import com.elrazo.item.Phase3SpawnEggItem;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.item.Item;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Both registers use the "elrazo" namespace; their RegistryObjects resolve only after the
 * registers are added to the mod event bus.
 */
public final class ModEntities {
    /**
     * Never instantiated; every member is static.
     */
    private ModEntities() {
    }

    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES =
            DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "elrazo");

    /**
     * The register evaluates this supplier, not class loading, so the type exists only after
     * registration; ObserverChaseHandler and the eggs reach it through get(), which depends on
     * that.
     */
    public static final RegistryObject<EntityType<ObserverEntity>> THE_OBSERVER = ENTITY_TYPES.register("the_observer",
            () -> EntityType.Builder.m_20704_(ObserverEntity::new, MobCategory.MONSTER)
                    .m_20699_(0.65F, 2.7F) // hitbox larga (alta)
                    .m_20702_(64)
                    .m_20712_("elrazo:the_observer"));

    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "elrazo");

    /**
     * Each egg receives the THE_OBSERVER RegistryObject, not its resolved type, and the egg
     * constructors only pass it on to ForgeSpawnEggItem, so building an item calls no get(). The
     * two hex values are the egg's background and highlight colours.
     */
    public static final RegistryObject<ForgeSpawnEggItem> THE_OBSERVER_SPAWN_EGG = ITEMS.register("the_observer_spawn_egg",
            () -> new ForgeSpawnEggItem(THE_OBSERVER, 0x202020, 0xB00000, new Item.Properties()));
    public static final RegistryObject<Phase2SpawnEggItem> THE_OBSERVER_PHASE2_SPAWN_EGG = ITEMS.register("the_observer_phase2_spawn_egg",
            () -> new Phase2SpawnEggItem(THE_OBSERVER, 0x220000, 0xFF0000, new Item.Properties()));
    public static final RegistryObject<Phase3SpawnEggItem> THE_OBSERVER_PHASE3_SPAWN_EGG = ITEMS.register("the_observer_phase3_spawn_egg",
            () -> new Phase3SpawnEggItem(THE_OBSERVER, 0x080008, 0x8A00FF, new Item.Properties()));
}
