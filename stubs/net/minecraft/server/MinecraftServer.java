// Stand-in for the host, not the host.
package net.minecraft.server;

import net.minecraft.server.level.ServerLevel;

/** Holds its overworld. */
public record MinecraftServer(ServerLevel m_129783_) {
}
