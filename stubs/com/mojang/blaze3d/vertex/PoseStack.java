// Stand-in for the host, not the host.
package com.mojang.blaze3d.vertex;

/** Only the pose's scale. */
public class PoseStack {
    public float scaleX = 1.0F, scaleY = 1.0F, scaleZ = 1.0F;

    public void m_85841_(float x, float y, float z) {
        scaleX *= x;
        scaleY *= y;
        scaleZ *= z;
    }
}
