package net.minecraft.client.renderer.blockentity;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.SignText;

/** Stand-in for the game's sign renderer; it draws nothing. */
public class SignRenderer {
    private final Font font = Minecraft.getInstance().font;

    public void renderSignText(BlockPos pos, SignText text, PoseStack poseStack, MultiBufferSource buffer, int packedLight, int lineHeight, int maxLineWidth, boolean isFrontText) {
        // Only calls hasGlowingText; the game's method also positions and draws each line.
        text.hasGlowingText();
    }
}
