// Stand-in for the host, not the host.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;

/** A tab key is simplified to its name. */
public class CreativeModeTabs {
    public static final ResourceLocation f_256731_ = new ResourceLocation("minecraft", "spawn_eggs");
}
