// Stand-in for Minecraft.
package net.minecraft.world.entity.monster;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.level.Level;

public class Creeper extends Mob {
    private int explosionRadius = 3;
    private int swell = -1;

    public Creeper(EntityType<? extends Creeper> type, Level level) { super(type, level); }
    public static AttributeSupplier.Builder createAttributes() { return new AttributeSupplier.Builder(); }
    public void ignite() { swell = 0; }

    public void tick() {
        super.tick();
        // Only ignite starts this 30-tick count, whereas in Minecraft a close target also makes a
        // creeper swell.
        if (swell >= 0 && ++swell >= 30) explodeCreeper();
    }

    private void explodeCreeper() {
        ((ServerLevel) level()).explode(this, getX(), getY(), getZ(), explosionRadius, Level.ExplosionInteraction.MOB);
        discard();
    }
}
