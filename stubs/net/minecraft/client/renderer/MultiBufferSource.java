// Stand-in for the host, not the host.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.ResourceLocation;

/** A class here, where the host has an interface: records the texture and the boxes drawn. */
public class MultiBufferSource {
    public ResourceLocation texture;
    public final List<float[]> boxes = new ArrayList<>();
}
