// Stand-in for Minecraft.
package net.minecraft.server.level;

import java.util.*;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.phys.BlockHitResult;

public class ServerPlayer extends Player {
    public final List<ServerBossEvent> bossBars = new ArrayList<>();
    private final String name;

    public ServerPlayer(ServerLevel level, String name) { super(level); this.name = name; }

    public ServerLevel level() { return (ServerLevel) super.level(); }
    public String getScoreboardName() { return name; }
    public CommandSourceStack createCommandSourceStack() { return new CommandSourceStack(this); }

    /**
     * Goes straight from the Fabric callbacks to the item's useOn, whereas Minecraft first lets
     * the clicked block handle the use.
     */
    public InteractionResult useItemOn(InteractionHand hand, BlockHitResult hitResult) {
        for (UseBlockCallback listener : UseBlockCallback.EVENT.listeners) {
            InteractionResult result = listener.interact(this, level(), hand, hitResult);
            if (result != InteractionResult.PASS) return result;
        }
        return getItemInHand(hand).getItem().useOn(new UseOnContext(this, hand, hitResult));
    }
}
