package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.Style;
import net.minecraft.util.FormattedCharSequence;

/** Stand-in for the game's font: each character is 5 wide, a line 9 high. */
public class Font {
    public final int lineHeight = 9;

    public int width(FormattedCharSequence text) {
        int[] width = {0};
        text.accept((index, style, codePoint) -> {
            width[0] += 5;
            return true;
        });
        return width[0];
    }

    /** Wraps the text to maxWidth; an empty text gives no line. */
    public List<FormattedCharSequence> split(Component text, int maxWidth) {
        String string = text.getString();
        List<FormattedCharSequence> lines = new ArrayList<>();
        // Cuts every maxWidth / 5 characters, even mid-word; the game's split breaks lines at
        // spaces.
        int perLine = maxWidth / 5;
        for (int i = 0; i < string.length(); i += perLine) {
            lines.add(FormattedCharSequence.forward(string.substring(i, Math.min(string.length(), i + perLine)), Style.EMPTY));
        }
        return lines;
    }
}
