package game;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Consumer;

import net.mehvahdjukaar.amendments.client.renderers.HangingSignRendererExtension;
import net.mehvahdjukaar.supplementaries.client.renderers.tiles.SignPostBlockTileRenderer;
import net.mehvahdjukaar.supplementaries.common.block.TextHolder;
import net.mehvahdjukaar.supplementaries.common.block.tiles.SignPostBlockTile;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.blockentity.SignRenderer;
import net.minecraft.world.level.block.entity.SignText;
import net.satisfy.vinery.client.render.block.ModHangingSignRenderer;
import net.satisfy.vinery.client.render.block.ModSignRenderer;

import org.joml.Matrix4f;

import vectorwing.farmersdelight.client.renderer.CanvasSignRenderer;

/** Stand-in for the game drawing one sign through each sign renderer, each on a fresh PoseStack. */
public class Signs {
    /**
     * Each renderer starts here from an identity matrix, whereas the game calls renderSignText on
     * a stack that already places the sign in the world.
     */
    public static Map<Class<?>, Matrix4f> draw(String... lines) {
        SignText text = new SignText(lines);
        SignPostBlockTile post = new SignPostBlockTile(new TextHolder(lines.length > 0 ? lines[0] : ""));
        Map<Class<?>, Matrix4f> poses = new LinkedHashMap<>();
        // Lines are 10 by 90, 9 by 60 on hanging signs but for the 90 that one inherits. Unread: null.
        draw(poses, SignRenderer.class, pose -> new SignRenderer().renderSignText(null, text, pose, null, 0, 10, 90, true));
        draw(poses, CanvasSignRenderer.class, pose -> new CanvasSignRenderer().renderSignText(null, text, pose, null, 0, 10, 90, true));
        draw(poses, ModSignRenderer.class, pose -> new ModSignRenderer().renderSignText(null, text, pose, null, 0, 10, 90, true));
        draw(poses, ModHangingSignRenderer.class, pose -> new ModHangingSignRenderer().renderSignText(null, text, pose, null, 0, 9, 90, true));
        draw(poses, HangingSignRendererExtension.class, pose -> HangingSignRendererExtension.renderSignText(text, Minecraft.getInstance().font, pose, null, 0, null, null, false, 9, 60, 1));
        draw(poses, SignPostBlockTileRenderer.class, pose -> new SignPostBlockTileRenderer().renderSignText(post, pose, null, null, null, 0));
        return poses;
    }

    private static void draw(Map<Class<?>, Matrix4f> poses, Class<?> renderer, Consumer<PoseStack> render) {
        PoseStack pose = new PoseStack();
        render.accept(pose);
        poses.put(renderer, pose.pose());
    }
}
