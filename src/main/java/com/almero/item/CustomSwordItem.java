/*
 * Sword whose main-hand attack damage and speed come from its own modifier map instead of from the
 * values given to SwordItem, which receives 0 as its damage.
 */
package com.almero.item;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;

public class CustomSwordItem extends SwordItem {

    /**
     * Built once in the constructor and returned for the main hand only.
     */
    private final Multimap<Attribute, AttributeModifier> customModifiers;

    /**
     * @param damage урон
     */
    public CustomSwordItem(Tier tier, double damage, float attackSpeed, Properties properties) {
        super(tier, 0, attackSpeed, properties);

        ImmutableMultimap.Builder<Attribute, AttributeModifier> builder = ImmutableMultimap.builder();

        // Adds damage unchanged with ADDITION, keyed by the inherited f_41374_.
        builder.put(
                Attributes.f_22281_,
                new AttributeModifier(
                        f_41374_,
                        "Weapon modifier",
                        damage,
                        AttributeModifier.Operation.ADDITION
                )
        );

        // The modifier is attackSpeed - 4.0, so 1.6 gives -2.4.
        builder.put(
                Attributes.f_22283_,
                new AttributeModifier(
                        f_41375_,
                        "Weapon modifier",
                        attackSpeed - 4.0,
                        AttributeModifier.Operation.ADDITION
                )
        );

        // This is an ImmutableMultimap, so the map handed out by m_7167_ cannot be changed by
        // callers.
        this.customModifiers = builder.build();
    }

    @Override
    public Multimap<Attribute, AttributeModifier> m_7167_(EquipmentSlot slot) {
        // Other slots fall back to SwordItem's modifiers.
        return slot == EquipmentSlot.MAINHAND ? customModifiers : super.m_7167_(slot);
    }
}
