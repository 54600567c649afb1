// Stand-in for the host, not the host.
package net.minecraftforge.event.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraftforge.eventbus.api.Event;

public class EntityAttributeCreationEvent extends Event {
    /** The host keeps the supplier as the type's default attributes. */
    public void put(EntityType<? extends LivingEntity> type, AttributeSupplier attributes) { type.defaultAttributes = attributes; }
}
