// Stand-in for the host, not the host.
package net.minecraft.world.item;

import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.context.UseOnContext;

public class Item {
    public Item(Properties properties) {
    }

    public InteractionResult m_6225_(UseOnContext context) { return InteractionResult.FAIL; }

    public static class Properties {
    }
}
