// Minecraft stand-in.
package net.minecraft.world.entity;

import java.util.UUID;
import net.minecraft.core.Direction;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;

public class Entity implements ICapabilityProvider {
    public int f_19797_;
    private UUID uuid = UUID.randomUUID();
    private final Level level;
    private final AttachCapabilitiesEvent<Entity> capabilities = new AttachCapabilitiesEvent<>(Entity.class, this);
    private float xRot, yRot;
    private boolean capsValid = true;
    public Entity(Level level) { this.level = level; MinecraftForge.EVENT_BUS.post(capabilities); }
    public UUID m_20148_() { return uuid; }
    public void setUUID(UUID uuid) { this.uuid = uuid; }
    public Level level() { return level; }
    public float m_146909_() { return xRot; }
    public float m_146908_() { return yRot; }
    /**
     * Only counts ticks here; Minecraft's Entity.tick runs the full base tick.
     */
    public void tick() { f_19797_++; }
    public void invalidateCaps() { capsValid = false; }
    public void reviveCaps() { capsValid = true; }
    public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
        if (!capsValid) return LazyOptional.empty();
        for (ICapabilityProvider provider : capabilities.getCapabilities().values()) {
            LazyOptional<T> found = provider.getCapability(cap, side);
            if (found.isPresent()) return found;
        }
        return LazyOptional.empty();
    }
}
