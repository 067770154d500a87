// Minecraft stand-in.
package net.minecraft.world.item;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.level.Level;

public class ArrowItem extends Item {
    public ArrowItem(Properties properties) { super(properties); }
    /**
     * Ignores the stack; Minecraft copies its potion effects onto the arrow.
     */
    public AbstractArrow m_6394_(Level level, ItemStack stack, LivingEntity shooter) {
        AbstractArrow arrow = new AbstractArrow(level);
        if (shooter instanceof Player) arrow.f_36705_ = AbstractArrow.Pickup.ALLOWED;
        return arrow;
    }
}
