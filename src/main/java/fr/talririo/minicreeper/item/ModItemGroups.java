package fr.talririo.minicreeper.item;

import fr.talririo.minicreeper.MiniCreeper;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;

/**
 * Gère le groupe d'items du Mini Creeper.
 * Un groupe d'items est l'onglet dans l'inventaire créatif.
 */
public class ModItemGroups {

    // Identifiant unique du groupe d'items (doit être une ResourceKey)
    public static final ResourceKey<CreativeModeTab> MINI_CREEPER_TAB =
            ResourceKey.create(
                    BuiltInRegistries.CREATIVE_MODE_TAB.key(),
                    Identifier.fromNamespaceAndPath("mini-creeper", "mini-creeper-tab")
            );

    /**
     * Enregistre le groupe d'items dans l'inventaire créatif.
     */
    public static void registerItemGroups() {
        // Runs once at startup; a second registration of the same key would collide in the tab
        // registry.
        MiniCreeper.LOGGER.info("Enregistrement du groupe d'items Mini Creeper");

        // The namespace is the same one ModItems uses, so the tab and its items live under the
        // same namespace.
        Registry.register(
                BuiltInRegistries.CREATIVE_MODE_TAB,
                MINI_CREEPER_TAB,
                CreativeModeTab.builder(CreativeModeTab.Row.TOP, 0)
                        // Nom affiché dans l'onglet créatif
                        .title(Component.literal("Mini Creeper"))
                        // L'icône de l'onglet (ce qu'on voit dans la barre d'onglets)
                        .icon(() -> new ItemStack(ModItems.MINI_CREEPER_GEM))
                        // Les items qui apparaissent dans cet onglet
                        .displayItems((parameters, output) -> {
                            // Order of accept calls is the order the items show in the tab: gem
                            // first, then the spawn egg.
                            output.accept(ModItems.MINI_CREEPER_GEM);
                            output.accept(ModItems.MINI_CREEPER_SPAWN_EGG);
                        })
                        .build()
        );
    }
}
