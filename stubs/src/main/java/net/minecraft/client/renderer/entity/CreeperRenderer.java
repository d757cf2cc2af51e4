// Stand-in for Minecraft.
package net.minecraft.client.renderer.entity;

public class CreeperRenderer {
    /**
     * Empty constructor; nothing is rendered.
     */
    public CreeperRenderer(EntityRendererProvider.Context context) { }
}
