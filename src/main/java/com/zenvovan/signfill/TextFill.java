/*
 * Enlarges sign text by transforming a PoseStack before the caller draws it. The SignText overload
 * builds one sequence per line and hands them to the array overload. That overload finds the
 * visible lines and the widest width, takes the largest factor that fits both height and width,
 * and scales around the centre of the line box. It leaves the stack untouched when the factor is 1
 * or less.
 */
package com.zenvovan.signfill;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.network.chat.Component;
import net.minecraft.util.FormattedCharSequence;
import net.minecraft.world.level.block.entity.SignText;

public class TextFill {
    public static void scale(SignText text, Font font, PoseStack poseStack, int lineHeight, int maxLineWidth, float scaleLimit, int yTop, boolean hangingSign) {
        // Each line is wrapped to maxLineWidth and only its first wrapped piece is kept, with
        // filtering taken from the client setting.
        FormattedCharSequence[] renderMessages = text.getRenderMessages(Minecraft.getInstance().isTextFilteringEnabled(), component -> line(font, component, maxLineWidth));
        scale(renderMessages, renderMessages.length, font, poseStack, lineHeight, maxLineWidth, scaleLimit, yTop, hangingSign);
    }

    public static void scale(FormattedCharSequence[] formattedCharSequences, float numLines, Font font, PoseStack poseStack, int lineHeight, int maxLineWidth, float scaleLimit, int yTop, boolean hangingSign) {
        int firstNonSpaceLine = -1;
        int lastNonSpaceLine = -1;
        int maxLineContentsWidth = 0;
        for (int i=0; i<formattedCharSequences.length; i++) {
            FormattedCharSequence sequence = formattedCharSequences[i];
            // accept is true only if the sink approved every code point, so blank lines count as
            // whitespace here.
            if (sequence.accept((index, style, codePoint) -> Character.isWhitespace(codePoint))) {
                // string is whitespace
            } else {
                // string isn't whitespace
                int lineContentsWidth = font.width(formattedCharSequences[i]);
                if (firstNonSpaceLine < 0) firstNonSpaceLine = i;
                lastNonSpaceLine = i;
                if (lineContentsWidth > maxLineContentsWidth) maxLineContentsWidth = lineContentsWidth;
            }
        }
        // only whitespace, nothing to scale
        if (firstNonSpaceLine < 0) return;
        float numLinesContents = lastNonSpaceLine - firstNonSpaceLine + 1;
        float maxHeightScale = numLines / numLinesContents;
        float maxWidthScale = maxLineWidth * scaleLimit / maxLineContentsWidth;
        // Example: four lines with one content line give a height factor of 4, and a width limit
        // of 90 * 0.85 over a 30-wide line gives 2.55, so 2.55 wins.
        float scaleFactor = maxWidthScale < maxHeightScale ? maxWidthScale : maxHeightScale;
        if (scaleFactor <= 1) return;
        float h = font.lineHeight - 2;
        float textVertCenter = (firstNonSpaceLine+lastNonSpaceLine) * 0.5f * lineHeight - yTop + h * 0.5f;
        float boxVertCenter = (formattedCharSequences.length - 1) * 0.5f * lineHeight - yTop + h * 0.5f;
        // The stack scales about the box centre and then shifts the text centre onto it; the later
        // translate is in scaled units.
        poseStack.translate(0, boxVertCenter, 0);
        poseStack.scale(scaleFactor, scaleFactor, 1);
        double xOffset = (hangingSign || maxLineContentsWidth % 2 == 0) ? 0.5 : 0;
        poseStack.translate(xOffset, -textVertCenter, 0);
    }

    private static FormattedCharSequence line(Font font, Component component, int maxLineWidth) {
        List<FormattedCharSequence> list = font.split(component, maxLineWidth);
        if (list.isEmpty()) return FormattedCharSequence.EMPTY;
        return list.get(0);
    }
}
