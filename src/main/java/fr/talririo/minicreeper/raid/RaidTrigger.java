/*
 * Registers a block-use listener that starts a Mini Creeper raid when a sneaking player
 * right-clicks a non-spawner block with gems in the main hand. Cheap checks come first (hand,
 * sneaking, held item, target block). On the server it then refuses a player already in a raid,
 * requires the gem cost outside creative mode, consumes it and hands off to
 * RaidManager.demarrerRaid.
 */
package fr.talririo.minicreeper.raid;

import fr.talririo.minicreeper.item.ModItems;

import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;

/**
 * Gère le déclenchement du raid via un clic droit accroupi sur un bloc
 * (autre qu'un spawner) avec des Gemmes de Mini Creeper en main.
 */
public class RaidTrigger {

    /**
     * Gems taken from the held stack per raid; only that one stack counts, not gems elsewhere in
     * the inventory.
     */
    private static final int COUT_EN_GEMMES = 15;

    public static void register() {
        UseBlockCallback.EVENT.register((player, world, hand, hitResult) -> {
            if (hand != InteractionHand.MAIN_HAND || !player.isShiftKeyDown()) {
                return InteractionResult.PASS;
            }

            ItemStack heldItem = player.getItemInHand(hand);

            if (!heldItem.is(ModItems.MINI_CREEPER_GEM)) {
                return InteractionResult.PASS;
            }

            if (world.getBlockState(hitResult.getBlockPos()).is(Blocks.SPAWNER)) {
                return InteractionResult.PASS;
            }

            // The client stops here with SUCCESS; only the server side checks the cost and starts
            // the raid.
            if (world.isClientSide()) {
                return InteractionResult.SUCCESS;
            }

            if (player instanceof ServerPlayer serverPlayer) {
                if (RaidManager.estEnRaid(serverPlayer)) {
                    player.sendOverlayMessage(Component.literal("Un raid est déjà en cours !"));
                    return InteractionResult.FAIL;
                }

                // instabuild is true in creative mode, where no gems are needed or taken; a
                // survival player holding 14 gems is refused, one holding 20 keeps 5.
                if (!player.getAbilities().instabuild && heldItem.getCount() < COUT_EN_GEMMES) {
                    player.sendOverlayMessage(
                            Component.literal("Il te faut " + COUT_EN_GEMMES + " Gemmes de Mini Creeper pour lancer un raid !")
                    );
                    return InteractionResult.FAIL;
                }

                if (!player.getAbilities().instabuild) {
                    heldItem.shrink(COUT_EN_GEMMES);
                }

                RaidManager.demarrerRaid(serverPlayer);
                return InteractionResult.SUCCESS;
            }

            return InteractionResult.PASS;
        });
    }
}
