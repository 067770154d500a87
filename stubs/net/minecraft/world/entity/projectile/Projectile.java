// Minecraft stand-in.
package net.minecraft.world.entity.projectile;

import java.util.Random;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class Projectile extends Entity {
    private static final Random RANDOM = new Random();
    private Vec3 deltaMovement = Vec3.ZERO;
    public Projectile(Level level) { super(level); }
    public Vec3 getDeltaMovement() { return deltaMovement; }
    /**
     * Unlike Minecraft, does not add the shooter's own motion or set the projectile's rotation.
     */
    public void m_37251_(Entity shooter, float xRot, float yRot, float roll, float velocity, float inaccuracy) {
        float rad = (float) Math.PI / 180F;
        Vec3 dir = new Vec3(-Math.sin(yRot * rad) * Math.cos(xRot * rad), -Math.sin((xRot + roll) * rad), Math.cos(yRot * rad) * Math.cos(xRot * rad)).normalize();
        deltaMovement = new Vec3(dir.x() + RANDOM.nextGaussian() * 0.0075 * inaccuracy, dir.y() + RANDOM.nextGaussian() * 0.0075 * inaccuracy, dir.z() + RANDOM.nextGaussian() * 0.0075 * inaccuracy).scale(velocity);
    }
}
