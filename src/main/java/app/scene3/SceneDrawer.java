/*
 * Two drawers for scene props placed at (x, y). drawClouds blinks up to three white pixels on a
 * time-based phase, then draws a cabin and a shadow. drawHill draws a temperature-tinted isometric
 * tile block, a striped front strip, a framed panel with five bars, a column with legs and three
 * sign banners.
 */
package app.scene3;

import app.motion.Easing;
import app.scene.PixelScene;
import app.ui.components3.WaveMath;
import app.overlay.ThemedComposeLambda;

public final class SceneDrawer {
    public static final SceneDrawer INSTANCE = new SceneDrawer();

    public static void drawClouds(SceneContext ctx, int x, int y) {
        for (int i2 = 0; i2 < 3; i2++) {
            // Each index gets its own offset in wrapModulo, so the pixels light at different
            // times. A pixel is set only while the wrapped value is below 0.18. Each step moves 2
            // right and 1 up, and the colour is written without colorOf.
            if (WaveMath.wrapModulo(i2, 0.33d, ctx.time * 0.9d, 1.0d) < 0.18d) {
                ctx.canvas.setPixel((i2 * 2) + (x + 15), (y - 2) - i2, 16777215);
            }
        }
        // The boolean passed is true while sin(2·time) exceeds 0.6, so it toggles as time
        // advances.
        SpriteDraw.drawCabinWithDefaults(x - 4, y + 9, 15900730, 0, 176, ctx, Math.sin(ctx.time * 2.0d) > 0.6d);
        SpriteDraw.drawShadowWithDefaults(ctx, x, y + 6.0d, 14.0d, 0, 0.0d, 48);
    }

    public static void drawHill(SceneContext ctx, int x, int y) {
        int themedTint = SpriteDraw.applyShadowWithDefaults(ctx.temperature, 0, 6);
        SpriteDraw.drawIsoTilesWithDefaults(ctx, x, y, 18, 12, 10, 0, 5933736, 14209216, 1, new ThemedComposeLambda(themedTint, 22), null, 2048);
        int columns = 20;
        int canvasX = SpriteDraw.alignX(0.0d, x, 18, 12);
        int canvasY = SpriteDraw.alignY(0.0d, y, 18, 12) - 11;
        // col runs from -1 to 19, and each row sinks one pixel for every two columns through (col
        // + 1) / 2; col 5 gives an offset of 3. Row 3 is skipped where col is a multiple of 3,
        // which notches the bottom edge. The colour swaps every three columns, and row 0 goes
        // through blendColor with 0.15.
        for (int col = -1; col < columns; col++) {
            for (int row = 0; row < 4; row++) {
                int posX = canvasX + col;
                int posY = ((col + 1) / 2) + (canvasY + row);
                if (row != 3 || col % 3 != 0) {
                    int frontColor = col / 3 % 2 == 0 ? 14174266 : 16051424;
                    int themedColor = ctx.colorOf(frontColor);
                    ctx.canvas.setPixel(posX, posY, row == 0 ? PixelScene.blendColor(0.15d, themedColor, 16777215) : themedColor);
                }
            }
        }
        ctx.canvas.fillRect(x - 22, y - 10, 11, 8, ctx.colorOf(6964784));
        ctx.canvas.fillRect(x - 21, y - 9, 9, 6, ctx.colorOf(2240554));
        int[] window = {2, 3, 2, 4, 3};
        for (int win = 0; win < 5; win++) {
            // Each bar moves 2 right minus win/3, so bars 3 and 4 shift left by one. Tops drop by
            // win/2. For example, win 4 lands at x−13 with a top at y−9 and a height of 3.
            int windowX = (x - 20) + (win * 2) - (win / 3);
            ctx.canvas.fillRect(windowX, (y - 4) - window[win] - (win / 2), 1, window[win], ctx.colorOf(win == 2 ? 15226954 : 5953658));
        }
        ctx.canvas.setPixel(x - 21, y - 2, ctx.colorOf(6964784));
        // The value drawColumn returns sets the top of the two 3-pixel legs drawn next.
        int sinkY = Easing.drawColumn(ctx, 6964784, ctx.canvas, x - 13, y - 2, y, -1);
        ctx.canvas.fillRect(x - 21, sinkY, 1, 3, ctx.colorOf(6964784));
        ctx.canvas.fillRect(x - 13, sinkY, 1, 3, ctx.colorOf(6964784));
        SpriteDraw.drawSignBanner(ctx, x + 14, y + 4, true);
        SpriteDraw.drawSignBanner(ctx, x + 18, y + 7, false);
        SpriteDraw.drawSignBanner(ctx, x + 15, y + 1, true);
    }
}
