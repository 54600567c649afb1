// Stand-in for the host, not the host.
package net.minecraft.world.entity;

import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.level.Level;

public class EntityType<T extends Entity> {
    public interface EntityFactory<T extends Entity> {
        T create(EntityType<T> type, Level level);
    }

    private final EntityFactory<T> factory;
    public final MobCategory category;
    public final EntityDimensions dimensions;
    public final int trackingRange;
    /** Set by the host from the attribute creation event. */
    public AttributeSupplier defaultAttributes;

    private EntityType(EntityFactory<T> factory, MobCategory category, EntityDimensions dimensions, int trackingRange) {
        this.factory = factory;
        this.category = category;
        this.dimensions = dimensions;
        this.trackingRange = trackingRange;
    }

    /**
     * Only calls the factory, unlike Minecraft's create, which returns null when the type's
     * required features are not enabled in the level.
     */
    public T m_20615_(Level level) { return factory.create(this, level); }

    public static class Builder<T extends Entity> {
        private final EntityFactory<T> factory;
        private final MobCategory category;
        private EntityDimensions dimensions = EntityDimensions.m_20395_(0.6F, 1.8F);
        private int trackingRange = 5;

        private Builder(EntityFactory<T> factory, MobCategory category) {
            this.factory = factory;
            this.category = category;
        }

        public static <T extends Entity> Builder<T> m_20704_(EntityFactory<T> factory, MobCategory category) { return new Builder<>(factory, category); }

        public Builder<T> m_20699_(float width, float height) {
            this.dimensions = EntityDimensions.m_20395_(width, height);
            return this;
        }

        public Builder<T> m_20702_(int range) {
            this.trackingRange = range;
            return this;
        }

        /**
         * The id is ignored here, unlike Minecraft's build, which looks it up for data fixing.
         */
        public EntityType<T> m_20712_(String id) { return new EntityType<>(factory, category, dimensions, trackingRange); }
    }
}
