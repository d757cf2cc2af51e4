// Stand-in for Minecraft.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class DamageSources {
    /**
     * Keeps only the attacker and drops the direct source entity.
     */
    public DamageSource explosion(Entity source, Entity attacker) { return new DamageSource(attacker); }
    public DamageSource playerAttack(Player player) { return new DamageSource(player); }
}
