package net.satisfy.vinery.client.render.block;

/** Stand-in for a mod's hanging sign renderer. */
public class ModHangingSignRenderer extends ModSignRenderer {
}
