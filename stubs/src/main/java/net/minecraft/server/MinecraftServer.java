// Stand-in for Minecraft.
package net.minecraft.server;

import host.Loader;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.loot.v3.*;
import net.minecraft.commands.Commands;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.level.storage.loot.LootTable;

public class MinecraftServer {
    private final PlayerList playerList = new PlayerList();
    private final ServerLevel level = new ServerLevel(this);
    private final Commands commands = new Commands();

    public MinecraftServer() {
        Loader.runEntrypoints();
        CommandRegistrationCallback.EVENT.listeners.forEach(l -> l.register(commands.getDispatcher(), null, Commands.CommandSelection.DEDICATED));
    }

    public PlayerList getPlayerList() { return playerList; }
    public ServerLevel overworld() { return level; }
    public Commands getCommands() { return commands; }

    public void tickServer() { level.tick(); ServerTickEvents.END_SERVER_TICK.listeners.forEach(l -> l.onEndTick(this)); }

    /**
     * Each call builds an empty table and reruns the MODIFY listeners, whereas with Fabric they
     * run once per table when data packs load.
     */
    public LootTable getLootTable(ResourceKey<LootTable> key, LootTableSource source) {
        LootTable.Builder builder = LootTable.lootTable();
        LootTableEvents.MODIFY.listeners.forEach(l -> l.modifyLootTable(key, builder, source, level.registryAccess()));
        return builder.build();
    }
}
