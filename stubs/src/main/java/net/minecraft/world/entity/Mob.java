// Stand-in for Minecraft.
package net.minecraft.world.entity;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;

public abstract class Mob extends LivingEntity {
    private LivingEntity target;

    protected Mob(EntityType<? extends Mob> type, Level level) { super(type, level); }
    /**
     * Runs only the AI-step hook, with no movement or goals.
     */
    public void tick() { customServerAiStep((ServerLevel) level()); }
    protected void customServerAiStep(ServerLevel level) { }
    public LivingEntity getTarget() { return target; }
    public void setTarget(LivingEntity target) { this.target = target; }
}
