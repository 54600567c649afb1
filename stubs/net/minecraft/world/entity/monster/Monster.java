// Stand-in for the host, not the host.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

public class Monster extends Mob {
    protected Monster(EntityType<? extends Monster> type, Level level) { super(type, level); }

    /** Max health, movement speed, follow range and attack damage at their defaults. */
    public static AttributeSupplier.Builder m_33035_() {
        AttributeSupplier.Builder builder = new AttributeSupplier.Builder();
        for (Attribute attribute : new Attribute[]{Attributes.f_22276_, Attributes.f_22279_, Attributes.f_22277_, Attributes.f_22281_}) {
            builder.m_22268_(attribute, attribute.defaultValue);
        }
        return builder;
    }
}
