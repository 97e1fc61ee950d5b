/*
 * One matrix; the game's PoseStack stacks them.
 */
package com.mojang.blaze3d.vertex;

import org.joml.Matrix4f;

/** Stand-in for the game's PoseStack: one pose matrix. */
public class PoseStack {
    private final Matrix4f pose = new Matrix4f();

    public void translate(double x, double y, double z) {
        this.pose.translate((float) x, (float) y, (float) z);
    }

    public void scale(float x, float y, float z) {
        this.pose.scale(x, y, z);
    }

    public Matrix4f pose() {
        return this.pose;
    }
}
