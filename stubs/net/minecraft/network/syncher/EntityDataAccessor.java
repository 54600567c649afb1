// Stand-in for the host, not the host.
package net.minecraft.network.syncher;

/** Identifies one synced value; the value type is T. */
public class EntityDataAccessor<T> {
}
