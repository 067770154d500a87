// Minecraft stand-in.
package net.minecraft.world.item;

import java.util.List;
import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;

public class CrossbowItem extends Item {
    public CrossbowItem(Properties properties) { super(properties); }
    public static boolean m_40932_(ItemStack stack) { CompoundTag tag = stack.m_41783_(); return tag != null && tag.m_128471_("Charged"); }
    public static void m_40884_(ItemStack stack, boolean charged) { stack.m_41784_().m_128379_("Charged", charged); }
    public static boolean m_40871_(ItemStack stack, Item item) { return getChargedProjectiles(stack).stream().anyMatch(s -> s.m_150930_(item)); }
    private static List<ItemStack> getChargedProjectiles(ItemStack stack) {
        ListTag list = stack.m_41784_().m_128437_("ChargedProjectiles", 10);
        return list.stream().map(tag -> ItemStack.m_41712_((CompoundTag) tag)).toList();
    }
    public static int m_40939_(ItemStack stack) { return 25 - 5 * EnchantmentHelper.m_44843_(Enchantments.f_44960_, stack); }
    public int m_8105_(ItemStack stack) { return m_40939_(stack) + 3; }
    public void m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        if (m_40932_(stack)) {
            m_40887_(level, player, hand, stack, m_40871_(stack, Items.f_42688_) ? 1.6F : 3.15F, 1.0F);
            m_40884_(stack, false);
        } else {
            player.startUsingItem(hand);
        }
    }
    public void m_5551_(ItemStack stack, Level level, LivingEntity entity, int timeLeft) {
        if (m_8105_(stack) - timeLeft >= m_40939_(stack) && !m_40932_(stack)) {
            ListTag list = new ListTag();
            // Loads one projectile and takes no ammo; Minecraft loads three with Multishot and
            // uses up ammo outside creative mode.
            list.add(entity.getProjectile(stack).m_41739_(new CompoundTag()));
            stack.m_41784_().m_128365_("ChargedProjectiles", list);
            m_40884_(stack, true);
        }
    }
    public static void m_40887_(Level level, LivingEntity shooter, InteractionHand hand, ItemStack stack, float velocity, float inaccuracy) {
        for (ItemStack ammo : getChargedProjectiles(stack)) {
            AbstractArrow arrow = m_40914_(level, shooter, stack, ammo);
            arrow.m_37251_(shooter, shooter.m_146909_(), shooter.m_146908_(), 0.0F, velocity, inaccuracy);
            level.m_7967_(arrow);
        }
        m_40905_(level, shooter, stack);
    }
    private static void m_40905_(Level level, LivingEntity shooter, ItemStack stack) {
        if (shooter instanceof ServerPlayer player && !level.f_46443_) CriteriaTriggers.f_10555_.m_65462_(player, stack);
        stack.m_41784_().m_128473_("ChargedProjectiles");
    }
    private static AbstractArrow m_40914_(Level level, LivingEntity shooter, ItemStack crossbow, ItemStack ammo) {
        // Always builds a plain arrow from the arrow item; Minecraft fires a rocket for firework
        // ammo and marks arrows as crit and crossbow-shot, with the crossbow hit sound and pierce
        // level.
        return ((ArrowItem) Items.f_42412_).m_6394_(level, ammo, shooter);
    }
}
