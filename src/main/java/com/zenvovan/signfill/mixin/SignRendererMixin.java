/*
 * Injects into vanilla renderSignText just before its hasGlowingText call, so the PoseStack
 * changes made by TextFill apply to the sign lines drawn afterwards.
 */
package com.zenvovan.signfill.mixin;

import com.zenvovan.signfill.TextFill;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.gui.Font;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.SignRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.SignText;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = SignRenderer.class)
public class SignRendererMixin {
    @Shadow @Final private Font font;

    @Inject(
            method = "renderSignText",
            at = @At(value = "INVOKE", target = "Lnet/minecraft/world/level/block/entity/SignText;hasGlowingText()Z")
    )
    private void scaleText(BlockPos pos, SignText text, PoseStack poseStack, MultiBufferSource multiBufferSource, int light, int lineHeight, int maxLineWidth, boolean front, CallbackInfo info) {
        // The widest line may fill at most 85% of maxLineWidth.
        float scaleLimit = 17.0f / 20.0f;
        // yTop is twice lineHeight: with lineHeight 10 and four lines, the box centre is 15 - 20 +
        // h/2, that is h/2 - 5.
        TextFill.scale(text, this.font, poseStack, lineHeight, maxLineWidth, scaleLimit, 2 * lineHeight, false);
    }
}
