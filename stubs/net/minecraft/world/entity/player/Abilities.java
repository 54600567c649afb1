// Stand-in for the host, not the host.
package net.minecraft.world.entity.player;

public class Abilities {
    /** Builds instantly (creative). */
    public boolean f_35937_;
}
