// Stand-in for the host, not the host.
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/** The level, the player (may be null), the stack in hand, the clicked block and its clicked face. */
public record UseOnContext(Level m_43725_, Player m_43723_, ItemStack m_43722_, BlockPos m_8083_, Direction m_43719_) {
}
