// Minecraft stand-in.
package net.minecraft.world.item.enchantment;

import net.minecraft.world.item.CrossbowItem;

public class Enchantments {
    public static final Enchantment f_44960_ = new Enchantment(item -> item instanceof CrossbowItem);
    public static final Enchantment f_44961_ = new Enchantment(item -> item instanceof CrossbowItem);
}
