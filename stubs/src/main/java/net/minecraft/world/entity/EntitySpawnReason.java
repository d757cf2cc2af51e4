// Stand-in for Minecraft.
package net.minecraft.world.entity;

public enum EntitySpawnReason { COMMAND, SPAWN_ITEM_USE }
