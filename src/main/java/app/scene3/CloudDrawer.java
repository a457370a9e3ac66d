/*
 * Draws a fixed pixel ornament at (x, y): two rows of four lamps in alternating colours, a short
 * bar and a column above them, one pixel that sways with time, and a shadow underneath. The bar
 * and column colours go through the context palette. The lamp colours are passed straight to
 * drawLamp.
 */
package app.scene3;

import app.motion.Easing;
import app.scene.PixelScene;
import app.text.Oscillator;

public final class CloudDrawer {
    public static final CloudDrawer INSTANCE = new CloudDrawer();

    public static void drawBanner(SceneContext ctx, int x, int y) {
        int i2 = 1;
        // Rows i2 = 1 and 2 stack the lamps 10 pixels apart. Each lamp sits 6 world units further
        // along, starting at 3, so world x runs 3, 9, 15, 21.
        while (i2 < 3) {
            for (int i3 = 0; i3 < 4; i3++) {
                double x_world = i3 * 6 + 3.0;
                int x_canvas = SpriteDraw.alignX(x_world, x, 26, 16);
                int y_canvas = (SpriteDraw.alignY(x_world, y, 26, 16) - (i2 * 10)) - 1;
                SpriteDraw.drawLamp(ctx, x_canvas, y_canvas, i3 % 2 == 0 ? 4885552 : 14183050);
            }
            i2++;
        }
        ctx.canvas.fillRect(x + 10, y - 40, 4, 2, ctx.colorOf(3815994));
        ctx.canvas.setPixel(x + 13, (y - 40) - 1, ctx.colorOf(3815994));
        int columnX = Easing.drawColumn(ctx, 3815994, ctx.canvas, x + 14, (y - 40) - 1, x, 9);
        // The sway comes from Oscillator.sample on ctx.time. It is rounded to whole pixels and
        // subtracted from the column end that drawColumn returned.
        double wobble = Oscillator.sample(ctx.time, 2, 0.8d);
        ctx.canvas.setPixel(columnX - PixelScene.roundToInt(wobble), y - 40, ctx.colorOf(3815994));
        SpriteDraw.drawShadowWithDefaults(ctx, SpriteDraw.alignX(13.0d, x, 26, 16), (SpriteDraw.alignY(13.0d, y, 26, 16) + 4.0d), 12.0d, 0, 0.0d, 48);
    }
}
