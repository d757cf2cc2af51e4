/*
 * Mixin accessor interface that exposes setters for four private BaseSpawner fields, so code can
 * cast a spawner to it and change its delay range, spawn count and nearby-entity limit.
 */
package fr.talririo.minicreeper.mixin;

import net.minecraft.world.level.BaseSpawner;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

/**
 * Accesseurs pour les champs privés du générateur d'entités (mob spawner).
 */
@Mixin(BaseSpawner.class)
public interface BaseSpawnerAccessor {
    /**
     * Mixin generates the body; the prefixed name avoids clashes with other methods.
     */
    @Accessor("minSpawnDelay")
    void miniCreeper$setMinSpawnDelay(int delai);

    @Accessor("maxSpawnDelay")
    void miniCreeper$setMaxSpawnDelay(int delai);

    @Accessor("spawnCount")
    void miniCreeper$setSpawnCount(int nombre);

    @Accessor("maxNearbyEntities")
    void miniCreeper$setMaxNearbyEntities(int limite);
}
