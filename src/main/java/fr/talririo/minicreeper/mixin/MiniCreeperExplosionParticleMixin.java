/*
 * Mixin into Creeper that intercepts the ServerLevel.explode call inside explodeCreeper. For a
 * MiniCreeperEntity it calls the longer explode overload with an explicit explosion damage source,
 * the plain EXPLOSION particle for both small and large effects, an empty weighted list and the
 * generic explosion sound. Any other creeper gets the original call with its own arguments.
 */
package fr.talririo.minicreeper.mixin;

import fr.talririo.minicreeper.entity.MiniCreeperEntity;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.random.WeightedList;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

/**
 * Remplace les grosses particules d'explosion de Creeper par des petites,
 * uniquement pour le Mini Creeper.
 */
@Mixin(Creeper.class)
public class MiniCreeperExplosionParticleMixin {
    @Redirect(
            method = "explodeCreeper",
            at = @At(
                    value = "INVOKE",
                    target = "Lnet/minecraft/server/level/ServerLevel;explode(Lnet/minecraft/world/entity/Entity;DDDFLnet/minecraft/world/level/Level$ExplosionInteraction;)V"
            )
    )
    private void miniCreeper$explosionPetitesParticules(
            ServerLevel level,
            Entity source,
            double x, double y, double z,
            float power,
            Level.ExplosionInteraction interaction
    ) {
        if (source instanceof MiniCreeperEntity) {
            // Naming the mini creeper as the causing entity of the damage source is what lets
            // MiniCreeperDamageMixin recognise the hit and cap it.
            level.explode(
                    source,
                    level.damageSources().explosion(source, source),
                    null,
                    x, y, z, power, false, interaction,
                    ParticleTypes.EXPLOSION,
                    ParticleTypes.EXPLOSION,
                    WeightedList.of(),
                    SoundEvents.GENERIC_EXPLODE
            );
        } else {
            // Forwarding the same arguments leaves vanilla creepers as they were.
            level.explode(source, x, y, z, power, interaction);
        }
    }
}
