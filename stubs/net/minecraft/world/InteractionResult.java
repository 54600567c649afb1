// Stand-in for the host, not the host.
package net.minecraft.world;

public enum InteractionResult { SUCCESS, CONSUME, FAIL }
