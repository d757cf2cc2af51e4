// Stand-in for Minecraft.
package net.minecraft.world.entity;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;

public class EntityType<T extends Entity> {
    private final EntityFactory<T> factory;
    private float width = 0.6f;
    private float height = 1.8f;

    private EntityType(EntityFactory<T> factory) { this.factory = factory; }

    // Entity, not T: on Java 17 the mod could not test `instanceof` against T itself
    public Entity create(Level level, EntitySpawnReason reason) { return factory.create(this, level); }
    public float getWidth() { return width; }
    public float getHeight() { return height; }

    public interface EntityFactory<T extends Entity> { T create(EntityType<T> type, Level level); }

    public static class Builder<T extends Entity> {
        private final EntityType<T> type;

        private Builder(EntityFactory<T> factory) { type = new EntityType<>(factory); }
        public static <T extends Entity> Builder<T> of(EntityFactory<T> factory, MobCategory category) { return new Builder<>(factory); }
        /**
         * Ignores the key and returns the same instance on every call.
         */
        public EntityType<T> build(ResourceKey<EntityType<?>> key) { return type; }

        public Builder<T> sized(float width, float height) { type.width = width; type.height = height; return this; }
    }
}
