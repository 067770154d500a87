// Minecraft stand-in.
package net.minecraft.advancements;

import net.minecraft.advancements.critereon.ShotCrossbowTrigger;

public class CriteriaTriggers {
    /**
     * Holds one trigger, while Minecraft's class holds all the advancement triggers.
     */
    public static final ShotCrossbowTrigger f_10555_ = new ShotCrossbowTrigger();
}
