package fr.talririo.minicreeper.mixin;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SpawnerBlock;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Permet de récupérer un bloc de générateur (spawner) en le cassant
 * avec une pioche en fer, en diamant ou en netherite ET le Toucher de soie (Silk Touch).
 *
 * Sans ce mixin, casser un générateur ne donne que des expériences.
 */
@Mixin(SpawnerBlock.class)
public class SpawnerBlockMixin {

    /**
     * Injected at HEAD without cancelling, so the vanilla experience drop still runs afterwards.
     */
    @Inject(
            method = "spawnAfterBreak",
            at = @At("HEAD")
    )
    private void miniCreeper$dropSpawnerAvecOutilEtSoie(
            BlockState state,
            ServerLevel level,
            BlockPos pos,
            ItemStack tool,
            boolean dropExperience,
            CallbackInfo ci
    ) {
        // Only these three pickaxes qualify; stone, golden and wooden ones never drop the spawner.
        boolean outilAssezBon = tool.is(Items.IRON_PICKAXE)
                || tool.is(Items.DIAMOND_PICKAXE)
                || tool.is(Items.NETHERITE_PICKAXE);

        // getOrThrow throws if the enchantment registry lacks Silk Touch.
        Holder<Enchantment> toucherDeSoie = level.registryAccess()
                .lookupOrThrow(Registries.ENCHANTMENT)
                .getOrThrow(Enchantments.SILK_TOUCH);

        // Any enchantment level above zero counts.
        boolean aToucherDeSoie = EnchantmentHelper.getItemEnchantmentLevel(toucherDeSoie, tool) > 0;

        // Si l'outil est bon ET qu'il a le toucher de soie, on drop le générateur
        if (outilAssezBon && aToucherDeSoie) {
            // The popped spawner is a plain block item, with no mob type kept from the broken one.
            Block.popResource(level, pos, new ItemStack(Items.SPAWNER));
        }

        // La xp est gérée nativement par Minecraft via spawnAfterBreak (dropExperience=true)
        // On n'a pas besoin de la gérer manuellement ici
    }
}
