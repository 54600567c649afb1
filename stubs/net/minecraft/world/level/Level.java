// Stand-in for the host, not the host.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class Level {
    public final boolean f_46443_;
    public final RandomSource f_46441_ = new RandomSource();
    /** Every entity added, players included; a removed one stays listed but is not alive. */
    public final List<Entity> entities = new ArrayList<>();

    public Level(boolean clientSide) { this.f_46443_ = clientSide; }
    public boolean m_5776_() { return f_46443_; }
    public boolean m_7967_(Entity entity) { return entities.add(entity); }

    /** The nearest player within range who is not a spectator, or null. */
    public Player m_45930_(Entity from, double range) {
        Player nearest = null;
        for (Entity entity : entities) {
            if (entity instanceof Player player && !player.m_5833_() && from.distanceTo(player) <= range
                    && (nearest == null || from.distanceTo(player) < from.distanceTo(nearest))) {
                nearest = player;
            }
        }
        return nearest;
    }
}
