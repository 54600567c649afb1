// Stand-in for the host, not the host.
package net.minecraft.world.entity.player;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
    private final Abilities abilities = new Abilities();
    public boolean spectator;

    /**
     * Null type here, where Minecraft passes the player entity type.
     */
    public Player(Level level) { super(null, level); }
    public boolean m_5833_() { return spectator; }
    public Abilities m_150110_() { return abilities; }
}
