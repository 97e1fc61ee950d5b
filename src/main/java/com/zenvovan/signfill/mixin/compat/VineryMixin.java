/*
 * Scales a mod sign renderer's text by calling TextFill.scale with the sign's text, the client
 * font and the pose stack, just before the renderer checks whether the text glows.
 */
package com.zenvovan.signfill.mixin.compat;

import com.zenvovan.signfill.TextFill;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.SignText;
import net.satisfy.vinery.client.render.block.ModHangingSignRenderer;
import net.satisfy.vinery.client.render.block.ModSignRenderer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Pseudo
@Mixin(value = ModSignRenderer.class, remap = false)
public class VineryMixin {
    /**
     * remap stays true only for the target, because SignText is a Minecraft class while the mod
     * renderer's own names are not remapped.
     */
    @Inject(method = "renderSignText", at = @At(value = "INVOKE", target = "Lnet/minecraft/world/level/block/entity/SignText;hasGlowingText()Z", remap = true))
    private void scaleText(BlockPos blockPos, SignText signText, PoseStack poseStack, MultiBufferSource multiBufferSource, int light, int lineHeight, int maxWidth, boolean front, CallbackInfo ci) {
        float scaleLimit = 0.85f;
        // hanging signs use a fixed text width of 60 instead of the renderer's max width
        int lineWidth = (Object)this instanceof ModHangingSignRenderer ? 60 : maxWidth;
        // The line height is passed twice, as given and doubled; with lineHeight 10 that gives 10
        // and 20.
        TextFill.scale(signText, Minecraft.getInstance().font, poseStack, lineHeight, lineWidth, scaleLimit, 2*lineHeight, false);
    }
}
