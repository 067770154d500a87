/*
 * Attaches one fresh ShieldData to each Player entity under the key moreweapon:shieldcap and
 * exposes it as CAPABILITY. Other code reads a player's shield state by asking the player for
 * CAPABILITY, which the anonymous provider answers.
 */
package com.almero.cas;

import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;

public class ShieldCapability {

    public static final ResourceLocation ID =
            new ResourceLocation("moreweapon", "shieldcap");

    /**
     * CapabilityManager fills this in from the type token; the anonymous subclass is what carries
     * IShieldData as the token's type.
     */
    public static final Capability<IShieldData> CAPABILITY =
            CapabilityManager.get(new CapabilityToken<>() {});

    public static void attachToPlayer(AttachCapabilitiesEvent<Entity> evt) {
        // Non-player entities get no shield data.
        if (!(evt.getObject() instanceof Player))
            return;

        IShieldData inst = new ShieldData();

        evt.addCapability(ID, new ICapabilityProvider() {
            private final LazyOptional<IShieldData> opt =
                    LazyOptional.of(() -> inst);

            @Override
            public <T> LazyOptional<T> getCapability(
                    Capability<T> cap,
                    @org.jetbrains.annotations.Nullable Direction side) {

                // The side is ignored; every lookup of CAPABILITY returns the same instance, and
                // any other capability gets an empty optional.
                return cap == CAPABILITY
                        ? opt.cast()
                        : LazyOptional.empty();
            }
        });
    }
}
