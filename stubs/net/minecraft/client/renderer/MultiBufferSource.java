package net.minecraft.client.renderer;

/** Stand-in for the game's MultiBufferSource. */
public interface MultiBufferSource {
}
