// Minecraft stand-in.
package net.minecraft.server.level;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;

public class ServerPlayer extends Player {
    public ServerPlayer(Level level) { super(level); }
    public ServerPlayer respawn() {
        invalidateCaps();
        ServerPlayer player = new ServerPlayer(level());
        player.setUUID(m_20148_());
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(player, this, true));
        return player;
    }
}
