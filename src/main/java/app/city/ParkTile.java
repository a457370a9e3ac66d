/*
 * Draws one of two Shrub-based tiles in a pixel scene. update fills a patch with
 * TaskScreenKt.fillCircle and then draws trunk and branches, and kind 0 also draws seven columns
 * of pixels whose position moves with scene time. render draws the leaves and, for every kind
 * except 0, adds nine scattered pixels in two colors.
 */
package app.city;

import app.code.ui.PixelCanvas;

import app.scene.Palette2;
import app.scene.PixelScene;
import app.scene.Shrub;

import app.scene3.SceneContext;

import app.ui.components3.WaveMath;

import app.ui.screens.TaskScreenKt;

import app.motion.Easing;

import app.anim.Lerp;

public final class ParkTile implements SceneEffect {
    public final int kind;
    public final Shrub renderer;

    public ParkTile(final int i) {
        this.kind = i;
        // Only kind 1 gets the smaller Shrub; kind 0 and every other kind share the default one.
        switch (i) {
            case 1: {
                this.renderer = new Shrub(40.0, 128.0, 26.0, 7, new int[]{994844, 1721382, 2776622, 4881972, 7774272}, null, 12, 0.0, 0.0, 0.0, 928);
                return;
            }
            default: {
                this.renderer = new Shrub(40.0, 128.0, 28.0, 31, new int[]{1325606, 1988144, 3045946, 5414982, 9095258}, null, 16, 0.66, 0.0, 0.0, 800);
                return;
            }
        }
    }

    @Override
    public final void update(final SceneContext sceneContext) {
        switch (this.kind) {
            default: {
                // The radius 26 here matches the kind 1 Shrub, and the 28 in case 0 matches the
                // default Shrub.
                TaskScreenKt.fillCircle(sceneContext.canvas, 40.0 + 12, 128.0 + 2, 26.0, 9.0, 0.3);
                final Palette2 palette = sceneContext.palette;
                final Shrub renderer = this.renderer;
                final PixelCanvas canvas = sceneContext.canvas;
                renderer.drawTrunk(canvas, palette);
                renderer.drawBranches(canvas, palette);
                break;
            }
            case 0: {
                TaskScreenKt.fillCircle(sceneContext.canvas, 40.0 + 13, 128.0 + 2, 28.0, 9.0, 0.3);
                final Palette2 palette2 = sceneContext.palette;
                final Shrub renderer2 = this.renderer;
                final PixelCanvas canvas2 = sceneContext.canvas;
                renderer2.drawTrunk(canvas2, palette2);
                renderer2.drawBranches(canvas2, palette2);
                // Column i starts from n5 = 24 + 5.5 * i, so the values run 24, 29.5 and so on up
                // to 57 for i = 6.
                final int n = 7;
                for (int i = 0; i < n; ++i) {
                    final double n3 = i;
                    final double n5 = 5.5 * n3 + (40.0 - 16);
                    // The pixel count of each column comes from gridNoise with seed 33 passed
                    // through scaledInt.
                    final int n6 = WaveMath.scaledInt(PixelScene.gridNoise(i, 33), 9, 9);
                    for (int j = 0; j < n6; ) {
                        // Adding the column index to time * 0.8 puts each column at a different
                        // phase, so neighbouring columns do not move together.
                        final double sin = Math.sin(sceneContext.time * 0.8 + n3);
                        final double a = j;
                        // plots one swaying pixel and returns the next index
                        j = Easing.plotAndNext(sceneContext, 6969928, canvas2, PixelScene.roundToInt(Lerp.sway(sin, a, 0.04, n5)), PixelScene.roundToInt(128.0 - 26 + a), j, 1);
                    }
                }
                break;
            }
        }
    }

    @Override
    public final void render(final SceneContext sceneContext) {
        switch (this.kind) {
            case 0: {
                this.renderer.drawLeaves(sceneContext.canvas, sceneContext.palette, sceneContext.wind, sceneContext.time);
                break;
            }
            default: {
                this.renderer.drawLeaves(sceneContext.canvas, sceneContext.palette, sceneContext.wind, sceneContext.time);
                final int n = 9;
                for (int i = 0; i < n; ++i) {
                    final double v = PixelScene.gridNoise(i, 41) * 3.141592653589793 * 2;
                    // The second value runs from 6 upward, offset by 6 from the scaled noise.
                    final double v2 = 6 + PixelScene.gridNoise(i, 42) * 16;
                    final int n2 = PixelScene.roundToInt(WaveMath.cosLinear(v, v2, 40.0));
                    final int n3 = PixelScene.roundToInt(WaveMath.sinScaled(v, v2, 0.7, (double)(128 - 24)));
                    int n4;
                    // Indices 0, 3 and 6 use 15902778 and the other six use 15253568.
                    if (i % 3 == 0) {
                        n4 = 15902778;
                    }
                    else {
                        n4 = 15253568;
                    }
                    sceneContext.canvas.setPixel(n2, n3, sceneContext.colorOf(n4));
                }
                break;
            }
        }
    }
}
