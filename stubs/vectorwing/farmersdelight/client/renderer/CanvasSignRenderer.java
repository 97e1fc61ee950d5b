package vectorwing.farmersdelight.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.SignText;

/** Stand-in for a mod's canvas sign renderer; it draws nothing. */
public class CanvasSignRenderer {
    public void renderSignText(BlockPos pos, SignText text, PoseStack poseStack, MultiBufferSource buffer, int packedLight, int lineHeight, int maxLineWidth, boolean isFrontText) {
        text.hasGlowingText();
    }

    public int getCustomVerticalOffset() {
        return 5;
    }
}
