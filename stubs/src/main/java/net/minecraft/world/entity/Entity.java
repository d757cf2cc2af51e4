// Stand-in for Minecraft.
package net.minecraft.world.entity;

import java.util.UUID;
import net.minecraft.world.level.Level;

public abstract class Entity {
    private final UUID uuid = UUID.randomUUID();
    private final Level level;
    private double x, y, z;
    private boolean removed;

    protected Entity(EntityType<?> type, Level level) { this.level = level; }
    public void tick() { }
    public UUID getUUID() { return uuid; }
    public Level level() { return level; }
    public double getX() { return x; }
    public double getY() { return y; }
    public double getZ() { return z; }
    public boolean isAlive() { return !removed; }
    public void discard() { removed = true; }
    public double distanceToSqr(Entity other) { return distanceToSqr(other.x, other.y, other.z); }

    public double distanceToSqr(double x, double y, double z) {
        return (this.x - x) * (this.x - x) + (this.y - y) * (this.y - y) + (this.z - z) * (this.z - z);
    }

    /**
     * Rotation is ignored, whereas Minecraft's snapTo also sets yaw and pitch.
     */
    public void snapTo(double x, double y, double z, float yRot, float xRot) { this.x = x; this.y = y; this.z = z; }
}
