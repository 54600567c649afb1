// Stand-in for the host, not the host.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    /** The messages this player was shown. */
    public final List<String> messages = new ArrayList<>();

    public ServerPlayer(ServerLevel level) { super(level); }
    public void m_5661_(Component message, boolean actionBar) { messages.add(message.getString()); }
}
