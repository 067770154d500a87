// Minecraft stand-in.
package net.minecraft.advancements.critereon;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;

public class ShotCrossbowTrigger {
    public final List<ItemStack> triggered = new ArrayList<>();
    /**
     * Just records the stack, while the real trigger checks advancement criteria.
     */
    public void m_65462_(ServerPlayer player, ItemStack crossbow) { triggered.add(crossbow); }
}
