// Stand-in for Minecraft.
package net.minecraft.world.level.storage.loot.predicates;

import java.util.function.Predicate;
import net.minecraft.util.RandomSource;

/**
 * Returns a plain random predicate, unlike Minecraft's condition builder.
 */
public class LootItemRandomChanceCondition {
    public static Predicate<RandomSource> randomChance(float probability) { return random -> random.nextFloat() < probability; }
}
