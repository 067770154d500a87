/*
 * Contract for per-player shield state: shield counts, restore progress, consuming, ticking, a
 * read-and-clear dirty flag, and NBT save and load.
 */
package com.almero.cas;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;

public interface IShieldData {

    int getMaxShields();
    int getActiveShields();
    float getNextRestoreProgress();

    void consumeOneShield();
    void tick(ServerPlayer sp);

    void setDirty();
    boolean isDirtyAndReset();

    CompoundTag saveNBT();
    void loadNBT(CompoundTag tag);
}
