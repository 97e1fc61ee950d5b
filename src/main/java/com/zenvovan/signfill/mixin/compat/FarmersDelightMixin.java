/*
 * Brings the fill to Farmers Delight canvas signs, hooking the same point as the vanilla mixin.
 * The font comes from the client instance rather than a shadowed field.
 */
package com.zenvovan.signfill.mixin.compat;

import com.zenvovan.signfill.TextFill;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.SignText;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import vectorwing.farmersdelight.client.renderer.CanvasSignRenderer;

@Pseudo
@Mixin(value = CanvasSignRenderer.class)
public abstract class FarmersDelightMixin {
    /**
     * Shadows the renderer's own vertical offset; remap false keeps the name unmapped.
     */
    @Shadow(remap = false)
    public abstract int getCustomVerticalOffset();

    @Inject(
            method = "renderSignText",
            at = @At(value = "INVOKE", target = "Lnet/minecraft/world/level/block/entity/SignText;hasGlowingText()Z")
    )
    private void scaleText(BlockPos pos, SignText text, PoseStack poseStack, MultiBufferSource multiBufferSource, int light, int lineHeight, int maxLineWidth, boolean front, CallbackInfo info) {
        float scaleLimit = 17.0f / 20.0f;
        // The custom offset is added to yTop, which lowers both computed centre values by it: with
        // lineHeight 10 and an offset of 3, yTop is 23.
        TextFill.scale(text, Minecraft.getInstance().font, poseStack, lineHeight, maxLineWidth, scaleLimit, 2 * lineHeight + getCustomVerticalOffset(), false);
    }
}
