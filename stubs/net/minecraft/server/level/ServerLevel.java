// Stand-in for the host, not the host.
package net.minecraft.server.level;

import java.util.List;

import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    /** How many particles were sent, of any type. */
    public int particlesSent;

    public ServerLevel() { super(false); }
    public List<ServerPlayer> m_6907_() {
        return entities.stream().filter(ServerPlayer.class::isInstance).map(ServerPlayer.class::cast).toList();
    }

    public <T> int m_8767_(T particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        particlesSent += count;
        return count;
    }
}
