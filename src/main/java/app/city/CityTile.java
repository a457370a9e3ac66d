/*
 * Draws a Shrub-based tile in a pixel scene, shaped by kind and tinted by variant. The constructor
 * builds a Shrub with a kind-specific five-color ramp, size and seed, and for some variants sets
 * the shade of every petal. update fills a patch with TaskScreenKt.fillCircle and then draws trunk
 * and branches; render draws the leaves and, for some variants, a scatter of extra pixels placed
 * through gridNoise. Both methods read the canvas, palette, wind and time from the SceneContext
 * they receive.
 */
package app.city;

import java.util.Iterator;

import app.code.ui.PixelCanvas;

import app.scene.Decoration;
import app.scene.Palette2;
import app.scene.PixelScene;
import app.scene.Shrub;

import app.scene3.SceneContext;

import app.ui.components3.WaveMath;

import app.ui.screens.TaskScreenKt;

import app.motion.Easing;

public final class CityTile implements SceneEffect {
    /**
     * The constructor branches on 1, 2 and everything else, but update and render also give 0 its
     * own case, so the same number picks differently in each method.
     */
    public final int kind;
    /**
     * Only values 1 to 3 and 10 to 12 change the look here; any other value gets the base colors
     * and no extra pixels.
     */
    public final int variant;
    public final Shrub renderer;

    public CityTile(final int i, final int i2) {
        this.kind = i2;
        switch (i2) {
            case 1: {
                this.variant = i;
                // Variant 10 gets the first ramp and every other variant gets the second.
                final int[] array = (i == 10) ? new int[]{5913112, 9067036, 12092458, 14195258, 15251546} : new int[]{1717798, 2642480, 4356662, 7249472, 10272854};
                final Shrub renderer = new Shrub(40.0, 128.0, 23.0, 19, array, null, 12, 0.74, 0.0, 0.0, 800);
                // Matches variants 1, 2, 3, 11 and 12; variant 11 gets shade 0.2 and the others
                // get 0.08.
                if (i == 11 || i == 12 || 1 <= i && i < 4) {
                    for (final Object f : renderer.petals) {
                        double f2;
                        if (this.variant == 11) {
                            f2 = 0.2;
                        }
                        else {
                            f2 = 0.08;
                        }
                        ((Decoration) f).shade = f2;
                    }
                }
                this.renderer = renderer;
                return;
            }
            case 2: {
                this.variant = i;
                int[] array;
                // Three ramps: one for variant 10, one for 11, and a shared one for every other
                // variant.
                if (i != 10) {
                    array = new int[5];
                    if (i != 11) {
                        array[0] = 1587750;
                        array[1] = 2512432;
                        array[2] = 4095544;
                        array[3] = 6857794;
                        array[4] = 10012762;
                    }
                    else {
                        array[0] = 5913108;
                        array[1] = 9067036;
                        array[2] = 11565606;
                        array[3] = 13144630;
                        array[4] = 14462546;
                    }
                }
                else {
                    array = new int[] { 5917204, 9074204, 12099626, 14204986, 15521882 };
                }
                final Shrub renderer2 = new Shrub(40.0, 128.0, 26.0, 27, array, null, 15, 0.8, 0.0, 0.0, 800);
                final Iterable<?> petals = renderer2.petals;
                // Variant 3 gives 1 > 3 false and 3 >= 4 false, so the else branch sets shade 0.1,
                // as it does for 1, 2 and 12; variant 11 gets 0.5 and all other variants keep the
                // default shade.
                if (this.variant != 12 && (1 > i || i >= 4)) {
                    if (this.variant == 11) {
                        final Iterator<?> iterator2 = petals.iterator();
                        while (iterator2.hasNext()) {
                            ((Decoration)iterator2.next()).shade = 0.5;
                        }
                    }
                }
                else {
                    final Iterator<?> iterator3 = petals.iterator();
                    while (iterator3.hasNext()) {
                        ((Decoration)iterator3.next()).shade = 0.1;
                    }
                }
                this.renderer = renderer2;
                return;
            }
            // Covers kind 0 and every kind other than 1 and 2, with one fixed ramp and no petal
            // shading.
            default: {
                this.variant = i;
                this.renderer = new Shrub(40.0, 128.0, 25.0, 41, new int[]{1719844, 2775596, 4620852, 7514176, 10800216}, null, 14, 0.78, 0.0, 0.0, 800);
                return;
            }
        }
    }

    @Override
    public final void update(final SceneContext sceneContext) {
        // Kind 2 falls into default here; for kinds 0, 1 and 2 the third fillCircle argument
        // matches the third Shrub argument set in the constructor (25, 23 and 26).
        switch (this.kind) {
            default: {
                // Drawn before trunk and branches so they paint over it.
                TaskScreenKt.fillCircle(sceneContext.canvas, 40.0 + 13, 128.0 + 2, 26.0, 9.0, 0.28);
                final Palette2 palette = sceneContext.palette;
                final Shrub renderer = this.renderer;
                final PixelCanvas canvas = sceneContext.canvas;
                renderer.drawTrunk(canvas, palette);
                renderer.drawBranches(canvas, palette);
                break;
            }
            case 1: {
                TaskScreenKt.fillCircle(sceneContext.canvas, 40.0 + 12, 128.0 + 2, 23.0, 8.0, 0.26);
                final Palette2 palette2 = sceneContext.palette;
                final Shrub renderer2 = this.renderer;
                final PixelCanvas canvas2 = sceneContext.canvas;
                renderer2.drawTrunk(canvas2, palette2);
                renderer2.drawBranches(canvas2, palette2);
                break;
            }
            case 0: {
                TaskScreenKt.fillCircle(sceneContext.canvas, 40.0 + 12, 128.0 + 2, 25.0, 8.0, 0.28);
                final Palette2 palette3 = sceneContext.palette;
                final Shrub renderer3 = this.renderer;
                final PixelCanvas canvas3 = sceneContext.canvas;
                renderer3.drawTrunk(canvas3, palette3);
                renderer3.drawBranches(canvas3, palette3);
                break;
            }
        }
    }

    @Override
    public final void render(final SceneContext sceneContext) {
        switch (this.kind) {
            case 0: {
                this.renderer.drawLeaves(sceneContext.canvas, sceneContext.palette, sceneContext.wind, sceneContext.time);
                final int variant = this.variant;
                final int n = 10;
                // Only variants 10 and 11 add the 40 single pixels.
                if (n <= variant && variant < 12) {
                    final PixelCanvas canvas = sceneContext.canvas;

                    for (int n2 = 0; n2 < 40; ++n2) {
                        // Each position depends only on the index and a fixed seed (91 for the
                        // first value, 92 for the second); neither time nor wind enters it.
                        final double v = PixelScene.gridNoise(n2, 91) * 3.141592653589793 * 2;
                        final double v2 = PixelScene.gridNoise(n2, 92) * 22;
                        final int n3 = PixelScene.roundToInt(WaveMath.cosLinear(v, v2, 40.0));
                        final int n4 = PixelScene.roundToInt(WaveMath.sinScaled(v, v2, 0.6, (double)(128 - 26)));
                        canvas.setPixel(n3, n4, sceneContext.colorOf(16053476));
                    }
                    break;
                }
                break;
            }
            case 1: {
                this.renderer.drawLeaves(sceneContext.canvas, sceneContext.palette, sceneContext.wind, sceneContext.time);
                final int variant2 = this.variant;
                final PixelCanvas canvas2 = sceneContext.canvas;
                if (10 <= variant2 && variant2 < 13) {
                    int n5;
                    // Variant 12 gets 5 points and variants 10 and 11 get 22.
                    if (variant2 == 12) {
                        n5 = 5;
                    } else {
                        n5 = 22;
                    }

                    for (int n6 = 0; n6 < n5; ) {
                        final double v3 = PixelScene.gridNoise(n6, 95) * 3.141592653589793 * 2;
                        final double v4 = PixelScene.gridNoise(n6, 96) * 17 + 4;
                        final int n7 = PixelScene.roundToInt(WaveMath.cosLinear(v3, v4, 40.0));
                        final int n8 = PixelScene.roundToInt(WaveMath.sinScaled(v3, v4, 0.62, (double)(128 - 24)));
                        // Each point first gets a 2 by 2 block of one color before plotAndNext
                        // adds the second color.
                        canvas2.fillRect(n7, n8, 2, 2, sceneContext.colorOf(15764010));
                        // plots a second color at the same spot and returns the next index
                        n6 = Easing.plotAndNext(sceneContext, 16298058, canvas2, n7, n8, n6, 1);
                    }
                }
                // Variants 1 and 2 never pass the 10 to 12 test above, so a tile draws at most one
                // of these two scatters.
                if (variant2 == 1 || variant2 == 2) {
                    for (int i = 0; i < 26; ) {
                        final double v5 = PixelScene.gridNoise(i, 97) * 3.141592653589793 * 2;
                        final double v6 = PixelScene.gridNoise(i, 98) * 20;
                        final int n9 = PixelScene.roundToInt(WaveMath.cosLinear(v5, v6, 40.0));
                        final int n10 = PixelScene.roundToInt(WaveMath.sinScaled(v5, v6, 0.5, (double)(128 - 26)));
                        // The loop has no increment of its own; i advances only through the value
                        // plotAndNext returns.
                        i = Easing.plotAndNext(sceneContext, 16054010, canvas2, n9, n10, i, 1);
                    }
                    break;
                }
                break;
            }
            default: {
                this.renderer.drawLeaves(sceneContext.canvas, sceneContext.palette, sceneContext.wind, sceneContext.time);
                final int variant3 = this.variant;
                // Reached for kind 2 and any kind other than 0 or 1; variants 12, 1 and 2 add 34
                // single pixels using seeds 87 and 88.
                if (variant3 == 12 || variant3 == 1 || variant3 == 2) {
                    for (int j = 0; j < 34; ++j) {
                        final double v7 = PixelScene.gridNoise(j, 87) * 3.141592653589793 * 2;
                        final double v8 = PixelScene.gridNoise(j, 88) * 22;
                        final int n11 = PixelScene.roundToInt(WaveMath.cosLinear(v7, v8, 40.0));
                        final int n12 = PixelScene.roundToInt(WaveMath.sinScaled(v7, v8, 0.5, (double)(128 - 28)));
                        sceneContext.canvas.setPixel(n11, n12, sceneContext.colorOf(16054010));
                    }
                    break;
                }
                break;
            }
        }
    }
}
