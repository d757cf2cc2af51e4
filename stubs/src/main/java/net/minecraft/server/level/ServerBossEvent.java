// Stand-in for Minecraft.
package net.minecraft.server.level;

import java.util.*;
import net.minecraft.network.chat.Component;
import net.minecraft.world.BossEvent;

public class ServerBossEvent extends BossEvent {
    private final List<ServerPlayer> players = new ArrayList<>();

    public ServerBossEvent(UUID id, Component name, BossBarColor color, BossBarOverlay overlay) { super(id, name, color, overlay); }

    /**
     * A player added twice is listed twice here, whereas Minecraft keeps a set.
     */
    public void addPlayer(ServerPlayer player) { players.add(player); player.bossBars.add(this); }

    public void removeAllPlayers() { players.forEach(player -> player.bossBars.remove(this)); players.clear(); }
}
