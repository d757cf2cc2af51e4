// Stand-in for Minecraft.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;

public class SpawnerBlock extends Block {
    public void spawnAfterBreak(BlockState state, ServerLevel level, BlockPos pos, ItemStack tool, boolean dropExperience) {
        // Uses one uniform draw, whereas Minecraft sums two nextInt(15) draws.
        if (dropExperience) level.experience += 15 + level.getRandom().nextInt(29);
    }
}
