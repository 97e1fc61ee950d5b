/*
 * Scales the text on Supplementaries sign posts, injecting before any TextUtil.renderLine call in
 * its renderSignText. The line argument selects one text holder, and getRenderMessages(0, font)
 * gives a single sequence that is measured as a one-line array.
 */
package com.zenvovan.signfill.mixin.compat;

import com.zenvovan.signfill.TextFill;
import com.mojang.blaze3d.vertex.PoseStack;

import net.mehvahdjukaar.moonlight.api.client.util.TextUtil;
import net.mehvahdjukaar.supplementaries.client.renderers.tiles.SignPostBlockTileRenderer;
import net.mehvahdjukaar.supplementaries.common.block.TextHolder;
import net.mehvahdjukaar.supplementaries.common.block.tiles.SignPostBlockTile;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.util.FormattedCharSequence;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Pseudo
@Mixin(value = SignPostBlockTileRenderer.class, remap = false)
public class SupplementariesMixin {

    @Inject(
            method = "renderSignText",
            at = @At(value = "INVOKE", target = "Lnet/mehvahdjukaar/moonlight/api/client/util/TextUtil;renderLine(Lnet/minecraft/util/FormattedCharSequence;Lnet/minecraft/client/gui/Font;FLcom/mojang/blaze3d/vertex/PoseStack;Lnet/minecraft/client/renderer/MultiBufferSource;Lnet/mehvahdjukaar/moonlight/api/client/util/TextUtil$RenderProperties;)V")
    )
    private void scaleText(SignPostBlockTile tile, PoseStack pose, MultiBufferSource buffer, SignPostBlockTile.Sign side, TextUtil.RenderProperties renderProperties, int line, CallbackInfo info) {
        Font font = Minecraft.getInstance().font;
        TextHolder textHolder = tile.getTextHolder(line);
        // With one content line the height factor is capped at 1.8.
        float numLines = 1.8f;
        float scaleLimit = 17.0f / 20.0f;
        // lineHeight 0 makes both centres h/2 - 4, so the two translates leave the scaling about
        // the point y = h/2 - 4; with a font.lineHeight of 9 that point is -0.5. The width limit
        // is the holder's own maximum visual line width.
        TextFill.scale(new FormattedCharSequence[] {textHolder.getRenderMessages(0, font)}, numLines, font, pose, 0, textHolder.getMaxLineVisualWidth(), scaleLimit, 4, true);
    }
}
