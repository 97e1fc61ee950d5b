package net.mehvahdjukaar.supplementaries.common.block;

import net.minecraft.client.gui.Font;
import net.minecraft.network.chat.Style;
import net.minecraft.util.FormattedCharSequence;

/** Stand-in for a mod's sign-post text; its lines are 90 wide. */
public class TextHolder {
    private final String[] lines;

    public TextHolder(String... lines) {
        this.lines = lines;
    }

    public FormattedCharSequence getRenderMessages(int line, Font font) {
        return FormattedCharSequence.forward(this.lines[line], Style.EMPTY);
    }

    public int getMaxLineVisualWidth() {
        return 90;
    }
}
