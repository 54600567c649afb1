// Stand-in for the host, not the host.
package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;

/** A class here, where the host has an interface: the registered values by name, in order. */
public class IForgeRegistry<V> {
    private final Map<ResourceLocation, V> values = new LinkedHashMap<>();

    void register(ResourceLocation name, V value) { values.put(name, value); }
    public V getValue(ResourceLocation name) { return values.get(name); }
    public ResourceLocation getKey(V value) {
        return values.entrySet().stream().filter(entry -> entry.getValue() == value).map(Map.Entry::getKey).findFirst().orElse(null);
    }
    public Set<ResourceLocation> getKeys() { return values.keySet(); }
}
