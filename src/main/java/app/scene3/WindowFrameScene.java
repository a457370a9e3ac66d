/*
 * drawCornerLight draws a snowfall and a shadow offset from the anchor. drawWindowFrame draws an
 * isometric base whose top colours come from a SkyColorPicker. It then adds a column of edge
 * pixels and broken lines, a shaded disc drawn over them, and a stepped stack of four stripes.
 */
package app.scene3;

import app.animation2.CellRule;
import app.code.ui.PixelCanvas;
import app.easing.Easing;
import app.mesh.StripeStyle;

public final class WindowFrameScene {
    public static final WindowFrameScene INSTANCE = new WindowFrameScene();

    public static void drawCornerLight(SceneContext $this$drawCornerLight, int x, int y) {
        SpriteDraw.drawSnowfall($this$drawCornerLight, ((double) x) - 4.0d, ((double) y) - 26.0d, 5);
        SpriteDraw.drawShadowWithDefaults($this$drawCornerLight, ((double) x) + 14.0d, ((double) y) + 6.0d, 14.0d, 0, 0.0d, 48);
    }

    public static void drawWindowFrame(SceneContext $this$drawWindowFrame, int x, int y) {
        SkyColorPicker skyColors = new SkyColorPicker($this$drawWindowFrame, 3);
        CellRule sideRule = new CellRule(10);
        SpriteDraw.drawIsoTilesWithDefaults(
                $this$drawWindowFrame,
                x,
                y,
                30,
                16,
                14,
                6,
                12084298,
                5917256,
                0,
                skyColors,
                sideRule,
                512
        );
        int discX = x - 22;
        int baseY = y - 2;
        int rowY;
        PixelCanvas canvas;
        // the broken-line helper yields the next row index
        for (int dy = 0; dy < 9; dy = Easing.drawBrokenLine($this$drawWindowFrame, 3811872, canvas, x - 19, rowY, dy, 1)) {
            rowY = baseY - dy;
            int edgeColor = $this$drawWindowFrame.colorOf(5916208);
            canvas = $this$drawWindowFrame.canvas;
            canvas.setPixel(x - 25, rowY, edgeColor);
        }
        // Drawn after the row loop, so the disc covers any row pixels it overlaps.
        SpriteDraw.drawShadedDisc($this$drawWindowFrame, discX, y - 11, 4, 8, new StripeStyle(5));
        // Each stripe moves up one row and right one pixel and is 2 px narrower: widths 9, 7, 5
        // and 3 starting at x-26..x-23, forming a stepped triangle.
        for (int stripe = 0; stripe < 4; stripe++) {
            $this$drawWindowFrame.canvas.fillRect(
                    (x - 26) + stripe,
                    (y - 20) - stripe,
                    9 - (stripe * 2),
                    1,
                    $this$drawWindowFrame.colorOf(4864570)
            );
        }
    }
}
