// Stand-in for Minecraft: one flat level whose surface is at y = 64.
package net.minecraft.server.level;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.core.particles.*;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.*;
import net.minecraft.util.RandomSource;
import net.minecraft.util.random.WeightedList;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.levelgen.Heightmap;

public class ServerLevel extends Level implements HolderLookup.Provider {
    public static final int SURFACE = 64;
    public final List<Entity> entities = new ArrayList<>();
    public final List<Explosion> explosions = new ArrayList<>();
    private final RandomSource random = RandomSource.create(42L);
    private final DamageSources damageSources = new DamageSources();
    private final MinecraftServer server;

    public ServerLevel(MinecraftServer server) { this.server = server; }
    public MinecraftServer getServer() { return server; }
    public RandomSource getRandom() { return random; }
    public DamageSources damageSources() { return damageSources; }
    public boolean addFreshEntity(Entity entity) { return entities.add(entity); }
    public BlockPos getHeightmapPos(Heightmap.Types type, BlockPos pos) { return new BlockPos(pos.x(), SURFACE, pos.z()); }
    public List<ServerPlayer> players() { return entities.stream().filter(ServerPlayer.class::isInstance).map(ServerPlayer.class::cast).toList(); }

    public HolderLookup.Provider registryAccess() { return this; }
    /**
     * Any registry and key resolve here, with each getOrThrow returning a new Reference, whereas
     * Minecraft throws for an unknown registry or key.
     */
    public <T> HolderLookup.RegistryLookup<T> lookupOrThrow(ResourceKey<? extends Registry<? extends T>> registryKey) { return Holder.Reference::new; }

    public void tick() {
        List.copyOf(entities).stream().filter(Entity::isAlive).forEach(Entity::tick);
        entities.removeIf(entity -> !entity.isAlive());
    }

    /**
     * Sends nothing and returns count, whereas Minecraft returns how many players it sent to.
     */
    public <T extends ParticleOptions> int sendParticles(T type, double x, double y, double z, int count, double xDist, double yDist, double zDist, double speed) { return count; }

    public void explode(Entity source, double x, double y, double z, float radius, Level.ExplosionInteraction interaction) {
        explode(source, damageSources.explosion(source, source), null, x, y, z, radius, false, interaction, ParticleTypes.EXPLOSION,
                ParticleTypes.EXPLOSION_EMITTER, WeightedList.of(ParticleTypes.POOF), SoundEvents.GENERIC_EXPLODE);
    }

    public void explode(Entity source, DamageSource damageSource, ExplosionDamageCalculator damageCalculator, double x, double y, double z,
                        float radius, boolean fire, Level.ExplosionInteraction interaction, ParticleOptions smallParticle,
                        ParticleOptions largeParticle, WeightedList<?> blockParticles, Holder<SoundEvent> sound) {
        explosions.add(new Explosion(smallParticle, largeParticle, blockParticles));
        double reach = radius * 2;
        for (Entity entity : List.copyOf(entities)) {
            // This is vanilla's damage formula without the block-exposure factor, knockback or
            // block breaking, so radius 3 at distance 3 gives impact 0.5 and 16.75 damage.
            double impact = 1 - Math.sqrt(entity.distanceToSqr(x, y, z)) / reach;
            if (entity != source && entity instanceof LivingEntity living && impact >= 0) {
                living.hurtServer(this, damageSource, (float) ((impact * impact + impact) / 2 * 7 * reach + 1));
            }
        }
    }

    public record Explosion(ParticleOptions smallParticle, ParticleOptions largeParticle, WeightedList<?> blockParticles) { }
}
