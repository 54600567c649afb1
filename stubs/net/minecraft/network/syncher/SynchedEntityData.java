// Stand-in for the host, not the host.
package net.minecraft.network.syncher;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.entity.Entity;

public class SynchedEntityData {
    private final Map<EntityDataAccessor<?>, Object> values = new HashMap<>();
    private final Entity owner;

    public SynchedEntityData(Entity owner) { this.owner = owner; }

    public static <T> EntityDataAccessor<T> m_135353_(Class<?> owner, Class<T> serializer) { return new EntityDataAccessor<>(); }
    /**
     * Defining an accessor twice overwrites its value in this stub, while the game throws on a
     * duplicate id.
     */
    public <T> void m_135372_(EntityDataAccessor<T> accessor, T value) { values.put(accessor, value); }

    @SuppressWarnings("unchecked")
    public <T> T m_135370_(EntityDataAccessor<T> accessor) {
        if (!values.containsKey(accessor)) {
            throw new IllegalStateException("Synced data not defined");
        }
        return (T) values.get(accessor);
    }

    public <T> void m_135381_(EntityDataAccessor<T> accessor, T value) {
        if (!value.equals(m_135370_(accessor))) {
            values.put(accessor, value);
            owner.m_7350_(accessor);
        }
    }

    /** The host's data packet: each value is set on the client's copy, as it arrives there. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void syncTo(SynchedEntityData client) { values.forEach((key, value) -> client.m_135381_((EntityDataAccessor) key, value)); }
}
