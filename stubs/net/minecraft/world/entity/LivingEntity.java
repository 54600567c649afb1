// Stand-in for the host, not the host.
package net.minecraft.world.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

public class LivingEntity extends Entity {
    private final Map<Attribute, AttributeInstance> attributes = new HashMap<>();
    /**
     * Kept in a plain field, not in synced data as in the game, so syncTo never carries it.
     */
    private float health;

    /** Starts with the type's default attributes, at full health. */
    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        if (type != null) {
            type.defaultAttributes.values.forEach((attribute, value) -> attributes.put(attribute, new AttributeInstance(value)));
        }
        this.health = maxHealth();
    }

    public AttributeInstance m_21051_(Attribute attribute) { return attributes.get(attribute); }

    private float maxHealth() {
        AttributeInstance max = m_21051_(Attributes.f_22276_);
        return max == null ? 0.0F : (float) max.getValue();
    }

    public void m_21153_(float health) { this.health = Math.max(0.0F, Math.min(health, maxHealth())); }
    public float getHealth() { return health; }

    @Override
    public boolean m_6084_() { return super.m_6084_() && health > 0.0F; }
}
