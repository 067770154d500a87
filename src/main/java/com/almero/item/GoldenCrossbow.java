/*
 * Crossbow item with the same enchanting-table rule as DiamondCrossbow: it tests a default
 * Items.f_42717_ stack and rejects Enchantments.f_44960_.
 */
package com.almero.item;

import net.minecraft.world.item.CrossbowItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.Enchantments;

public class GoldenCrossbow extends CrossbowItem {
    public GoldenCrossbow(Properties properties) {
        super(properties);
    }


    /**
     * The given stack is never read, so every stack of this item gets the same answer.
     */
    @Override
    public boolean canApplyAtEnchantingTable(ItemStack stack, Enchantment enchantment) {

        // Можно легко зачаровывать, как обычный лук / кросс‑бау
        return enchantment.canApplyAtEnchantingTable(Items.f_42717_.m_7968_())
                && enchantment != Enchantments.f_44960_;
    }

}
