/*
 * Tracks used shields as cooldown counters that count up toward TICKS_PER_SHIELD; consumeOneShield
 * pushes a zero to the front, tick ages all counters and drops finished ones from the back, and
 * both set the flag that isDirtyAndReset reads and clears.
 */
package com.almero.cas;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.IntTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Mth;

public class ShieldData implements IShieldData {

    public static final int MAX_SHIELDS = 4;
    public static final int TICKS_PER_SHIELD = 20 * 60;

    /**
     * Index 0 is newest and the end is oldest; all counters age together, so values never decrease
     * toward the end.
     */
    private final List<Integer> cooldowns = new ArrayList<>();
    private boolean dirty;

    @Override
    public int getMaxShields() {
        return MAX_SHIELDS;
    }

    @Override
    public int getActiveShields() {
        // Two counters give 4 - 2 = 2; the floor of 0 covers a loaded list longer than four.
        return Math.max(0, MAX_SHIELDS - cooldowns.size());
    }

    @Override
    public float getNextRestoreProgress() {
        if (cooldowns.isEmpty()) return 1f;

        // The oldest counter finishes next: 600 ticks gives 600 / 1200 = 0.5, which is passed to
        // Mth.m_14036_ with bounds 0 and 1.
        int t = cooldowns.get(cooldowns.size() - 1);
        return Mth.m_14036_(t / (float) TICKS_PER_SHIELD, 0f, 1f);
    }

    @Override
    public void consumeOneShield() {
        if (getActiveShields() <= 0) return;

        cooldowns.add(0, 0);
        dirty = true;
    }

    @Override
    public void tick(ServerPlayer sp) {
        if (cooldowns.isEmpty()) return;

        // увеличиваем все таймеры
        for (int i = 0; i < cooldowns.size(); i++) {
            cooldowns.set(i, cooldowns.get(i) + 1);
        }

        // проверяем с конца (самые старые)
        int restored = 0;
        // Checking only the back suffices: [900, 1200] drops 1200 and leaves [900].
        while (!cooldowns.isEmpty() && cooldowns.get(cooldowns.size() - 1) >= TICKS_PER_SHIELD) {
            cooldowns.remove(cooldowns.size() - 1);
            restored++;
        }

        if (restored > 0) {
            // Counter growth alone sets no flag, so progress changes are not reported as dirty.
            dirty = true;
        }
    }

    @Override
    public void setDirty() {
        dirty = true;
    }

    @Override
    public boolean isDirtyAndReset() {
        boolean d = dirty;
        dirty = false;
        return d;
    }

    @Override
    public CompoundTag saveNBT() {
        CompoundTag t = new CompoundTag();

        ListTag list = new ListTag();
        for (int v : cooldowns) {
            list.add(IntTag.m_128679_(v));
        }

        t.m_128365_("cd", list);
        return t;
    }

    @Override
    public void loadNBT(CompoundTag tag) {
        cooldowns.clear();

        if (tag.m_128425_("cd", 9)) {
            ListTag list = tag.m_128437_("cd", 3);
            for (Tag e : list) {
                cooldowns.add(((IntTag) e).m_7047_());
            }
        }
    }
}
