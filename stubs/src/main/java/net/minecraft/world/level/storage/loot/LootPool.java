// Stand-in for Minecraft.
package net.minecraft.world.level.storage.loot;

import java.util.*;
import java.util.function.*;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;

public class LootPool {
    public static Builder lootPool() { return new Builder(); }

    public static class Builder {
        final List<Supplier<ItemStack>> entries = new ArrayList<>();
        final List<Predicate<RandomSource>> conditions = new ArrayList<>();

        public Builder add(Supplier<ItemStack> entry) { entries.add(entry); return this; }
        public Builder when(Predicate<RandomSource> condition) { conditions.add(condition); return this; }
    }
}
