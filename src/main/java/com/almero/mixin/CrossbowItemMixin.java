/*
 * Injects at the head of four static crossbow methods. It gives the mod's crossbows fixed charge
 * durations, routes the netherite crossbow's shot through NetheriteCrossbow.performDoubleShot,
 * fires the shot trigger for stacks other than the compared Items entry, and sets arrow base
 * damage by crossbow type. Each hook changes vanilla behavior only by setting a return value or
 * cancelling. getArrow always sets one, so its vanilla body never runs.
 */
package com.almero.mixin;

import com.almero.Swords;
import com.almero.item.NetheriteCrossbow;

import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.server.level.ServerPlayer;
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

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(CrossbowItem.class)
public class CrossbowItemMixin {
    
    /**
     * 修改弩的装填时间。
     */
    @Inject(method = "getChargeDuration", at = @At("HEAD"), cancellable = true)
    private static void getChargeDuration(ItemStack pCrossbowStack, CallbackInfoReturnable<Integer> cir) {
        // Checks run in order and the first match wins. A stack matching none of them, such as
        // IRON_CROSSBOW or BUFFED_CROSSBOW, sets no return value, so vanilla computes the
        // duration.
        if (pCrossbowStack.m_150930_(Swords.GOLDEN_CROSSBOW.get())) {
            cir.setReturnValue(6);
        } else if (pCrossbowStack.m_150930_(Swords.DIAMOND_CROSSBOW.get())) {
            cir.setReturnValue(13);
        } else if (pCrossbowStack.m_150930_(Swords.NETHERITE_CROSSBOW.get())) {
            cir.setReturnValue(16);
        }
    }
    
    /**
     * 改为双发射击。必须取消原方法。
     */
    @Inject(method = "performShooting", at = @At("HEAD"), cancellable = true)
    private static void performShooting(Level pLevel, LivingEntity pShooter, InteractionHand pUsedHand, ItemStack pCrossbowStack, float pVelocity, float pInaccuracy, CallbackInfo ci) {
        // The cancel is required because, without it, the vanilla shooting body would run as well
        // after the double shot.
        if (pCrossbowStack.m_150930_(Swords.NETHERITE_CROSSBOW.get())) {
            NetheriteCrossbow.performDoubleShot(pLevel, pShooter, pUsedHand, pCrossbowStack, pVelocity, pInaccuracy);
            ci.cancel();
        }
    }
    /**
     * 触发：射箭 成就。
     */
    @Inject(method = "onCrossbowShot", at = @At("HEAD"))
    private static void onCrossbowShot(Level pLevel, LivingEntity pShooter, ItemStack pCrossbowStack, CallbackInfo ci) {
        // This hook is not cancellable, so vanilla onCrossbowShot still runs afterwards. The
        // trigger fires only when the level flag is false and the shooter is a ServerPlayer. It
        // passes that Items entry's default stack, not the shot stack.
        if (!pCrossbowStack.m_150930_(Items.f_42717_) && !pLevel.f_46443_ && pShooter instanceof ServerPlayer) {
            ServerPlayer serverplayer = (ServerPlayer)pShooter;
            CriteriaTriggers.f_10555_.m_65462_(serverplayer, Items.f_42717_.m_7968_());
        }
    }
    /**
    * 根据弩的种类设置箭的基础伤害。
    */
    @Inject(method = "getArrow", at = @At("HEAD"), cancellable = true)
    private static void getArrow(Level pLevel, LivingEntity pShooter, ItemStack pCrossbowStack, ItemStack pAmmoStack, CallbackInfoReturnable<AbstractArrow> cir) {
        // Ammo whose item is not an ArrowItem is built as the fallback Items arrow type instead.
        ArrowItem arrowitem = (ArrowItem)(pAmmoStack.m_41720_() instanceof ArrowItem ? pAmmoStack.m_41720_() : Items.f_42412_);
        AbstractArrow abstractarrow = arrowitem.m_6394_(pLevel, pAmmoStack, pShooter);
        // Only player shooters get the flag and a base damage. For example, a diamond crossbow
        // gives 5, a buffed one 3, and any unlisted crossbow keeps the arrow's own value.
        if (pShooter instanceof Player) {
            abstractarrow.m_36762_(true);
            if (pCrossbowStack.m_150930_(Swords.DIAMOND_CROSSBOW.get())){
                abstractarrow.m_36781_(5);
            } else if (pCrossbowStack.m_150930_(Swords.BUFFED_CROSSBOW.get())) {
                abstractarrow.m_36781_(3);
            } else if (pCrossbowStack.m_150930_(Swords.GOLDEN_CROSSBOW.get())) {
                abstractarrow.m_36781_(4);
            } else if (pCrossbowStack.m_150930_(Swords.IRON_CROSSBOW.get())) {
                abstractarrow.m_36781_(3.5);
            } 
        }
        // These steps apply to every shooter. The enchantment level read from the crossbow is
        // copied as a byte only when it is above zero, so level 0 leaves the arrow's default.
        abstractarrow.m_36740_(SoundEvents.f_11840_);
        abstractarrow.m_36793_(true);
        int i = EnchantmentHelper.m_44843_(Enchantments.f_44961_, pCrossbowStack);
        if (i > 0) {
            abstractarrow.m_36767_((byte)i);
        }
        // The return value is always set, so the vanilla getArrow body is skipped for every
        // crossbow, vanilla ones included.
        cir.setReturnValue(abstractarrow);
    }
}
