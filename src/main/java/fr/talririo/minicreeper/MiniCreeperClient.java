package fr.talririo.minicreeper;

import fr.talririo.minicreeper.entity.ModEntities;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.minecraft.client.renderer.entity.CreeperRenderer;

/**
 * Point d'entrée client : le Mini Creeper s'affiche avec le rendu du Creeper.
 */
public class MiniCreeperClient implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
        // Client entrypoint only; the mini creeper reuses the creeper's renderer, so it needs no
        // model or texture of its own.
        EntityRendererRegistry.register(ModEntities.MINI_CREEPER, CreeperRenderer::new);
    }
}
