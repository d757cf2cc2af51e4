// Stand-in for Minecraft.
package net.minecraft.world.item;

import java.util.*;
import java.util.function.Supplier;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.ItemLike;

public class CreativeModeTab {
    private Component displayName;
    private Supplier<ItemStack> iconGenerator;
    private DisplayItemsGenerator displayItemsGenerator;

    public static Builder builder(Row row, int column) { return new Builder(); }
    public Component getDisplayName() { return displayName; }
    public ItemStack getIconItem() { return iconGenerator.get(); }

    /**
     * Reruns the generator on every call, whereas Minecraft fills the list when the tab's contents
     * are built and returns that list.
     */
    public List<ItemStack> getDisplayItems() {
        List<ItemStack> items = new ArrayList<>();
        displayItemsGenerator.accept(new ItemDisplayParameters(), item -> items.add(new ItemStack(item)));
        return items;
    }

    public enum Row { TOP }
    public record ItemDisplayParameters() { }

    public interface Output { void accept(ItemLike item); }

    public interface DisplayItemsGenerator { void accept(ItemDisplayParameters parameters, Output output); }

    public static class Builder {
        private final CreativeModeTab tab = new CreativeModeTab();

        public CreativeModeTab build() { return tab; }
        public Builder title(Component title) { tab.displayName = title; return this; }
        public Builder icon(Supplier<ItemStack> icon) { tab.iconGenerator = icon; return this; }
        public Builder displayItems(DisplayItemsGenerator displayItems) { tab.displayItemsGenerator = displayItems; return this; }
    }
}
