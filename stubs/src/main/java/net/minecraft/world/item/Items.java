// Stand-in for Minecraft.
package net.minecraft.world.item;

public final class Items {
    /**
     * None of these items are registered in BuiltInRegistries.ITEM, unlike Minecraft's.
     */
    public static final Item AIR = new Item(new Item.Properties());
    public static final Item STONE_PICKAXE = new Item(new Item.Properties());
    public static final Item IRON_PICKAXE = new Item(new Item.Properties());
    public static final Item DIAMOND_PICKAXE = new Item(new Item.Properties());
    public static final Item NETHERITE_PICKAXE = new Item(new Item.Properties());
    public static final Item SPAWNER = new Item(new Item.Properties());
}
