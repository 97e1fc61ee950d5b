package net.minecraft.client;

import net.minecraft.client.gui.Font;

/** Stand-in for the game's client. */
public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    public final Font font = new Font();

    public static Minecraft getInstance() {
        return INSTANCE;
    }

    /**
     * Fixed false, unlike the game's, which varies.
     */
    public boolean isTextFilteringEnabled() {
        return false;
    }
}
