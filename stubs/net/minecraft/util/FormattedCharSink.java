package net.minecraft.util;

import net.minecraft.network.chat.Style;

/** Stand-in for the game's FormattedCharSink. */
public interface FormattedCharSink {
    boolean accept(int index, Style style, int codePoint);
}
