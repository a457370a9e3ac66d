/*
 * Fills a PixelCanvas with a dim radial glow centered just above a floor line at 86% of the
 * height, darkens the floor, and draws a small striped rug on it. It then passes a size unit
 * derived from the canvas dimensions, together with tier, kind and extra, to
 * SceneRenderer7.renderFrame.
 */
package app.scene2;

import app.code.ui.PixelCanvas;
import app.dashboard.DispatchLambda;
import app.math.UiUtilsKt;
import app.scene.DrawOps;
import app.scene.PixelScene;
import app.ui.components3.WaveMath;

public final class SkyRenderer implements DrawOps {
    public int tier;
    public int kind;
    public int extra;

    @Override
    public final void render(PixelCanvas fb, double t, double energy, Double d) {
        int width = fb.width;
        double centerX = width / 2.0d;
        int height = fb.height;
        int horizon = (int) (height * 0.86d);
        // A kind of 2 overrides tier when the glow color is chosen.
        int lightColor = this.kind == 2 ? 4870248 : this.tier >= 4 ? 16771496 : this.tier == 3 ? 8377599 : 16758890;
        int[] px = fb.pixels;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Each axis is normalized by the canvas size; the base blend saturates at dist
                // 0.5, and the light tint fades to nothing beyond dist ≈ 0.37.
                double dist = Math.hypot((x - centerX) / width, ((y - horizon) + 14.0d) / height);
                int baseColor = PixelScene.blendColor(PixelScene.clamp01(dist * 2.0d), 1315870, 460558);
                px[(y * width) + x] = PixelScene.blendColor(PixelScene.clamp01(0.22d - (dist * 0.6d)), baseColor, lightColor);
            }
        }
        for (int x2 = 0; x2 < width; x2 = x2 + 1)
            for (int y2 = horizon; y2 < height; y2 = y2 + 1) {
                int index = (y2 * width) + x2;
                px[index] = PixelScene.blendColor(0.75d, px[index], 2763834);
            }
        int rugY;
        int rugX;
        // The step helper also draws the lower rug pixel and returns the next dx.
        for (int dx = -15; dx < 16; dx = WaveMath.setPixelAndStep(rugY, 1, fb, rugX, 6966818, dx, 1)) {
            // The rug spans dx −15..15, and its outer three pixels on each side are raised one
            // row.
            rugY = (horizon + 1) - (Math.abs(dx) > 12 ? 1 : 0);
            rugX = (int) (centerX + dx);
            fb.setPixel(rugX, rugY, (dx + 40) % 3 == 0 ? 9071150 : 13214546);
        }
        // The unit is capped by both dimensions and clamped to 1–4; with a 200×150 canvas, horizon
        // is 129, (196)/48 = 4 and 127/42 = 3, so unit is 3.
        int unit = UiUtilsKt.coerceInInt(Math.min((width - 4) / 48, (horizon - 2) / 42), 1, 4);
        SceneRenderer7 sceneRenderer = SceneRenderer7.INSTANCE;
        double cx = centerX;
        double cy = horizon + unit;
        int color = this.kind;
        sceneRenderer.renderFrame(fb, cx, cy, this.tier, color, t, unit, this.extra, (kotlin.jvm.functions.Function1) new DispatchLambda(29));
    }

    @Override
    public void setAlpha(double d) {
    }

    @Override
    public void setWidth(double d) {
    }

    @Override
    public void moveTo(double d, double d2, double d3) {
    }

    @Override
    public void addCurve(double d, double d2, double d3) {
    }

    @Override
    public void addArc(double d, double d2, double d3) {
    }

    @Override
    public void curveTo(double d, double d2, double d3, double d4, double d5) {
    }

    @Override
    public void quadTo(double d, double d2, double d3) {
    }
}
