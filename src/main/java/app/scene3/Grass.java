/*
 * Draws two small pixel-art props at a base point (i, i2) from canvas rectangles and pixels.
 * drawGrass adds a patch, two lamps through SpriteDraw.drawLamp and a shape that appears on a
 * timer. drawTree layers filled rectangles, where later fills paint over earlier ones.
 */
package app.scene3;

import app.ui.components3.WaveMath;

public final class Grass {
    public static final Grass INSTANCE = new Grass();

    public static void drawGrass(SceneContext sceneContext, int i, int i2) {
        sceneContext.canvas.fillRect(i - 16, i2 - 4, 6, 2, sceneContext.colorOf(10107438));
        SpriteDraw.drawLamp(sceneContext, i - 19, i2 - 3, 14183050);
        SpriteDraw.drawLamp(sceneContext, i - 8, i2 - 2, 15912778);
        // The phase runs from 0 to 3 and repeats every 7.5 time units. The shape shows only while
        // the phase is below 1.4, a little under half of each cycle.
        double sinScaled = (sceneContext.time * 0.4d) % 3.0d;
        if (sinScaled < 1.4d) {
            int i3 = i - 13;
            int subtractScaledIndex = WaveMath.subtractScaledIndex(sinScaled, 5, i2 - 12);
            sceneContext.canvas.setPixel(i3, subtractScaledIndex, 16743066);
            sceneContext.canvas.setPixel(i - 11, subtractScaledIndex, 16743066);
            // The shape has six pixels in all: two top pixels two apart, a three-wide row below
            // them and one centered pixel under that.
            sceneContext.canvas.fillRect(i3, subtractScaledIndex + 1, 3, 1, 16743066);
            sceneContext.canvas.setPixel(i - 12, subtractScaledIndex + 2, 16743066);
        }
    }

    public static void drawTree(SceneContext sceneContext, int i, int i2) {
        sceneContext.canvas.fillRect(i - 8, i2 - 9, 16, 7, sceneContext.colorOf(15909946));
        // The edge rows are drawn after the 16x7 body, so they replace its top and bottom rows.
        sceneContext.canvas.fillRect(i - 8, i2 - 9, 16, 1, sceneContext.colorOf(16769146));
        sceneContext.canvas.fillRect(i - 8, i2 - 3, 16, 1, sceneContext.colorOf(13145626));
        sceneContext.canvas.fillRect(i - 7, i2 - 13, 7, 4, sceneContext.colorOf(2764344));
        sceneContext.canvas.fillRect(i - 6, i2 - 12, 5, 2, sceneContext.colorOf(9416904));
        sceneContext.canvas.fillRect(i - 8, i2 - 14, 9, 1, sceneContext.colorOf(3815994));
        // Draws two 3x3 squares centered at i - 6 and i + 5, each with a differently colored
        // center pixel.
        for (int i3 : new int[]{i - 6, i + 5}) {
            sceneContext.canvas.fillRect(i3 - 1, i2 - 2, 3, 3, sceneContext.colorOf(1842204));
            sceneContext.canvas.setPixel(i3, i2 - 1, sceneContext.colorOf(9079434));
        }
        sceneContext.canvas.fillRect(i + 1, i2 - 14, 6, 5, sceneContext.colorOf(13146724));
        sceneContext.canvas.fillRect(i + 1, i2 - 14, 6, 1, sceneContext.colorOf(15252612));
        sceneContext.canvas.fillRect(i + 3, i2 - 14, 1, 5, sceneContext.colorOf(11041352));
        sceneContext.canvas.fillRect(i + 2, i2 - 18, 5, 4, sceneContext.colorOf(12093530));
        sceneContext.canvas.fillRect(i + 2, i2 - 18, 5, 1, sceneContext.colorOf(14198904));
    }
}
