package fr.talririo.minicreeper.entity;

import fr.talririo.minicreeper.MiniCreeper;

import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.monster.Creeper;

/**
 * Enregistre les entités du mod Mini Creeper.
 */
public class ModEntities {

    /**
     * The id is mini-creeper:mini_creeper, with a hyphen in the namespace and an underscore in the
     * path; build and register must use this same key.
     */
    private static final ResourceKey<EntityType<?>> MINI_CREEPER_CLE = ResourceKey.create(
            BuiltInRegistries.ENTITY_TYPE.key(),
            Identifier.fromNamespaceAndPath("mini-creeper", "mini_creeper")
    );

    /**
     * Le Mini Creeper : un Creeper deux fois plus petit (0,3 × 0,85 bloc).
     */
    public static final EntityType<MiniCreeperEntity> MINI_CREEPER = Registry.register(
            BuiltInRegistries.ENTITY_TYPE,
            MINI_CREEPER_CLE,
            EntityType.Builder.of(MiniCreeperEntity::new, MobCategory.MONSTER)
                    .sized(0.3f, 0.85f)
                    .build(MINI_CREEPER_CLE)
    );

    /**
     * Le premier accès à la classe enregistre l'entité ; on lui donne ici les attributs du Creeper.
     */
    public static void registerModEntities() {
        MiniCreeper.LOGGER.info("Enregistrement des entités Mini Creeper");
        // A living entity without default attributes cannot be created, so this must run before
        // any mini creeper spawns; it reuses the creeper's values.
        FabricDefaultAttributeRegistry.register(MINI_CREEPER, Creeper.createAttributes());
    }
}
