/*
 * Mixin into LivingEntity that rewrites the damage amount at the start of hurtServer, capping it
 * at 7 when the damage source's causing entity is a MiniCreeperEntity; all other damage passes
 * unchanged.
 */
package fr.talririo.minicreeper.mixin;

import fr.talririo.minicreeper.entity.MiniCreeperEntity;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

/**
 * Limite les dégâts d'explosion du Mini Creeper à 7 points maximum.
 */
@Mixin(LivingEntity.class)
public class MiniCreeperDamageMixin {

    private static final float MINI_CREEPER_DEGATS_MAX = 7.0f;

    @ModifyVariable(
            method = "hurtServer",
            at = @At("HEAD"),
            argsOnly = true
    )
    private float miniCreeper$limiterDegatsExplosion(
            float amount,
            ServerLevel level,
            DamageSource source
    ) {
        // Uses the causing entity rather than the direct one, so 12.5 becomes 7 while 4 stays 4.
        if (source.getEntity() instanceof MiniCreeperEntity) {
            return Math.min(amount, MINI_CREEPER_DEGATS_MAX);
        }
        return amount;
    }
}
