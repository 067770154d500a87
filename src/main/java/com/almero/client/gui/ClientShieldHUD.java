/*
 * Client-side cache of the latest shield count and restore progress per entity UUID, read by the
 * armor renderer; update overwrites any earlier entry.
 */
package com.almero.client.gui;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class ClientShieldHUD {

    public record Data(int shields, float progress) {}

    private static final Map<UUID, Data> CACHE = new HashMap<>();

    public static void update(UUID id, int shields, float progress) {
        CACHE.put(id, new Data(shields, progress));
    }

    public static Data get(UUID id) {
        return CACHE.get(id);
    }

    public static Data self() {
        Minecraft mc = Minecraft.m_91087_();
        // Returns sentinel -1 values when f_91074_ is null; when it is set, the result is still
        // null if nothing was cached for it.
        if (mc.f_91074_ == null) return new Data(-1, -1f);
        return CACHE.get(mc.f_91074_.m_20148_());
    }
}
