package net.minecraft.util;

import java.util.stream.IntStream;

import net.minecraft.network.chat.Style;

/** Stand-in for the game's FormattedCharSequence. */
public interface FormattedCharSequence {
    FormattedCharSequence EMPTY = sink -> true;

    boolean accept(FormattedCharSink sink);

    static FormattedCharSequence forward(String text, Style style) {
        // Sends UTF-16 chars; the game's forward sends code points.
        return sink -> IntStream.range(0, text.length()).allMatch(i -> sink.accept(i, style, text.charAt(i)));
    }
}
