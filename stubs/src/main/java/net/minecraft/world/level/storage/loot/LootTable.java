// Stand-in for Minecraft.
package net.minecraft.world.level.storage.loot;

import java.util.*;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;

public class LootTable {
    private final List<LootPool.Builder> pools = new ArrayList<>();

    public static Builder lootTable() { return new Builder(); }

    public List<ItemStack> getRandomItems(RandomSource random) {
        List<ItemStack> items = new ArrayList<>();
        for (LootPool.Builder pool : pools) {
            if (pool.conditions.stream().allMatch(condition -> condition.test(random))) {
                // Takes one uniformly chosen entry per passing pool, with no rolls, weights or
                // entry conditions.
                items.add(pool.entries.get(random.nextInt(pool.entries.size())).get());
            }
        }
        return items;
    }

    public static class Builder {
        private final LootTable table = new LootTable();

        public LootTable build() { return table; }
        public Builder withPool(LootPool.Builder pool) { table.pools.add(pool); return this; }
    }
}
