// Stand-in for the host, not the host.
package net.minecraft.network.syncher;

import java.util.HashMap;
import java.util.Map;

public class SynchedEntityData {
    private final Map<EntityDataAccessor<?>, Object> values = new HashMap<>();

    public static <T> EntityDataAccessor<T> m_135353_(Class<?> owner, Class<T> serializer) { return new EntityDataAccessor<>(); }
    public <T> void m_135372_(EntityDataAccessor<T> accessor, T value) { values.put(accessor, value); }

    @SuppressWarnings("unchecked")
    public <T> T m_135370_(EntityDataAccessor<T> accessor) {
        if (!values.containsKey(accessor)) {
            throw new IllegalStateException("Synced data not defined");
        }
        return (T) values.get(accessor);
    }

    public <T> void m_135381_(EntityDataAccessor<T> accessor, T value) {
        m_135370_(accessor);
        values.put(accessor, value);
    }
}
