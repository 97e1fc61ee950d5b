package net.mehvahdjukaar.supplementaries.client.renderers.tiles;

import com.mojang.blaze3d.vertex.PoseStack;

import net.mehvahdjukaar.moonlight.api.client.util.TextUtil;
import net.mehvahdjukaar.supplementaries.common.block.tiles.SignPostBlockTile;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.renderer.MultiBufferSource;

/** Stand-in for a mod's sign-post renderer; it draws nothing. */
public class SignPostBlockTileRenderer {
    public void renderSignText(SignPostBlockTile tile, PoseStack poseStack, MultiBufferSource buffer, SignPostBlockTile.Sign sign, TextUtil.RenderProperties properties, int line) {
        Font font = Minecraft.getInstance().font;
        TextUtil.renderLine(tile.getTextHolder(line).getRenderMessages(0, font), font, 0, poseStack, buffer, properties);
    }
}
