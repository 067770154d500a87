// Minecraft stand-in.
package net.minecraft.client.renderer.item;

import net.minecraft.util.Mth;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public interface ClampedItemPropertyFunction {
    float unclampedCall(ItemStack stack, Level level, LivingEntity entity, int seed);
    default float call(ItemStack stack, Level level, LivingEntity entity, int seed) { return Mth.m_14036_(unclampedCall(stack, level, entity, seed), 0.0F, 1.0F); }
}
