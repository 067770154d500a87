// Minecraft stand-in.
package net.minecraft.world.item;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;
import java.util.List;
import java.util.UUID;
import java.util.function.Consumer;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

public class Item implements ItemLike {
    protected static final UUID f_41374_ = UUID.fromString("CB3F55D3-645C-4F38-A497-9C13A33DB5CF");
    protected static final UUID f_41375_ = UUID.fromString("FA233E1C-4180-4865-B01B-BCCE9785ACA3");
    private final int maxDamage;
    public Item(Properties properties) { this.maxDamage = properties.maxDamage; }
    public Item m_5456_() { return this; }
    public int getMaxDamage() { return maxDamage; }
    public ItemStack m_7968_() { return new ItemStack(this); }
    public Multimap<Attribute, AttributeModifier> m_7167_(EquipmentSlot slot) { return ImmutableMultimap.of(); }
    public void m_7373_(ItemStack stack, Level level, List<Component> tooltip, TooltipFlag flag) {}
    public boolean canApplyAtEnchantingTable(ItemStack stack, Enchantment enchantment) { return enchantment.category.test(this); }
    public void initializeClient(Consumer<IClientItemExtensions> consumer) {}
    public int m_8105_(ItemStack stack) { return 0; }
    public void m_7203_(Level level, Player player, InteractionHand hand) {}
    public void m_5551_(ItemStack stack, Level level, LivingEntity entity, int timeLeft) {}

    public static class Properties {
        int maxDamage;
        /**
         * Minecraft also caps the stack size at one here; this stub does not.
         */
        public Properties m_41503_(int durability) { maxDamage = durability; return this; }
        public Properties defaultDurability(int durability) { return maxDamage == 0 ? m_41503_(durability) : this; }
        /**
         * Ignored here; Minecraft keeps this as the item's maximum stack size.
         */
        public Properties m_41487_(int size) { return this; }
        public Properties m_41486_() { return this; }
    }
}
