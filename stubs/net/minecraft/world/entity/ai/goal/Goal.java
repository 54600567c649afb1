// Stand-in for the host, not the host.
package net.minecraft.world.entity.ai.goal;

/** The stand-in keeps goals in their selectors and runs no AI. */
public class Goal {
}
