package net.mehvahdjukaar.amendments.client.renderers;

import com.mojang.blaze3d.vertex.PoseStack;

import net.mehvahdjukaar.moonlight.api.client.util.LOD;
import net.minecraft.client.gui.Font;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.level.block.entity.SignText;

import org.joml.Vector3f;

/** Stand-in for a mod's extended hanging sign renderer; it draws nothing. */
public class HangingSignRendererExtension {
    public static void renderSignText(SignText text, Font font, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, Vector3f vector3f, LOD lod, boolean filterEnabled, int lineHeight, int maxLineWidth, float colorMult) {
    }
}
