package net.satisfy.vinery.client.render.block;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.SignText;

/** Stand-in for a mod's sign renderer; it draws nothing. */
public class ModSignRenderer {
    public void renderSignText(BlockPos pos, SignText text, PoseStack poseStack, MultiBufferSource buffer, int packedLight, int lineHeight, int maxLineWidth, boolean isFrontText) {
        text.hasGlowingText();
    }
}
