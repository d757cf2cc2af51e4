// Stand-in for Minecraft.
package net.minecraft.world.level;

public abstract class BaseSpawner {
    private int minSpawnDelay = 200;
    private int maxSpawnDelay = 800;
    private int spawnCount = 4;
    private int maxNearbyEntities = 6;
}
