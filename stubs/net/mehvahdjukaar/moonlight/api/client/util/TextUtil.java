package net.mehvahdjukaar.moonlight.api.client.util;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.gui.Font;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.util.FormattedCharSequence;

/** Stand-in for a library mod's text drawing; it draws nothing. */
public class TextUtil {
    public static void renderLine(FormattedCharSequence text, Font font, float yOffset, PoseStack poseStack, MultiBufferSource buffer, RenderProperties properties) {
    }

    public static class RenderProperties {
    }
}
