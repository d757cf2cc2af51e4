package fr.talririo.minicreeper.loot;

import fr.talririo.minicreeper.item.ModItems;

import net.fabricmc.fabric.api.loot.v3.LootTableEvents;
import net.minecraft.world.level.storage.loot.BuiltInLootTables;
import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.predicates.LootItemRandomChanceCondition;

/**
 * Ajoute la Gemme de Mini Creeper aux coffres de donjons et de chambres d'essai.
 *
 * Concept clé : les tables de butin (LootTable)
 * ================================================
 * Minecraft définit le contenu des coffres via des fichiers JSON
 * appelés "loot tables". C'est ce qui détermine quels objets apparaissent
 * dans un coffre de donjon, un coffre de village, etc.
 *
 * Les mods peuvent ajouter des objets à ces tables via l'événement Fabric
 * LootTableEvents.MODIFY. L'objet n'apparaît que dans certains coffres,
 * et seulement selon une condition de probabilité (randomChance).
 */
public class ModLootTables {

    /**
     * The key comparisons below use ==, relying on built-in loot table keys being shared
     * constants.
     */
    public static void register() {
        // Source check keeps data packs that replace these tables from getting the extra pool.
        LootTableEvents.MODIFY.register((clé, tableBuilder, source, registries) -> {
            // On ne modifie que les tables de butin intégrées au jeu (pas les personnalisées)
            if (!source.isBuiltin()) return;

            // Coffre de donjon (dungeon)
            boolean estUnDonjon = clé == BuiltInLootTables.SIMPLE_DUNGEON;

            // Coffre de récompense de la chambre d'essai
            boolean estUneChambreEssai = clé == BuiltInLootTables.TRIAL_CHAMBERS_REWARD_COMMON;

            // Each match adds a separate pool, so the gem roll is independent of the table's
            // existing pools: at most one gem, 30% of the time.
            if (estUnDonjon || estUneChambreEssai) {
                // The pool has no explicit roll count, so it rolls once per chest opening.
                tableBuilder.withPool(
                        LootPool.lootPool()
                                .add(LootItem.lootTableItem(ModItems.MINI_CREEPER_GEM))
                                // 30% de chance d'apparaître (objet rare)
                                .when(LootItemRandomChanceCondition.randomChance(0.30f))
                );
            }
        });
    }
}
