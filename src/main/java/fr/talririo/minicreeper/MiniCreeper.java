package fr.talririo.minicreeper;

import com.mojang.brigadier.Command;

import fr.talririo.minicreeper.entity.ModEntities;
import fr.talririo.minicreeper.item.ModItemGroups;
import fr.talririo.minicreeper.item.ModItems;
import fr.talririo.minicreeper.loot.ModLootTables;
import fr.talririo.minicreeper.raid.RaidManager;
import fr.talririo.minicreeper.raid.RaidTrigger;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.commands.Commands;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Point d'entrée principal du mod Mini Creeper.
 */
public class MiniCreeper implements ModInitializer {

    public static final Logger LOGGER = LoggerFactory.getLogger("mini-creeper");

    /**
     * Each registration call runs once here, in this order; the entity must come before ModItems
     * (see below).
     */
    @Override
    public void onInitialize() {
        // L'entité d'abord : l'œuf d'apparition de ModItems s'y lie
        ModEntities.registerModEntities();
        ModItems.registerModItems();
        ModItemGroups.registerItemGroups();
        ModLootTables.register();
        RaidTrigger.register();

        // Compte à rebours entre les vagues, à chaque tick du serveur
        ServerTickEvents.END_SERVER_TICK.register(RaidManager::tick);

        // /arreterraid : arrête le raid du joueur qui tape la commande
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) ->
                dispatcher.register(Commands.literal("arreterraid")
                        .executes(context -> {
                            // From a source that is not a player this throws, so the command fails
                            // and no raid is stopped.
                            RaidManager.arreterRaid(context.getSource().getPlayerOrException());
                            // Returned even when the player had no raid; arreterRaid reports that
                            // case itself.
                            return Command.SINGLE_SUCCESS;
                        })));
    }
}
