package fr.talririo.minicreeper.item;

import fr.talririo.minicreeper.MiniCreeper;
import fr.talririo.minicreeper.entity.ModEntities;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.SpawnEggItem;

/**
 * Enregistre tous les items du mod Mini Creeper.
 */
public class ModItems {

    /**
     * La Gemme de Mini Creeper.
     * Un objet utilisé comme récompense dans les raids.
     */
    public static final Item MINI_CREEPER_GEM =
            register(new Item.Properties(), "mini-creeper-gem");

    /**
     * L'œuf d'apparition du Mini Creeper.
     * Utilise un SpawnEggItem, pas un Item normal.
     */
    public static final Item MINI_CREEPER_SPAWN_EGG =
            registerSpawnEgg("mini_creeper_spawn_egg");

    /**
     * Méthode utilitaire pour enregistrer un item ordinaire.
     */
    private static Item register(Item.Properties properties, String id) {
        // The key must be set on the properties before the Item is constructed, since setId feeds
        // the item its own id.
        Identifier identifiant = Identifier.fromNamespaceAndPath("mini-creeper", id);
        ResourceKey<Item> cleRessource = ResourceKey.create(BuiltInRegistries.ITEM.key(), identifiant);
        // Registration happens during static initialisation of ModItems, so the first access to
        // this class registers every item.
        return Registry.register(BuiltInRegistries.ITEM, cleRessource,
                new Item(properties.setId(cleRessource)));
    }

    /**
     * Méthode utilitaire pour enregistrer un œuf d'apparition.
     * Les œufs d'apparition ont une apparition liée à un type d'entité.
     */
    private static Item registerSpawnEgg(String id) {
        // This id uses underscores while the gem uses hyphens; changing either renames the item
        // and orphans existing stacks.
        Identifier identifiant = Identifier.fromNamespaceAndPath("mini-creeper", id);
        ResourceKey<Item> cleRessource = ResourceKey.create(BuiltInRegistries.ITEM.key(), identifiant);
        // ModEntities.MINI_CREEPER must already be initialised here, because spawnEgg binds the
        // egg to that entity type.
        return Registry.register(BuiltInRegistries.ITEM, cleRessource,
                new SpawnEggItem(
                        new Item.Properties()
                                .setId(cleRessource)
                                // Lie l'œuf à l'entité Mini Creeper
                                .spawnEgg(ModEntities.MINI_CREEPER)
                ));
    }

    /**
     * Empty apart from the log: calling it forces class loading, which runs the static
     * registrations above.
     */
    public static void registerModItems() {
        MiniCreeper.LOGGER.info("Les items Mini Creeper sont enregistrés !");
    }
}
