// Stand-in for Minecraft.
package net.minecraft.world.level.storage.loot.entries;

import java.util.function.Supplier;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;

/**
 * Returns an item stack supplier, unlike Minecraft's loot-entry builder.
 */
public class LootItem {
    public static Supplier<ItemStack> lootTableItem(ItemLike item) { return () -> new ItemStack(item); }
}
