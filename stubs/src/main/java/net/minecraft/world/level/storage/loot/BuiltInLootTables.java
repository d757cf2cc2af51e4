// Stand-in for Minecraft.
package net.minecraft.world.level.storage.loot;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.*;

public final class BuiltInLootTables {
    public static final ResourceKey<LootTable> SIMPLE_DUNGEON = ResourceKey.create(Registries.LOOT_TABLE, Identifier.withDefaultNamespace("chests/simple_dungeon"));
    public static final ResourceKey<LootTable> TRIAL_CHAMBERS_REWARD_COMMON = ResourceKey.create(Registries.LOOT_TABLE, Identifier.withDefaultNamespace("chests/trial_chambers/reward_common"));
}
