// The start: plays the host's part of a short raid on the stand-in server and prints what each player is shown.
package host;

import static net.minecraft.world.InteractionHand.MAIN_HAND;

import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.BlockHitResult;

public final class Example {
    public static void main(String[] args) {
        MinecraftServer server = new MinecraftServer();
        ServerLevel level = server.overworld();
        List<ServerPlayer> players = List.of(new ServerPlayer(level, "Alice"), new ServerPlayer(level, "Bruno"), new ServerPlayer(level, "Chloe"));
        for (int i = 0; i < 3; i++) {
            players.get(i).snapTo(new int[] {0, 3, 50}[i], ServerLevel.SURFACE, 0, 0f, 0f);
            server.getPlayerList().placeNewPlayer(players.get(i));
        }
        ServerPlayer alice = players.get(0);
        alice.setItemInHand(MAIN_HAND, new ItemStack(BuiltInRegistries.ITEM.getValue(Identifier.fromNamespaceAndPath("mini-creeper", "mini-creeper-gem")), 20));
        alice.setShiftKeyDown(true);
        BlockPos stone = new BlockPos(0, ServerLevel.SURFACE - 1, 0);
        level.setBlock(stone, Blocks.STONE.defaultBlockState(), 3);
        show("Alice (x 0; Bruno x 3, Chloe x 50) crouch-uses 20 gems on stone: " + alice.useItemOn(MAIN_HAND, new BlockHitResult(stone)), players);
        server.tickServer();
        for (Mob mob : level.entities.stream().filter(Mob.class::isInstance).map(Mob.class::cast).toList()) {
            System.out.printf("  Mini Creeper %.1f blocks away, y %.0f, targets %s%n", Math.sqrt(mob.distanceToSqr(alice)), mob.getY(), ((ServerPlayer) mob.getTarget()).getScoreboardName());
            mob.hurtServer(level, level.damageSources().playerAttack(alice), 20);
        }
        show("Alice kills them", players);
        for (int tick = 1; tick <= 60; tick++) {
            server.tickServer();
            if (tick % 20 == 0) show(tick + " ticks later: " + (level.entities.size() - 3) + " Mini Creepers", players);
        }
        server.getCommands().performPrefixedCommand(players.get(1).createCommandSourceStack(), "/arreterraid");
        show("Bruno types /arreterraid", players);
    }

    private static void show(String step, List<ServerPlayer> players) {
        System.out.println("> " + step);
        for (ServerPlayer player : players) {
            int gems = player.getItemInHand(MAIN_HAND).getCount() + player.inventory.stream().mapToInt(ItemStack::getCount).sum();
            System.out.println("  " + player.getScoreboardName() + ": " + gems + " gems, chat " + player.chat + ", overlay " + player.overlay);
            player.bossBars.forEach(bar -> System.out.printf("    boss bar \"%s\" %.2f %s%n", bar.getName().getString(), bar.getProgress(), bar.getColor()));
            player.chat.clear();
            player.overlay.clear();
        }
    }
}
