/*
 * Crossbow item with a static shot routine: when the level's f_46443_ is false, it turns the
 * stack's charged entries into arrows, and on either side it then removes that list. A helper
 * builds each arrow from its ammo, crossbow-shot settings and the crossbow's Enchantments.f_44961_
 * level.
 */
package com.almero.item;

import net.minecraft.nbt.ListTag;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ArrowItem;
import net.minecraft.world.item.CrossbowItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;

public class NetheriteCrossbow extends CrossbowItem {
    public NetheriteCrossbow(Properties properties) {
        super(properties);
    }

    /**
     * Each loaded projectile goes out as two arrows; called by CrossbowItemMixin instead of performShooting.
     */
    public static void performDoubleShot(Level pLevel, LivingEntity pShooter, InteractionHand pUsedHand, ItemStack pCrossbowStack, float pVelocity, float pInaccuracy) {
        if (!pLevel.f_46443_) {
            // Tag type 10 is the NBT compound, so each entry is a saved ammo stack.
            ListTag projectiles = pCrossbowStack.m_41784_().m_128437_("ChargedProjectiles", 10);
            for (int i = 0; i < projectiles.size(); i++) {
                ItemStack ammo = ItemStack.m_41712_(projectiles.m_128728_(i));
                for (int shot = 0; shot < 2; shot++) {
                    AbstractArrow arrow = getArrow(pLevel, pShooter, pCrossbowStack, ammo);
                    // The second arrow of each pair is CREATIVE_ONLY, so picking both up can't
                    // return more ammo than was loaded.
                    if (shot > 0) {
                        arrow.f_36705_ = AbstractArrow.Pickup.CREATIVE_ONLY;
                    }
                    // Both arrows share the shooter's aim, velocity and inaccuracy.
                    arrow.m_37251_(pShooter, pShooter.m_146909_(), pShooter.m_146908_(), 0.0F, pVelocity, pInaccuracy);
                    pLevel.m_7967_(arrow);
                }
            }
        }
        pCrossbowStack.m_41784_().m_128473_("ChargedProjectiles");
    }

    private static AbstractArrow getArrow(Level pLevel, LivingEntity pShooter, ItemStack pCrossbowStack, ItemStack pAmmoStack) {
        // Ammo that isn't an ArrowItem is fired as Items.f_42412_.
        ArrowItem arrowitem = (ArrowItem)(pAmmoStack.m_41720_() instanceof ArrowItem ? pAmmoStack.m_41720_() : Items.f_42412_);
        AbstractArrow abstractarrow = arrowitem.m_6394_(pLevel, pAmmoStack, pShooter);
        if (pShooter instanceof Player) {
            abstractarrow.m_36762_(true);
        }
        abstractarrow.m_36740_(SoundEvents.f_11840_);
        abstractarrow.m_36793_(true);
        int i = EnchantmentHelper.m_44843_(Enchantments.f_44961_, pCrossbowStack);
        // At level 0 the arrow keeps its own default.
        if (i > 0) {
            abstractarrow.m_36767_((byte)i);
        }
        return abstractarrow;
    }
}
