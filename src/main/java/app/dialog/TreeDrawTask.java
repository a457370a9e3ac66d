/*
 * Draws one plant or rock element at x, y, chosen by health and rank. Above health 0.55, rank 2
 * becomes a rock and other ranks a small trunk stub blended at 0.68. Otherwise rank 0 grows a
 * curved trunk with seven drooping fronds on the renderer's scratch grid, rank 1 delegates to
 * drawBush and any other rank to drawRock. px and py are overwritten with the trunk's top so the
 * fronds start there.
 */
package app.dialog;

import app.code.ui.PixelCanvas;
import app.math.Lerp;
import app.scene.Brush;
import app.scene.PixelScene;
import app.scene3.SceneContext;
import app.text2.Strings;
import app.ui.components3.WaveMath;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TreeDrawTask implements Function0 {
    public final double $health;
    public final int $rank;
    public final SkyRenderer this$0;
    public final double $reach;
    public final SceneContext $context;
    public final Brush $sprite;
    public final double $x;
    public final double $y;
    public final int $seed;

    public TreeDrawTask(double health, int rank, SkyRenderer scope, SceneContext context, Brush sprite, double x, double y, int seed, double reach) {
        this.$health = health;
        this.$rank = rank;
        this.this$0 = scope;
        this.$context = context;
        this.$sprite = sprite;
        this.$x = x;
        this.$y = y;
        this.$seed = seed;
        this.$reach = reach;
    }

    @Override
    public final Object invoke() {
        double health = this.$health;
        SceneContext context = this.$context;
        Brush sprite = this.$sprite;
        int rank = this.$rank;
        SkyRenderer scope = this.this$0;
        PixelCanvas target = context.canvas;
        double px = this.$x;
        double py = this.$y;
        if (health > 0.55) {
            int trunkX = PixelScene.roundToInt(px);
            int trunkY = PixelScene.roundToInt(py);
            // Ranks other than 2 get a short trunk block with two side pixels offset on alternate
            // sides.
            if (rank != 2) {
                PixelGrid layer = scope.canvas;
                layer.clear();
                layer.colorFn = sprite;
                layer.fillRect(trunkX, trunkY - 5, 2, 5, 2761248);
                layer.setPixel(trunkX - 1, trunkY - 4, 1972246);
                layer.setPixel(trunkX + 2, trunkY - 3, 1972246);
                PixelGrid.blendInto(layer, target, 0.68);
            } else {
                scope.drawRock(context, sprite, trunkX, trunkY);
            }
        } else {
            int seed = this.$seed;
            switch (rank) {
                case 0: {
                    // Height is 15 plus the truncated noise times 6; noise 0.5 gives 18.
                    int height = (int) (6 * PixelScene.gridNoise(seed, 8)) + 15;
                    // Lean is centred on zero, so noise 0.75 gives 2 and 0.25 gives -2.
                    double lean = (PixelScene.gridNoise(seed, 9) - 0.5) * 8;
                    double treeScale = WaveMath.sway(this.$reach * 1.1, seed, 0.8);
                    PixelGrid layer = scope.canvas;
                    layer.clear();
                    layer.colorFn = sprite;
                    // curved trunk; px/py end up at its top
                    if (height >= 0) {
                        int current = 0;
                        while (true) {
                            double step = current;
                            double branch = step / height;
                            // branch runs from 0 to 1 along the trunk; the linear treeScale term
                            // plus the branch^1.7 lean term bends the trunk more near the top,
                            // reaching px + treeScale + lean there.
                            double offset = branch * treeScale + (Math.pow(branch, 1.7) * lean + px);
                            double altitude = py - step;
                            int[] trunkShades = SkyRenderer.roofShades;
                            layer.setPixel(PixelScene.roundToInt(offset), PixelScene.roundToInt(altitude), current % 3 == 0 ? trunkShades[0] : trunkShades[1]);
                            layer.setPixel(PixelScene.roundToInt(offset) + 1, PixelScene.roundToInt(altitude), trunkShades[0]);
                            // Records the top pixel as the new px, py, which the two pixels below
                            // the loop and every frond start from.
                            if (current == height) {
                                px = offset;
                                py = altitude;
                                break;
                            }
                            current++;
                        }
                    }
                    layer.setPixel(PixelScene.roundToInt(px), PixelScene.roundToInt(py) + 1, 4861976);
                    layer.setPixel(PixelScene.roundToInt(px) + 1, PixelScene.roundToInt(py) + 2, 5913116);
                    // drooping fronds fanning out from the top
                    for (int frond = 0; frond < 7; frond++) {
                        // Fronds fan out 0.9 radians apart starting at 0.1, all rotated by 0.1 *
                        // treeScale; frond 6 sits at 5.5 before that shift.
                        double angle = 0.1 * treeScale + (frond * 0.9 + 0.1);
                        int length = Strings.spanOf(frond, 2, 2, 8);
                        if (1 <= length) {
                            int i = 1;
                            while (true) {
                                double radius;
                                // radius is assigned here while the arguments are evaluated, then
                                // reused in fy on the next line.
                                double fx = Lerp.lerp(Math.cos(angle), radius = i, 1.15, px);
                                // The vertical reach is squashed by 0.55, and the i * i * 0.045
                                // term sags the tip downward, e.g. 2.88 pixels at i = 8.
                                double fy = i * i * 0.045 + (py - Math.sin(angle) * radius * 0.55);
                                int[] shades = SkyRenderer.treeShades;
                                layer.setPixel(PixelScene.roundToInt(fx), PixelScene.roundToInt(fy), i < 4 ? shades[2] : shades[1]);
                                layer.setPixel(PixelScene.roundToInt(fx), PixelScene.roundToInt(fy) + 1, shades[0]);
                                // Highlights go above points 4, 7, 10 and so on.
                                if (i % 3 == 1 && i > 2) {
                                    layer.setPixel(PixelScene.roundToInt(fx), PixelScene.roundToInt(fy) - 1, shades[3]);
                                }
                                if (i == length) {
                                    break;
                                }
                                i++;
                            }
                        }
                    }
                    PixelGrid.blendInto(layer, target, 0.68);
                    break;
                }
                case 1:
                    // Rank 1 passes the unrounded coordinates, while the rock paths round them
                    // first.
                    scope.drawBush(context, sprite, px, py, seed);
                    break;
                default:
                    scope.drawRock(context, sprite, PixelScene.roundToInt(px), PixelScene.roundToInt(py));
                    break;
            }
        }
        return Unit.INSTANCE;
    }
}
