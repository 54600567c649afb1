// Stand-in for the host, not the host.
package net.minecraft.core.particles;

import net.minecraft.resources.ResourceLocation;

/** A particle type is simplified to its name. */
public class ParticleTypes {
    public static final ResourceLocation f_123755_ = new ResourceLocation("minecraft", "smoke");
}
