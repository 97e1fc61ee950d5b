/*
 * An enum; the game's Style is a class.
 */
package net.minecraft.network.chat;

/** Stand-in for the game's text Style: plain text only. */
public enum Style {
    EMPTY
}
