package net.minecraft.world.level.block.entity;

import java.util.Arrays;
import java.util.Objects;
import java.util.function.Function;

import net.minecraft.network.chat.Component;
import net.minecraft.util.FormattedCharSequence;

/** Stand-in for the game's SignText: four lines, the missing ones empty. */
public class SignText {
    private final String[] lines;

    public SignText(String... lines) {
        this.lines = Arrays.copyOf(lines, 4);
    }

    public FormattedCharSequence[] getRenderMessages(boolean filtered, Function<Component, FormattedCharSequence> formatter) {
        return Arrays.stream(this.lines).map(line -> new Component(Objects.toString(line, ""))).map(formatter).toArray(FormattedCharSequence[]::new);
    }

    /**
     * Fixed false; the game's returns the stored flag.
     */
    public boolean hasGlowingText() {
        return false;
    }
}
