// Stand-in for Minecraft.
package net.minecraft.world.item;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.context.UseOnContext;

public class SpawnEggItem extends Item {
    private final EntityType<?> type;

    public SpawnEggItem(Properties properties) { super(properties); type = properties.spawnEggType; }

    /**
     * Never consumes the egg or checks the clicked block, whereas Minecraft shrinks the stack and
     * can set a spawner's mob.
     */
    public InteractionResult useOn(UseOnContext context) {
        ServerLevel level = (ServerLevel) context.player().level();
        BlockPos pos = context.hitResult().getBlockPos();
        Entity entity = type.create(level, EntitySpawnReason.SPAWN_ITEM_USE);
        entity.snapTo(pos.x() + 0.5, pos.y() + 1, pos.z() + 0.5, 0f, 0f);
        level.addFreshEntity(entity);
        return InteractionResult.SUCCESS;
    }
}
