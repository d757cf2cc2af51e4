package fr.talririo.minicreeper.raid;

import fr.talririo.minicreeper.entity.MiniCreeperEntity;
import fr.talririo.minicreeper.entity.ModEntities;
import fr.talririo.minicreeper.item.ModItems;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.BossEvent;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.levelgen.Heightmap;

/**
 * Gère la logique complète des raids de Mini Creeper.
 *
 * Cycle du raid :
 *   1. Le joueur lance le raid (voir RaidTrigger)
 *   2. Les joueurs à moins de 32 blocs deviennent participants
 *   3. Des vagues de mobs apparaissent autour d'un participant
 *   4. Quand tous les mobs sont morts, les participants sont récompensés
 *      et la barre de boss affiche le compte à rebours jusqu'à la prochaine vague
 *   5. Vague renforcée toutes les 3 vagues (mobs plus durs, teinte violette)
 *   6. Le raid continue jusqu'à ce qu'il soit arrêté avec arreterRaid
 */
public class RaidManager {

    /**
     * Rayon autour de l'initiateur dans lequel les joueurs deviennent participants.
     */
    private static final double RAYON_PARTICIPATION = 32.0;

    /**
     * Ticks entre deux vagues (1 seconde = 20 ticks).
     * 60 ticks = 3 secondes (20 × 3).
     */
    private static final int DELAI_ENTRE_VAGUES = 60;

    /**
     * Suit chaque raid actif par l'UUID de son initiateur.
     */
    private static final Map<UUID, RaidData> RAIDS = new HashMap<>();

    /**
     * Associe chaque joueur à l'UUID de son raid pour une recherche rapide.
     */
    private static final Map<UUID, UUID> JOUEUR_VERS_RAID = new HashMap<>();

    /**
     * One per raid; mobsVivants counts down to 0 as mobs die, and totalMobsVague stays fixed for
     * the wave.
     */
    private static class RaidData {
        final List<UUID> participants = new ArrayList<>();
        int vague = 0;
        int mobsVivants = 0;
        int totalMobsVague = 0;           // Pour calculer le pourcentage de progression de la barre de boss

        /**
         * Décompte de ticks jusqu'à la prochaine vague.
         * <= 0 = pas de vague en attente, > 0 = compte à rebours en cours.
         */
        int minuteurProchaineVague = -1;

        /**
         * Barre de boss affichée en haut de l'écran pour tous les participants.
         */
        ServerBossEvent barreDeBoss;
    }

    /**
     * True for any participant, not only the initiator.
     */
    public static boolean estEnRaid(ServerPlayer player) {
        return JOUEUR_VERS_RAID.containsKey(player.getUUID());
    }

    // =========================================================================
    // Démarrage et arrêt du raid
    // =========================================================================

    /**
     * Appelé par RaidTrigger pour démarrer un raid.
     * Enregistre tous les joueurs hors raid dans un rayon de 32 blocs comme participants.
     */
    public static void demarrerRaid(ServerPlayer initiateur) {
        // Only players in the initiator's dimension are considered.
        ServerLevel level = initiateur.level();
        MinecraftServer server = level.getServer();

        // The raid id is the initiator's UUID, so one initiator can own at most one raid at a
        // time.
        RaidData data = new RaidData();
        UUID idRaid = initiateur.getUUID();

        // Collecte tous les joueurs dans le rayon
        for (ServerPlayer joueur : level.players()) {
            // Compares squared distances: 32 blocks gives 1024, avoiding a square root. The
            // initiator is at distance 0 and always joins.
            if (joueur.distanceToSqr(initiateur) <= RAYON_PARTICIPATION * RAYON_PARTICIPATION
                    && !estEnRaid(joueur)) {
                data.participants.add(joueur.getUUID());
                JOUEUR_VERS_RAID.put(joueur.getUUID(), idRaid);
            }
        }

        // Crée la barre de boss affichée pour tous les participants
        data.barreDeBoss = new ServerBossEvent(
                UUID.randomUUID(),
                Component.literal("Raid de Mini Creeper"),
                BossEvent.BossBarColor.RED,
                BossEvent.BossBarOverlay.NOTCHED_10
        );

        // Stored before the first wave spawns, so mob callbacks can find the raid.
        RAIDS.put(idRaid, data);

        // Notifie tous les participants ajoutés
        for (UUID id : data.participants) {
            ServerPlayer joueur = server.getPlayerList().getPlayer(id);
            if (joueur != null) {
                joueur.sendSystemMessage(Component.literal("§c§lLe Raid de Mini Creeper commence !"));
                data.barreDeBoss.addPlayer(joueur);
            }
        }

        // The first wave spawns immediately, around the initiator.
        genererVague(idRaid, data, initiateur);
    }

    /**
     * Arrête le raid du joueur : retire la barre de boss
     * et oublie le raid pour tous ses participants.
     */
    public static void arreterRaid(ServerPlayer player) {
        // Any participant, not only the initiator, can stop the whole raid.
        UUID idRaid = JOUEUR_VERS_RAID.get(player.getUUID());
        if (idRaid == null) {
            player.sendSystemMessage(Component.literal("Tu n'es dans aucun raid."));
            return;
        }

        MinecraftServer server = player.level().getServer();
        // Mobs already spawned stay in the world; their deaths are ignored afterwards because the
        // lookup returns null.
        RaidData data = RAIDS.remove(idRaid);
        if (data != null) {
            data.barreDeBoss.removeAllPlayers();
            for (UUID id : data.participants) {
                JOUEUR_VERS_RAID.remove(id);
                ServerPlayer joueur = server.getPlayerList().getPlayer(id);
                if (joueur != null) {
                    joueur.sendSystemMessage(Component.literal("Le Raid de Mini Creeper a été arrêté."));
                }
            }
        }
    }

    // =========================================================================
    // Génération d'une vague
    // =========================================================================

    private static void genererVague(UUID idRaid, RaidData data, ServerPlayer pointDeReference) {
        // Mob count grows by one per wave: wave 1 has 3, wave 4 has 6.
        data.vague++;
        int nombreDeMobs = 2 + data.vague;
        // Every third wave (3, 6, 9...) is reinforced.
        boolean vagueRenforcee = data.vague % 3 == 0;

        ServerLevel level = pointDeReference.level();
        MinecraftServer server = level.getServer();

        String messageVague = "§6Vague " + data.vague + " ! (" + nombreDeMobs + " Mini Creeper"
                + (vagueRenforcee ? ", renforcés !" : "") + ")";

        for (UUID id : data.participants) {
            ServerPlayer joueur = server.getPlayerList().getPlayer(id);
            if (joueur != null) {
                joueur.sendSystemMessage(Component.literal(messageVague));
            }
        }

        // The counter is reset to the full wave size even if a create call below returns no
        // entity.
        data.mobsVivants = nombreDeMobs;
        data.totalMobsVague = nombreDeMobs;

        // Met à jour la barre de boss pour refléter la vague actuelle.
        data.barreDeBoss.setName(Component.literal("Vague " + data.vague + " — " + nombreDeMobs + " Mini Creeper"));
        data.barreDeBoss.setProgress(1.0f);
        data.barreDeBoss.setColor(vagueRenforcee
                ? BossEvent.BossBarColor.PURPLE
                : BossEvent.BossBarColor.RED);

        double centreX = pointDeReference.getX();
        double centreY = pointDeReference.getY();
        double centreZ = pointDeReference.getZ();

        for (int i = 0; i < nombreDeMobs; i++) {
            // Répartit les mobs uniformément en cercle (7 à 13 blocs autour du joueur)
            double angle = (2 * Math.PI / nombreDeMobs) * i;
            // Distance is uniform between 7 and 13 blocks; angles are evenly spaced, e.g. 3 mobs
            // at 0°, 120° and 240°.
            double distance = 7.0 + level.getRandom().nextDouble() * 6.0;
            double x = centreX + Math.cos(angle) * distance;
            double z = centreZ + Math.sin(angle) * distance;

            // Trouve la hauteur du sol autour du joueur pour éviter que les mobs spawns dans le vide
            BlockPos posSol = level.getHeightmapPos(
                    Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                    BlockPos.containing(x, centreY, z)
            );

            // Spawned with the COMMAND reason so normal spawn rules do not apply.
            if (ModEntities.MINI_CREEPER.create(level, EntitySpawnReason.COMMAND)
                    instanceof MiniCreeperEntity mob) {
                // The Y comes from the heightmap, so the mob stands on the top surface, even if
                // the player is underground.
                mob.snapTo(x, posSol.getY(), z, level.getRandom().nextFloat() * 360f, 0f);
                mob.definirMobDeRaid(idRaid);
                if (vagueRenforcee) {
                    mob.definirVagueDifficile(true);
                }
                level.addFreshEntity(mob);
            }
        }

        // Particules au centre réel du joueur
        level.sendParticles(ParticleTypes.ANGRY_VILLAGER,
                centreX, centreY + 1.0, centreZ, 10, 1.0, 1.0, 1.0, 0.1);
    }

    // =========================================================================
    // Mort des mobs
    // =========================================================================

    /**
     * Appelé à la mort d'un mob de raid.
     */
    public static void surMortMobDeRaid(MiniCreeperEntity mob) {
        // Mobs with no raid owner are ignored.
        UUID idRaid = mob.getProprietaireRaid();
        if (idRaid == null) return;

        RaidData data = RAIDS.get(idRaid);
        // Raid already stopped: nothing to count.
        if (data == null) return;

        // The counter can go below zero; progress is clamped to 0 just after.
        data.mobsVivants--;
        float progres = data.totalMobsVague > 0
                ? (float) data.mobsVivants / data.totalMobsVague
                : 0f;
        // Progress shows the remaining share: 2 of 5 alive gives 0.4.
        data.barreDeBoss.setProgress(Math.max(0f, progres));

        // Only the death that brings the counter to zero ends the wave.
        if (data.mobsVivants == 0) {
            // Rewards go to all participants who are online, wherever they are.
            recompenserParticipants(data, ((ServerLevel) mob.level()).getServer());
            // La vague vient de se terminer — toujours afficher le compte à rebours
            data.minuteurProchaineVague = DELAI_ENTRE_VAGUES;
            data.barreDeBoss.setColor(BossEvent.BossBarColor.YELLOW);
        }
    }

    private static void recompenserParticipants(RaidData data, MinecraftServer server) {
        // Reinforced waves give 2 gems, the others give 1.
        int nombreDeGemmes = (data.vague % 3 == 0) ? 2 : 1;
        for (UUID id : data.participants) {
            ServerPlayer joueur = server.getPlayerList().getPlayer(id);
            if (joueur != null) {
                ItemStack gemmes = new ItemStack(ModItems.MINI_CREEPER_GEM, nombreDeGemmes);
                // If the inventory is full, the stack is dropped at the player's feet.
                if (!joueur.addItem(gemmes)) {
                    joueur.drop(gemmes, false);
                }
                joueur.sendSystemMessage(
                        Component.literal("§aRécompense : +" + nombreDeGemmes + " Gemme(s) de Mini Creeper")
                );
            }
        }
    }

    // =========================================================================
    // Recherche du participant le plus proche
    // =========================================================================

    /**
     * Retourne le participant vivant le plus proche du mob, dans le même monde,
     * ou null si aucun n'est trouvé.
     */
    public static ServerPlayer trouverParticipantLePlusProche(UUID idRaid, MiniCreeperEntity mob) {
        // Returns null if the raid is over or the mob is not on the server.
        RaidData data = RAIDS.get(idRaid);
        if (data == null || !(mob.level() instanceof ServerLevel level)) return null;

        ServerPlayer plusProche = null;
        double meilleureDistanceCarree = Double.MAX_VALUE;

        for (UUID id : data.participants) {
            ServerPlayer joueur = level.getServer().getPlayerList().getPlayer(id);
            // Only alive players in the mob's dimension are candidates; offline participants are
            // skipped.
            if (joueur != null && joueur.isAlive() && joueur.level() == mob.level()) {
                double distanceCarree = mob.distanceToSqr(joueur);
                if (distanceCarree < meilleureDistanceCarree) {
                    meilleureDistanceCarree = distanceCarree;
                    plusProche = joueur;
                }
            }
        }

        return plusProche;
    }

    // =========================================================================
    // Boucle de temps pour le compte à rebours des vagues
    // =========================================================================

    /**
     * Appelé à chaque tick du serveur.
     * Met à jour le compte à rebours et déclenche la prochaine vague quand le temps est écoulé.
     */
    public static void tick(MinecraftServer server) {
        // Iterates over a copy of the keys, since genererVague may run inside the loop.
        List<UUID> idsDesRaids = new ArrayList<>(RAIDS.keySet());

        for (UUID idRaid : idsDesRaids) {
            RaidData data = RAIDS.get(idRaid);
            if (data == null) continue;
            // A value of -1 or 0 means no countdown is running.
            if (data.minuteurProchaineVague <= 0) continue;

            data.minuteurProchaineVague--;

            // Rounds up: from 59 ticks down to 40 it shows 3s, and at 0 it shows 1s.
            int secondesRestantes = (data.minuteurProchaineVague / 20) + 1;
            data.barreDeBoss.setName(Component.literal(
                    "Vague " + data.vague + " terminée — Prochaine vague dans " + secondesRestantes + "s"
            ));
            // The bar fills from 0 to 1 as the countdown runs.
            data.barreDeBoss.setProgress(1.0f - (float) data.minuteurProchaineVague / DELAI_ENTRE_VAGUES);

            if (data.minuteurProchaineVague == 0) {
                // The wave spawns around the first participant found online, not necessarily the
                // initiator.
                ServerPlayer pointDeReference = trouverUnParticipantEnLigne(server, data);
                if (pointDeReference != null) {
                    genererVague(idRaid, data, pointDeReference);
                }
                // Set after genererVague so no countdown is left running. If no one is online the
                // wave is skipped, and the raid stays with no timer until it is stopped.
                data.minuteurProchaineVague = -1;
            }
        }
    }

    /**
     * Retourne n'importe quel participant connecté pour le point de référence de la vague actuelle.
     */
    private static ServerPlayer trouverUnParticipantEnLigne(MinecraftServer server, RaidData data) {
        // Follows join order, so the initiator is picked only if they come first in the list and
        // are online.
        for (UUID id : data.participants) {
            ServerPlayer joueur = server.getPlayerList().getPlayer(id);
            if (joueur != null) return joueur;
        }
        return null;
    }
}
