/*
 * Checks the pose matrix each supported sign renderer leaves after the mod's mixins have been
 * merged in. ModLoader applies the declared mixin config, loads the renderers through its
 * transforming class loader and draws one sign through each on a fresh pose, so every test sees
 * the merged code. Expected values are worked from the character width and sign sizes noted on the
 * class. The last test calls TextFill.scale directly on a PoseStack, outside the transforming
 * loader.
 */
package com.zenvovan.signfill;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.Map;
import java.util.Objects;
import java.util.stream.Stream;

import loader.ModLoader;

import net.minecraft.client.Minecraft;
import net.minecraft.world.level.block.entity.SignText;

import org.joml.Matrix4f;
import org.junit.jupiter.api.Test;
import org.spongepowered.asm.mixin.transformer.meta.MixinMerged;

// A character is 5 wide; a sign, 4 lines of 10 by 90 with yTop 20.
class SignFillTest {
    /**
     * Checks only m00 (the x scale) and m30 and m31 (the x and y translation), each within 1e-4;
     * the y and z scales and the z translation are not checked.
     */
    private static void assertPose(float scale, float x, float y, Matrix4f pose) {
        assertEquals(scale, pose.m00(), 1e-4f);
        assertEquals(x, pose.m30(), 1e-4f);
        assertEquals(y, pose.m31(), 1e-4f);
    }

    /**
     * Draws the lines through ModLoader and picks the renderer by simple name. The map's classes
     * come from the transforming loader, so they are not the classes this test's imports name. A
     * name with no entry makes get() throw NoSuchElementException.
     */
    private static Matrix4f pose(String renderer, String... lines) throws Exception {
        return ModLoader.draw(lines).entrySet().stream().filter(pose -> pose.getKey().getSimpleName().equals(renderer)).findFirst().get().getValue();
    }

    @Test
    void theModLoadsWithEveryMixinAppliedAndABlankSignIsLeftAlone() throws Exception {
        Map<Class<?>, Matrix4f> poses = ModLoader.draw("", " ");
        // Compared by name because the mod instance was built by the transforming loader, so it is
        // not an instance of the SignFill class this test loads.
        assertEquals(SignFill.class.getName(), ModLoader.MODS.get(SignFill.MOD_ID).getClass().getName());
        // getDeclaredMethods lists only a class's own methods, so ModHangingSignRenderer, which
        // declares none, adds no MixinMerged entry. distinct() counts each mixin once however many
        // methods it merged, and 5 is the count expected across the six renderers.
        assertEquals(5, poses.keySet().stream().flatMap(renderer -> Stream.of(renderer.getDeclaredMethods()))
                .map(method -> method.getAnnotation(MixinMerged.class)).filter(Objects::nonNull).map(MixinMerged::mixin).distinct().count());
        // new Matrix4f() is the identity, so no renderer may move or scale the pose for blank or
        // whitespace-only text.
        poses.values().forEach(pose -> assertEquals(new Matrix4f(), pose));
    }

    @Test
    void signTextIsEnlarged() throws Exception {
        // Height 4 / 2 beats 76.5 / 25, odd; the text centre -11.5 moves to the box's, -1.5.
        assertPose(2, 0, -1.5f + 2 * 11.5f, pose("SignRenderer", "Hi", "there"));
    }

    @Test
    void canvasSignTextFoldsInItsVerticalOffset() throws Exception {
        // yTop 20 + 5 moves y by (2 - 1) * 5.
        assertPose(2, 0, 26.5f, pose("CanvasSignRenderer", "Hi", "there"));
    }

    @Test
    void modSignsAndHangingSignsAreEnlarged() throws Exception {
        // 76.5 / 25 and 51 / 25 beat height 4; hanging sign lines are 9 high.
        assertPose(3.06f, 0, -1.5f + 3.06f * 16.5f, pose("ModSignRenderer", "Hello"));
        // 2.04 is 51 / 25, and y is -1 + 29.58 = 28.58.
        assertPose(2.04f, 0, -1 + 2.04f * 14.5f, pose("ModHangingSignRenderer", "Hello"));
    }

    @Test
    void extendedHangingSignTextShiftsHalfAUnit() throws Exception {
        // Lines 9 by 60, yTop 0; shifted though 25 is odd.
        assertPose(2, 1, 17 - 2 * 8, pose("HangingSignRendererExtension", "Hi", "there"));
    }

    @Test
    void eachSignPostLineIsEnlargedOnItsOwn() throws Exception {
        // "Hi" alone: height 1.8 beats 76.5 / 10.
        assertPose(1.8f, 0.9f, -0.5f + 1.8f * 0.5f, pose("SignPostBlockTileRenderer", "Hi", "there"));
    }

    @Test
    void theWidthCanWinAnEvenWidthShiftsAndAFullLineStays() throws Exception {
        // Width 76.5 / 50 beats height 4; the text centre is -6.5. Then 76.5 / 80 < 1.
        assertPose(1.53f, 0.765f, -1.5f + 1.53f * 6.5f, pose("SignRenderer", "", "abcdefghij"));
        assertEquals(new Matrix4f(), pose("SignRenderer", "abcdefghijklmnop"));
    }

    @Test
    void anOverWideLineIsCutToItsFirstSegment() {
        // Runs from the class path, not through ModLoader. Font.split cuts 90 / 5 = 18 characters
        // per segment, so the first segment is 90 wide.
        PoseStack pose = new PoseStack();
        TextFill.scale(new SignText("abcdefghijklmnopqrst"), Minecraft.getInstance().font, pose, 10, 90, 2, 20, false);
        // 100 wide, cut to the 90 that fit: 2 * 90 / 90, not 2 * 90 / 100.
        assertEquals(2, pose.pose().m00(), 1e-4f);
    }
}
