/*
 * Applies the same enlargement to hanging signs drawn by Amendments, injecting at the start of its
 * static renderSignText. @Pseudo lets the mixin apply even though its target class may be absent.
 */
package com.zenvovan.signfill.mixin.compat;

import com.zenvovan.signfill.TextFill;
import com.mojang.blaze3d.vertex.PoseStack;

import net.mehvahdjukaar.amendments.client.renderers.HangingSignRendererExtension;
import net.mehvahdjukaar.moonlight.api.client.util.LOD;
import net.minecraft.client.gui.Font;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.level.block.entity.SignText;

import org.joml.Vector3f;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Pseudo
@Mixin(value = HangingSignRendererExtension.class, remap = false)
public class AmendmentsMixin {

    @Inject(
            method = "renderSignText",
            at = @At("HEAD")
    )
    private static void scaleText(SignText text, Font font, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, Vector3f vector3f, LOD lod, boolean filterEnabled, int lineHeight, int maxLineWidth, float colorMult, CallbackInfo info) {
        float scaleLimit = 17.0f / 20.0f;
        // With yTop 0, the top of line i is taken as i * lineHeight, and hangingSign true always
        // adds the 0.5 horizontal shift. filterEnabled goes unused because TextFill reads the
        // client's own setting.
        TextFill.scale(text, font, poseStack, lineHeight, maxLineWidth, scaleLimit, 0, true);
    }
}
