// Stand-in for Minecraft.
package net.minecraft.core.particles;

public final class ParticleTypes {
    public static final ParticleOptions EXPLOSION = new ParticleOptions() { };
    public static final ParticleOptions EXPLOSION_EMITTER = new ParticleOptions() { };
    public static final ParticleOptions POOF = new ParticleOptions() { };
    public static final ParticleOptions ANGRY_VILLAGER = new ParticleOptions() { };
}
