/*
 * A class; the game's Component is an interface.
 */
package net.minecraft.network.chat;

/** Stand-in for the game's Component: a literal text. */
public class Component {
    private final String text;

    public Component(String text) {
        this.text = text;
    }

    public String getString() {
        return this.text;
    }
}
