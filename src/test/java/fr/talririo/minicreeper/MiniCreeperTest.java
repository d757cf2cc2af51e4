/*
 * Drives the mod through server-side calls and checks what the registries, the level and the
 * players end up holding: registration, the spawn egg, the creative tab, chest loot, explosion
 * size and damage, spawner drops, and the raid from its start through waves, rewards and the stop
 * command. Helpers place crouching players holding gems near the origin, use the held item on the
 * block at sol, list the Mini Creepers, and kill them all before advancing the server a given
 * number of ticks. Raid tests end by stopping the raid.
 */
package fr.talririo.minicreeper;

import static fr.talririo.minicreeper.entity.ModEntities.MINI_CREEPER;
import static fr.talririo.minicreeper.item.ModItems.*;
import static net.fabricmc.fabric.api.loot.v3.LootTableSource.*;
import static net.minecraft.world.InteractionHand.MAIN_HAND;
import static net.minecraft.world.InteractionResult.*;
import static net.minecraft.world.level.storage.loot.BuiltInLootTables.*;
import static org.junit.jupiter.api.Assertions.*;

import fr.talririo.minicreeper.entity.MiniCreeperEntity;
import fr.talririo.minicreeper.mixin.CreeperAccessor;
import java.util.List;
import java.util.stream.IntStream;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.fabric.api.loot.v3.LootTableSource;
import net.minecraft.core.*;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.*;
import net.minecraft.util.RandomSource;
import net.minecraft.world.BossEvent.BossBarColor;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.item.*;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.phys.BlockHitResult;
import org.junit.jupiter.api.Test;

class MiniCreeperTest {
    /**
     * JUnit builds a new test instance for each test method, so every test starts with its own
     * server and level.
     */
    private final MinecraftServer server = new MinecraftServer();
    private final ServerLevel level = server.overworld();
    /**
     * Players are placed at y 41, one block above this position, so item use targets the block
     * under them.
     */
    private final BlockPos sol = new BlockPos(0, 40, 0);

    // Accroupi sous terre, sur sol
    private ServerPlayer joueur(double x, int gemmes) {
        // The name is built from the double x, so joueur(0, ...) is named j0.0; players at
        // different x get different names.
        ServerPlayer joueur = new ServerPlayer(level, "j" + x);
        joueur.snapTo(x, 41, 0, 0f, 0f);
        joueur.setItemInHand(MAIN_HAND, new ItemStack(MINI_CREEPER_GEM, gemmes));
        joueur.setShiftKeyDown(true);
        server.getPlayerList().placeNewPlayer(joueur);
        return joueur;
    }

    private Object clic(ServerPlayer joueur) {
        return joueur.useItemOn(MAIN_HAND, new BlockHitResult(sol));
    }

    private List<MiniCreeperEntity> mobs() {
        return level.entities.stream().filter(MiniCreeperEntity.class::isInstance).map(MiniCreeperEntity.class::cast).toList();
    }

    private void tuerPuisAttendre(ServerPlayer joueur, int ticks) {
        // 20 damage matches a Creeper's 20 health, and as a player attack the kill is credited to
        // joueur; the ticks that follow run the countdown to the next wave.
        mobs().forEach(mob -> mob.hurtServer(level, level.damageSources().playerAttack(joueur), 20));
        for (int i = 0; i < ticks; i++) server.tickServer();
    }

    private void arreterraid(ServerPlayer joueur) {
        server.getCommands().performPrefixedCommand(joueur.createCommandSourceStack(), "/arreterraid");
    }

    private static Identifier id(String chemin) {
        return Identifier.fromNamespaceAndPath("mini-creeper", chemin);
    }

    @Test
    void demarrage() {
        // The item path uses hyphens and the entity path an underscore; each must match the id the
        // mod registers.
        assertSame(MINI_CREEPER_GEM, BuiltInRegistries.ITEM.getValue(id("mini-creeper-gem")));
        assertSame(MINI_CREEPER, BuiltInRegistries.ENTITY_TYPE.getValue(id("mini_creeper")));
        assertNotNull(EntityRendererRegistry.PROVIDERS.get(MINI_CREEPER));
    }

    @Test
    void oeufDApparition() {
        ServerPlayer joueur = joueur(0, 0);
        joueur.setItemInHand(MAIN_HAND, new ItemStack(MINI_CREEPER_SPAWN_EGG));
        assertEquals(SUCCESS, clic(joueur));
        // The mob appears on top of the clicked block: sol is at y 40, so y 41.
        assertEquals(41, mobs().get(0).getY());
    }

    @Test
    void ongletCreatif() {
        CreativeModeTab onglet = BuiltInRegistries.CREATIVE_MODE_TAB.getValue(id("mini-creeper-tab"));
        assertTrue(onglet.getIconItem().is(MINI_CREEPER_GEM));
        assertEquals(List.of(MINI_CREEPER_GEM, MINI_CREEPER_SPAWN_EGG), onglet.getDisplayItems().stream().map(ItemStack::getItem).toList());
    }

    private long gemmesSur1000Coffres(ResourceKey<LootTable> table, LootTableSource source) {
        RandomSource aleatoire = RandomSource.create(7L);
        // The fixed seed 7 makes the count repeatable; size() counts stacks, so this sums gem
        // stacks over 1000 rolls, not gem items.
        return IntStream.range(0, 1000).mapToLong(i -> server.getLootTable(table, source).getRandomItems(aleatoire).size()).sum();
    }

    @Test
    void butin() {
        // 300 ± 45 out of 1000 rolls means a rate between 25.5 and 34.5 percent per chest.
        assertEquals(300, gemmesSur1000Coffres(SIMPLE_DUNGEON, VANILLA), 45);
        assertEquals(300, gemmesSur1000Coffres(TRIAL_CHAMBERS_REWARD_COMMON, VANILLA), 45);
        // Counts cannot be negative, so a zero sum means neither the data-pack dungeon table nor
        // the vanilla igloo chest yields any stack.
        assertEquals(0, gemmesSur1000Coffres(SIMPLE_DUNGEON, DATA_PACK)
                + gemmesSur1000Coffres(ResourceKey.create(Registries.LOOT_TABLE, Identifier.withDefaultNamespace("chests/igloo_chest")), VANILLA));
    }

    @Test
    void explosionsEtDegats() {
        // The Mini Creeper at x 0 and the ordinary Creeper at x 100 sit far apart, so each
        // explosion reaches only the players beside it.
        MiniCreeperEntity mini = (MiniCreeperEntity) MINI_CREEPER.create(level, null);
        Creeper creeper = new Creeper(null, level);
        mini.snapTo(0, 41, 0, 0f, 0f);
        creeper.snapTo(100, 41, 0, 0f, 0f);
        List<ServerPlayer> joueurs = List.of(joueur(0, 0), joueur(1, 0), joueur(103, 0));
        for (Creeper c : List.of(mini, creeper)) {
            // The Mini Creeper is added first, so its explosion is index 0 in level.explosions.
            level.addFreshEntity(c);
            c.ignite();
        }
        // 30 ticks let both lit fuses run out.
        for (int i = 0; i < 30; i++) server.tickServer();
        ServerLevel.Explosion petite = level.explosions.get(0), ordinaire = level.explosions.get(1);
        assertEquals(List.of(ParticleTypes.EXPLOSION, ParticleTypes.EXPLOSION, true), List.of(petite.smallParticle(), petite.largeParticle(), petite.blockParticles().isEmpty()));
        assertEquals(List.of(ParticleTypes.EXPLOSION_EMITTER, false), List.of(ordinaire.largeParticle(), ordinaire.blockParticles().isEmpty()));
        // Rayon 1 : 15 plafonné à 7, 6,25 inchangé ; rayon 3, d'un creeper ordinaire : 16,75 inchangé
        assertEquals(List.of(13f, 13.75f, 3.25f), joueurs.stream().map(ServerPlayer::getHealth).toList());
    }

    private long spawnersLaches(Item pioche, int toucherDeSoie) {
        ItemStack outil = new ItemStack(pioche);
        outil.enchant(new Holder.Reference<>(Enchantments.SILK_TOUCH), toucherDeSoie);
        ((SpawnerBlock) Blocks.SPAWNER).spawnAfterBreak(Blocks.SPAWNER.defaultBlockState(), level, sol, outil, true);
        // level.drops accumulates within a test, so each result also counts spawners from every
        // earlier break.
        return level.drops.stream().filter(pile -> pile.is(Items.SPAWNER)).count();
    }

    @Test
    void spawner() {
        assertEquals(0, spawnersLaches(Items.STONE_PICKAXE, 1) + spawnersLaches(Items.DIAMOND_PICKAXE, 0));
        // Because drops accumulate, 1 here means only the diamond pickaxe with Silk Touch dropped
        // a spawner.
        assertEquals(1, spawnersLaches(Items.DIAMOND_PICKAXE, 1));
        // Three breaks have been made by now; 45 is three times 15.
        assertTrue(level.experience >= 3 * 15);
    }

    @Test
    void lancementDuRaid() {
        // proche at exactly 32 blocks gets the boss bar and loin at 33 does not, which pins the
        // participation range.
        ServerPlayer initiateur = joueur(0, 20), proche = joueur(32, 0), loin = joueur(33, 0);
        level.setBlock(sol, Blocks.SPAWNER.defaultBlockState(), 3);
        assertEquals(PASS, clic(initiateur));
        level.setBlock(sol, Blocks.STONE.defaultBlockState(), 3);
        // proche holds no gems and fails; initiateur starts the raid; a second click fails while
        // it runs.
        assertEquals(List.of(FAIL, SUCCESS, FAIL), List.of(clic(proche), clic(initiateur), clic(initiateur)));
        assertEquals(List.of("Il te faut 15 Gemmes de Mini Creeper pour lancer un raid !", "Un raid est déjà en cours !"),
                List.of(proche.overlay.get(0), initiateur.overlay.get(0)));
        // 20 gems minus the 15 spent leaves 5; the first wave has 3 mobs.
        assertEquals(List.of(5, 1, 0, 3), List.of(initiateur.getItemInHand(MAIN_HAND).getCount(), proche.bossBars.size(), loin.bossBars.size(), mobs().size()));
        for (MiniCreeperEntity mob : mobs()) {
            double distance = Math.hypot(mob.getX(), mob.getZ());
            // Spawn distance is measured horizontally from the initiator at the origin.
            assertTrue(distance >= 7 && distance <= 13 && mob.getY() == ServerLevel.SURFACE);
        }
        arreterraid(initiateur);
    }

    @Test
    void vaguesEtRecompenses() {
        ServerPlayer initiateur = joueur(0, 30), autre = joueur(20, 0);
        // Starting, stopping and starting again shows a stopped raid lets a new one begin; 30 gems
        // cover two starts of 15.
        clic(initiateur);
        arreterraid(initiateur);
        clic(initiateur);
        // One tick lets each mob run its AI step and pick a target.
        server.tickServer();
        mobs().forEach(mob -> assertSame(mob.distanceToSqr(initiateur) < mob.distanceToSqr(autre) ? initiateur : autre, mob.getTarget()));
        // After 59 ticks autre already holds one reward item, and the next wave has not appeared
        // yet.
        tuerPuisAttendre(initiateur, 59);
        assertEquals(List.of(1, 0), List.of(autre.inventory.get(0).getCount(), mobs().size()));
        assertEquals(BossBarColor.YELLOW, autre.bossBars.get(0).getColor());
        // The 60th tick after the kills brings wave 2, with 4 mobs.
        tuerPuisAttendre(initiateur, 1);
        assertEquals(4, mobs().size());
        // Wave 3 follows 60 ticks after wave 2 is cleared; its purple bar and explosion radius 2
        // mark the harder wave.
        tuerPuisAttendre(initiateur, 60);
        assertEquals(BossBarColor.PURPLE, autre.bossBars.get(0).getColor());
        mobs().forEach(mob -> assertEquals(2, ((CreeperAccessor) mob).miniCreeper$getExplosionRadius()));
        // The reward for clearing wave 3 arrives with no ticks, right after the kills.
        tuerPuisAttendre(initiateur, 0);
        assertEquals(List.of(1, 1, 2), initiateur.inventory.stream().map(ItemStack::getCount).toList());
        arreterraid(initiateur);
    }

    @Test
    void arretDuRaid() {
        ServerPlayer initiateur = joueur(0, 14), autre = joueur(5, 0);
        // Creative mode lets 14 gems, one short of 15, start the raid without spending any.
        initiateur.getAbilities().instabuild = true;
        clic(initiateur);
        assertEquals(14, initiateur.getItemInHand(MAIN_HAND).getCount());
        // autre, 5 blocks away, is a participant: the first command stops the raid for everyone,
        // the second finds none.
        arreterraid(autre);
        arreterraid(autre);
        assertTrue(initiateur.chat.contains("Le Raid de Mini Creeper a été arrêté.") && initiateur.bossBars.isEmpty());
        assertTrue(autre.chat.contains("Tu n'es dans aucun raid."));
    }
}
