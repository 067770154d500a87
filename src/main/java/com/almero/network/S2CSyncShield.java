/*
 * Carries a player's UUID, shield count and restore progress in a packet. The fields are written
 * and read in the same order, and on the receiving side they are passed to ClientShieldHUD through
 * the context's work queue.
 */
package com.almero.network;

import com.almero.client.gui.ClientShieldHUD;

import java.util.UUID;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

public class S2CSyncShield {
    public final UUID playerId;
    public final int shields;
    public final float nextProgress;
    public S2CSyncShield(UUID id, int s, float p) { this.playerId = id; this.shields = s; this.nextProgress = p; }

    /**
     * The write order here must match the read order in decode exactly, or the fields are misread.
     */
    public static void encode(S2CSyncShield msg, FriendlyByteBuf buf) {
        buf.m_130077_(msg.playerId);
        buf.m_130130_(msg.shields);
        buf.writeFloat(msg.nextProgress);
    }
    public static S2CSyncShield decode(FriendlyByteBuf buf) {
        return new S2CSyncShield(buf.m_130259_(), buf.m_130242_(), buf.readFloat());
    }
    public static void handle(S2CSyncShield msg, Supplier<NetworkEvent.Context> ctx) {
        // The HUD update is deferred through enqueueWork, while the packet is marked handled
        // immediately.
        ctx.get().enqueueWork(() -> {
            ClientShieldHUD.update(msg.playerId, msg.shields, msg.nextProgress);
        });
        ctx.get().setPacketHandled(true);
    }
}
