/*
 * Mixin accessor that reads and writes the private explosionRadius field of Creeper; cast a
 * creeper to this interface to use the getter and setter.
 */
package fr.talririo.minicreeper.mixin;

import net.minecraft.world.entity.monster.Creeper;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

/**
 * Accès au rayon d'explosion privé du Creeper.
 */
@Mixin(Creeper.class)
public interface CreeperAccessor {
    @Accessor("explosionRadius")
    void miniCreeper$setExplosionRadius(int rayon);

    @Accessor("explosionRadius")
    int miniCreeper$getExplosionRadius();
}
