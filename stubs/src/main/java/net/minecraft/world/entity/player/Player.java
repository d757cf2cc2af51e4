// Stand-in for Minecraft.
package net.minecraft.world.entity.player;

import java.util.*;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity {
    public final List<ItemStack> inventory = new ArrayList<>();
    public final List<String> chat = new ArrayList<>();
    public final List<String> overlay = new ArrayList<>();
    private final Abilities abilities = new Abilities();
    private final ItemStack[] hands = {ItemStack.EMPTY, ItemStack.EMPTY};
    private boolean shiftKeyDown;

    protected Player(Level level) { super(null, level); }
    public ItemStack getItemInHand(InteractionHand hand) { return hands[hand.ordinal()]; }
    public void setItemInHand(InteractionHand hand, ItemStack stack) { hands[hand.ordinal()] = stack; }
    public boolean isShiftKeyDown() { return shiftKeyDown; }
    public void setShiftKeyDown(boolean shiftKeyDown) { this.shiftKeyDown = shiftKeyDown; }
    public Abilities getAbilities() { return abilities; }
    /**
     * Always appends and succeeds, whereas Minecraft merges stacks and returns false when the
     * inventory is full.
     */
    public boolean addItem(ItemStack stack) { return inventory.add(stack); }
    /**
     * Records the stack instead of spawning an item entity.
     */
    public void drop(ItemStack stack, boolean includeThrowerName) { level().drops.add(stack); }
    public void sendSystemMessage(Component message) { chat.add(message.getString()); }
    public void sendOverlayMessage(Component message) { overlay.add(message.getString()); }
}
