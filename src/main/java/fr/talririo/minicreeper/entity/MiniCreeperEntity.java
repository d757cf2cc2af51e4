package fr.talririo.minicreeper.entity;

import fr.talririo.minicreeper.mixin.CreeperAccessor;
import fr.talririo.minicreeper.raid.RaidManager;

import java.util.UUID;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.level.Level;

/**
 * Le Mini Creeper : explose avec un rayon de 1 (2 pendant une vague renforcée).
 */
public class MiniCreeperEntity extends Creeper {

    /**
     * UUID du raid auquel appartient ce mob, ou null hors raid.
     */
    private UUID proprietaireRaid;

    /**
     * Set here so that every mini creeper starts at radius 1, whether it comes from a spawn egg or
     * a raid; a plain creeper has 3.
     */
    public MiniCreeperEntity(EntityType<? extends Creeper> type, Level level) {
        super(type, level);
        ((CreeperAccessor) this).miniCreeper$setExplosionRadius(1);
    }

    public void definirMobDeRaid(UUID idRaid) {
        this.proprietaireRaid = idRaid;
    }

    public UUID getProprietaireRaid() {
        return proprietaireRaid;
    }

    /**
     * Passing false sets the radius back to 1.
     */
    public void definirVagueDifficile(boolean difficile) {
        ((CreeperAccessor) this).miniCreeper$setExplosionRadius(difficile ? 2 : 1);
    }

    /**
     * Runs for every mini creeper, raid or not, so surMortMobDeRaid also receives mobs whose owner
     * is null.
     */
    @Override
    public void die(DamageSource source) {
        super.die(source);
        RaidManager.surMortMobDeRaid(this);
    }

    /**
     * Runs each server tick, so the nearest participant replaces any target the creeper's own
     * goals chose; if none is found, the current target stays.
     */
    @Override
    protected void customServerAiStep(ServerLevel level) {
        super.customServerAiStep(level);
        // Un mob de raid vise le participant le plus proche
        if (proprietaireRaid != null) {
            ServerPlayer cible = RaidManager.trouverParticipantLePlusProche(proprietaireRaid, this);
            if (cible != null) {
                setTarget(cible);
            }
        }
    }
}
