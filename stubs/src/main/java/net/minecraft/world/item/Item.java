// Stand-in for Minecraft.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.ItemLike;

public class Item implements ItemLike {
    public Item(Properties properties) { }
    public Item asItem() { return this; }
    public InteractionResult useOn(UseOnContext context) { return InteractionResult.PASS; }

    public static class Properties {
        EntityType<?> spawnEggType;

        /**
         * The key is ignored, whereas Minecraft throws when an item is built without an id.
         */
        public Properties setId(ResourceKey<Item> key) { return this; }
        public Properties spawnEgg(EntityType<?> type) { spawnEggType = type; return this; }
    }
}
