// Stand-in for Minecraft.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class Block {
    public BlockState defaultBlockState() { return new BlockState(this); }
    /**
     * Records the stack rather than spawning it.
     */
    public static void popResource(Level level, BlockPos pos, ItemStack stack) { level.drops.add(stack); }
}
