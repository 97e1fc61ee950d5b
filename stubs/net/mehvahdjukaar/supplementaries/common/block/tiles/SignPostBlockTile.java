package net.mehvahdjukaar.supplementaries.common.block.tiles;

import net.mehvahdjukaar.supplementaries.common.block.TextHolder;

/** Stand-in for a mod's sign post. */
public class SignPostBlockTile {
    private final TextHolder[] textHolders;

    public SignPostBlockTile(TextHolder... textHolders) {
        this.textHolders = textHolders;
    }

    public TextHolder getTextHolder(int board) {
        return this.textHolders[board];
    }

    public static class Sign {
    }
}
