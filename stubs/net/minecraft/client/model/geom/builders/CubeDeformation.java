// Stand-in for the host, not the host.
package net.minecraft.client.model.geom.builders;

public class CubeDeformation {
    final float grow;

    public CubeDeformation(float grow) { this.grow = grow; }
}
