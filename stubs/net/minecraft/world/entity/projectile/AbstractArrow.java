// Minecraft stand-in.
package net.minecraft.world.entity.projectile;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.level.Level;

public class AbstractArrow extends Projectile {
    private double baseDamage = 2.0;
    private boolean crit, shotFromCrossbow;
    private byte pierceLevel;
    private SoundEvent soundEvent;
    public Pickup f_36705_ = Pickup.DISALLOWED;
    public enum Pickup { DISALLOWED, ALLOWED, CREATIVE_ONLY }
    public AbstractArrow(Level level) { super(level); }
    public void m_36762_(boolean crit) { this.crit = crit; }
    public void m_36781_(double damage) { this.baseDamage = damage; }
    public void m_36740_(SoundEvent sound) { this.soundEvent = sound; }
    public void m_36793_(boolean fromCrossbow) { this.shotFromCrossbow = fromCrossbow; }
    public void m_36767_(byte level) { this.pierceLevel = level; }
    public boolean isCritArrow() { return crit; }
    public double getBaseDamage() { return baseDamage; }
    public boolean shotFromCrossbow() { return shotFromCrossbow; }
    public byte getPierceLevel() { return pierceLevel; }
}
