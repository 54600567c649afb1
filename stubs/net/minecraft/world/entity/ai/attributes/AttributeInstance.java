// Stand-in for the host, not the host.
package net.minecraft.world.entity.ai.attributes;

/** Holds a base value; the stand-in has no modifiers, so the value is the base. */
public class AttributeInstance {
    private double baseValue;

    public AttributeInstance(double baseValue) { this.baseValue = baseValue; }
    public void m_22100_(double value) { this.baseValue = value; }
    public double getValue() { return baseValue; }
}
