// Stand-in for Minecraft.
package net.minecraft.commands;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.minecraft.server.level.ServerPlayer;

public record CommandSourceStack(ServerPlayer player) {
    /**
     * Returns player even when null; Minecraft throws instead.
     */
    public ServerPlayer getPlayerOrException() throws CommandSyntaxException { return player; }
}
