// Stand-in for the host, not the host.
package net.minecraft.world.entity;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.level.Level;

public class Entity {
    protected final SynchedEntityData f_19804_ = new SynchedEntityData(this);
    /** Null for players, which the stand-in makes without a type. */
    public final EntityType<?> type;
    public EntityDimensions dimensions;
    private final Level level;
    private final Set<String> tags = new HashSet<>();
    private final UUID uuid = UUID.randomUUID();
    private double x, y, z;
    private float yaw, pitch;
    private boolean removed;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        this.m_8097_();
        this.dimensions = type == null ? null : type.dimensions;
    }

    protected void m_8097_() {
    }

    public void m_7350_(EntityDataAccessor<?> accessor) {
    }

    public void m_7380_(CompoundTag tag) {
    }

    public void m_7378_(CompoundTag tag) {
    }

    public void syncTo(Entity client) { f_19804_.syncTo(client.f_19804_); }

    public EntityDimensions m_6972_(Pose pose) { return type.dimensions; }
    public void m_6210_() { this.dimensions = m_6972_(Pose.STANDING); }

    public void m_7678_(double x, double y, double z, float yaw, float pitch) {
        m_6034_(x, y, z);
        this.yaw = yaw;
        this.pitch = pitch;
    }

    public void m_6034_(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void m_6021_(double x, double y, double z) { m_6034_(x, y, z); }
    public double m_20185_() { return x; }
    public double m_20186_() { return y; }
    public double m_20189_() { return z; }
    public float m_146908_() { return yaw; }
    public float m_146909_() { return pitch; }
    /**
     * There is no limit on the tag count here; the game refuses a new tag once an entity holds
     * 1024.
     */
    public boolean m_20049_(String tag) { return tags.add(tag); }
    public Set<String> m_19880_() { return tags; }
    public UUID m_20148_() { return uuid; }
    /**
     * Only sets the flag; the game also takes the entity out of its level.
     */
    public void m_146870_() { this.removed = true; }
    public boolean m_6084_() { return !removed; }
    public Level m_9236_() { return level; }
    public double distanceTo(Entity other) {
        return Math.sqrt(Math.pow(x - other.x, 2) + Math.pow(y - other.y, 2) + Math.pow(z - other.z, 2));
    }
}
