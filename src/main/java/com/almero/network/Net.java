/*
 * Builds one Forge SimpleChannel for shield state and sends S2CSyncShield packets either to one
 * player or to that player plus everyone tracking them. init must run before any send so that the
 * message type is registered.
 */
package com.almero.network;

import com.almero.cas.IShieldData;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;

public class Net {

    /**
     * Client and server accept only this exact version string, so a mismatch refuses the channel.
     */
    private static final String PROTO = "1";
    public static final SimpleChannel CH = NetworkRegistry.ChannelBuilder
        .named(new ResourceLocation("moreweapon", "main"))
        .clientAcceptedVersions(s -> PROTO.equals(s))
        .serverAcceptedVersions(s -> PROTO.equals(s))
        .networkProtocolVersion(() -> PROTO)
        .simpleChannel();

    private static int id = 0;

    public static void init() {
        // Ids are handed out from the counter in call order, so registration order must be the
        // same on both sides.
        CH.registerMessage(id++, S2CSyncShield.class, S2CSyncShield::encode, S2CSyncShield::decode, S2CSyncShield::handle);
    }

    public static void sync(ServerPlayer target, IShieldData data) {
        // The packet carries the target's own UUID so that the client can key the HUD by player.
        CH.send(PacketDistributor.PLAYER.with(() -> target), new S2CSyncShield(target.m_20148_(), data.getActiveShields(), data.getNextRestoreProgress()));
    }

    public static void syncToTracking(ServerPlayer src, IShieldData data) {
        CH.send(PacketDistributor.TRACKING_ENTITY_AND_SELF.with(() -> src), new S2CSyncShield(src.m_20148_(), data.getActiveShields(), data.getNextRestoreProgress()));
    }
}
