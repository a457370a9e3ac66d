/*
 * A deferred drawing step: the constructor captures a canvas, an anchor point, a kind selector and
 * animation inputs, and invoke paints one landmark at that anchor and returns Unit. Kinds 0 to 6
 * draw hills of growing size through SceneRenderer2.drawHill, most topped with a sprite or a mast.
 * Kind 99 draws a mound, a ladder pole and a slim body that periodically rises with a trail, and
 * kind -1 draws a fence with a swaying bar. Most colors pass through one SkyDrawFunction built
 * from phase and palette, and any other kind draws nothing.
 */
package app.scene2;

import app.code.ui.PixelCanvas;
import app.scene.PixelScene;
import app.scene.Sky;
import app.ui.components3.WaveMath;
import app.ui.screens2.ScreenComposables;

public final class IconPainter implements kotlin.jvm.functions.Function0 {

    public final SceneRenderer2 owner;
    public final PixelCanvas canvas;
    public final int x;
    public final int y;
    public final int kind;
    /**
     * Used directly as a pixel color for the cap and tip in kind 99, and passed to drawSprite in
     * the hill kinds.
     */
    public final int variant;
    public final boolean focused;
    public final double time;
    /**
     * Offsets the animations of different icons: it shifts the lift cycle, the mast blink and the
     * bar sway, and in kind 1 decides whether a sprite appears.
     */
    public final int seed;
    public final Sky palette;
    public final double phase;

    public IconPainter(
            SceneRenderer2 sceneRenderer, PixelCanvas pixelCanvas, int x, int y,
           int kind, int variant, boolean focused, double time, int seed,
            Sky sky, double phase) {
        this.owner = sceneRenderer;
        this.canvas = pixelCanvas;
        this.x = x;
        this.y = y;
        this.kind = kind;
        this.variant = variant;
        this.focused = focused;
        this.time = time;
        this.seed = seed;
        this.palette = sky;
        this.phase = phase;
    }

    @Override
    public final Object invoke() {
        // Built once per call and shared by every evaluate and drawHill call below, so all
        // sky-dependent colors of one icon use the same phase.
        SkyDrawFunction shade = new SkyDrawFunction(this.phase, 0, this.palette);
        // focused only switches the base color handed to drawHill; kinds 99 and -1 ignore it.
        int baseColor = this.focused ? 16767370 : 2765888;
        switch (this.kind) {
            case 99:
                // Five rows from y-3 to y+1 with half-width 6 - 2|i| (2, 4, 6, 4, 2), giving
                // widths 5, 9, 13, 9, 5.
                for (int i = -2; i < 3; ++i) {
                    int max = 6 - Math.abs(i) * 2;
                    this.canvas.fillRect(this.x - max, this.y + i - 1, max * 2 + 1, 1, SceneRenderer2.evaluate(shade, 9079444));
                }

                this.canvas.fillRect(this.x - 6, this.y - 22, 1, 22, SceneRenderer2.evaluate(shade, 12597547));
                // The rung loop starts at y-22 and stops only when rungY equals this bound, so the
                // bound must be y-22 plus a multiple of 4; rungs then fall every 4 rows down the
                // pole.
                int alignDownToStep = ScreenComposables.alignDownToStep(this.y - 22, this.y, 4);
                int rungY = this.y - 22;

                if (rungY <= alignDownToStep) {
                    while (true) {
                        this.canvas.fillRect(this.x - 6, rungY, 3, 1, SceneRenderer2.evaluate(shade, 12597547));
                        if (rungY == alignDownToStep) {
                            break;
                        }

                        rungY += 4;
                    }
                }

                // The value is compared against 0.7, and only the part above it lifts: v runs from
                // 0 to 1 and lift = 160·v². For example, 0.85 gives v = 0.5 and a lift of 40
                // pixels.
                double wrapModulo = WaveMath.wrapModulo(this.seed, 0.37d, this.time * 0.12d, 1.0);
                double v = wrapModulo > 0.7d ? (wrapModulo - 0.7d) / 0.3d : 0.0;
                double lift = v * v * 160;
                // At rest the body's bottom row is 4 above y, and it moves up by the rounded lift;
                // every body part below is placed relative to this row.
                int roundToInt = PixelScene.roundToInt(this.y - 4 - lift);
                // The body is 3 wide and 14 tall, topped by a 2-row cap and one tip pixel in the
                // variant color; the side pixels at x-2 and x+2 cover its lowest 3 rows.
                this.canvas.fillRect(this.x - 1, roundToInt - 14, 3, 14, 15790324);
                this.canvas.fillRect(this.x - 1, roundToInt - 16, 3, 2, this.variant);
                this.canvas.setPixel(this.x, roundToInt - 17, this.variant);
                this.canvas.fillRect(this.x - 2, roundToInt - 3, 1, 3, 12632264);
                this.canvas.fillRect(this.x + 2, roundToInt - 3, 1, 3, 12632264);
                // The trail is drawn only while lifting. Nine pixels below the body sway sideways
                // with time, their color blended by spark/8 between two constants, and a fainter
                // column at 0.4 alpha uses every other row starting 9 rows below.
                if (lift > 0.0d) {
                    for (int spark = 0; spark < 9; ++spark) {
                        double sparkPos = spark;
                        this.canvas.setPixel(PixelScene.roundToInt(WaveMath.sinShifted(this.time * 20.0d, sparkPos, 1.2)) + this.x, roundToInt + 1 + spark, PixelScene.blendColor(sparkPos / 8.0d, 16773280, 16738858));
                        this.canvas.blendPixel(0.4d, WaveMath.scaledIndexOffset(Math.sin(this.time * 7.0d + sparkPos), 3, this.x), spark * 2 + (9 + roundToInt), 15263976);
                    }
                }

                return kotlin.Unit.INSTANCE;
            case 0:
                // The fourth number grows with kind (4, 6, 8, 13, 20, 30, 40), and the sprite
                // offsets rise with it.
                SceneRenderer2.drawHill(this.x, this.y, this.canvas, baseColor, shade, 4, 12095578, 14200944, 6, true);
                break;
            case 1:
                SceneRenderer2.drawHill(this.x, this.y, this.canvas, baseColor, shade, 6, 15260864, 12603450, 7, true);
                if (this.seed % 3 == 0) {
                    SceneRenderer2.drawSprite(this.canvas, this.time, this.seed, this.variant, shade, this.x + 5, this.y - 21);
                }

                return kotlin.Unit.INSTANCE;
            case 2:
                SceneRenderer2.drawHill(this.x, this.y, this.canvas, baseColor, shade, 8, 15260864, 4876954, 7, true);
                SceneRenderer2.drawSprite(this.canvas, this.time, this.seed, this.variant, shade, this.x + 5, this.y - 23);
                return kotlin.Unit.INSTANCE;
            case 3:
                SceneRenderer2.drawHill(this.x, this.y, this.canvas, baseColor, shade, 13, 14209216, 9079444, 7, false);
                SceneRenderer2.drawSprite(this.canvas, this.time, this.seed, this.variant, shade, this.x, this.y - 26);
                return kotlin.Unit.INSTANCE;
            case 4:
                SceneRenderer2.drawHill(this.x, this.y, this.canvas, baseColor, shade, 20, 13160668, 6978186, 7, false);
                SceneRenderer2.drawSprite(this.canvas, this.time, this.seed, this.variant, shade, this.x, this.y - 33);
                return kotlin.Unit.INSTANCE;
            case 5:
                // Kinds 5 and 6 add a 1-pixel mast whose top pixel shows while sin(3·time + seed)
                // is positive, which is half of each cycle.
                SceneRenderer2.drawHill(this.x, this.y, this.canvas, baseColor, shade, 30, 11059416, 4872810, 6, false);
                this.canvas.fillRect(this.x, this.y - 41, 1, 7, SceneRenderer2.evaluate(shade, 13158608));

                if (Math.sin(this.time * 3.0d + this.seed) > 0.0d) {
                    this.canvas.setPixel(this.x, this.y - 42, 16734794);
                }
                break;
            case 6:
                SceneRenderer2.drawHill(this.x, this.y, this.canvas, baseColor, shade, 40, 9089232, 3820122, 6, false);
                this.canvas.fillRect(this.x, this.y - 52, 1, 9, SceneRenderer2.evaluate(shade, 13158608));
                if (Math.sin(this.time * 3.0d + this.seed) > 0.0d) {
                    this.canvas.setPixel(this.x, this.y - 53, 16734794);
                }

                SceneRenderer2.drawSprite(this.canvas, this.time, this.seed, this.variant, shade, this.x - 5, this.y - 48);
                return kotlin.Unit.INSTANCE;
            case -1:
                // Posts 13 tall every 4 pixels from x-6 toward x+6. As with the rungs, the loop
                // ends only on equality with the aligned bound.
                int alignDownToStep2 = ScreenComposables.alignDownToStep(this.x - 6, this.x + 6, 4);
                int postX = this.x - 6;

                if (postX <= alignDownToStep2) {
                    while (true) {
                        this.canvas.fillRect(postX, this.y - 13, 1, 13, SceneRenderer2.evaluate(shade, 14263361));
                        if (postX == alignDownToStep2) {
                            break;
                        }

                        postX += 4;
                    }
                }

                // Rails 13 wide every 3 rows, from y-13 down to the aligned bound.
                int alignDownToStep3 = ScreenComposables.alignDownToStep(this.y - 13, this.y, 3);
                int barY = this.y - 13;

                if (barY <= alignDownToStep3) {
                    while (true) {
                        this.canvas.fillRect(this.x - 6, barY, 13, 1, SceneRenderer2.evaluate(shade, 12092970));
                        if (barY == alignDownToStep3) {
                            break;
                        }

                        barY += 3;
                    }
                }

                this.canvas.fillRect(this.x + 3, this.y - 24, 1, 24, SceneRenderer2.evaluate(shade, 15249456));
                // The sway is sin scaled by 3 and rounded, so -3 to 3 pixels; the 16-wide bar and
                // the 4-pixel piece under its left end move together while the upright at x+3
                // stays put.
                int roundToInt2 = PixelScene.roundToInt(Math.sin(this.time * 0.4d + this.seed) * 3.0d);
                this.canvas.fillRect(this.x - 8 + roundToInt2, this.y - 24, 16, 1, SceneRenderer2.evaluate(shade, 15249456));
                this.canvas.fillRect(this.x - 7 + roundToInt2, this.y - 23, 1, 4, SceneRenderer2.evaluate(shade, 3816000));
                break;

        }

        // Kinds 0, 5, -1 and unknown kinds all reach this shared return.
        return kotlin.Unit.INSTANCE;
    }
}
