// Stand-in for the host, not the host.
package net.minecraft.network.syncher;

/** A serializer is simplified to the class of the values it carries. */
public class EntityDataSerializers {
    public static final Class<Boolean> f_135035_ = Boolean.class;
}
