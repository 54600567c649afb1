// Stand-in for the host, not the host.
package net.minecraft.world.entity.ai.attributes;

public class Attributes {
    public static final Attribute f_22276_ = new Attribute(20.0D); // max health
    public static final Attribute f_22277_ = new Attribute(32.0D); // follow range
    public static final Attribute f_22279_ = new Attribute(0.7D); // movement speed
    public static final Attribute f_22281_ = new Attribute(2.0D); // attack damage
}
