/*
 * drawWaveBars plots nine particles that rise and sway above the anchor, then adds a soft halo and
 * a bar sprite. drawIconSprite draws an isometric tile base, a row of 2×2 specks and a post with a
 * lighter slot and a foot line.
 */
package app.scene3;

import app.animation2.CellRule;
import app.code.ui.PixelCanvas;
import app.easing.Easing;
import app.ui.components3.WaveMath;
import app.ui.screens2.ScreenComposables;

public final class WaveBarsScene {
    public static final WaveBarsScene INSTANCE = new WaveBarsScene();

    public static void drawWaveBars(SceneContext $this$drawWaveBars, int x, int y) {
        double cx = x;
        double baseline = y - 47.0d;
        for (int i = 0; i < 9; i++) {
            double phase = $this$drawWaveBars.time;
            double index = i;
            // Each particle wraps through 0..1, offset by 0.37 per index and advancing with
            // time*3. It rises 7 px over one cycle, and its colour band changes at 0.4 and 0.7;
            // for example, 0.5 puts it 3.5 px above the baseline in the middle band.
            double phase2 = WaveMath.wrapModulo(index, 0.37d, phase * 3, 1.0d);
            double sway = Math.sin((phase * 4) + (index * 2.0d));
            double px = com.google.mediapipe.tasks.components.containers.a_2.z(1, phase2, sway * 2, cx);
            double py = baseline - (7 * phase2);
            int color = phase2 < 0.4d ? 16773280 : phase2 < 0.7d ? 16751162 : 14172206;
            $this$drawWaveBars.canvas.plot(px, py, color);
        }
        // The halo intensity runs from 0.35 at phase 0 up by 0.45 per unit of phase.
        double haloIntensity = ($this$drawWaveBars.phase * 0.45d) + 0.35d;
        $this$drawWaveBars.canvas.drawSoftCircle(cx, baseline - 2, 10.0d, haloIntensity, 16747066);
        SpriteDraw.drawWaveBarsWithDefaults(x + 6, y - 46, 9, 2764360, 7, $this$drawWaveBars, false);
    }

    public static void drawIconSprite(SceneContext $this$drawIconSprite, int x, int y) {
        CellRule roofBase = new CellRule(9);
        SpriteDraw.drawIsoTilesWithDefaults($this$drawIconSprite, x, y, 13, 13, 36, 0, 10131080, 8025706, 1, roofBase, null, 2048);
        int speck = -6;
        // speck steps by 3 from -6 and stops only when it equals limit.
        int limit = ScreenComposables.alignDownToStep(-6, 6, 3);
        if (-6 <= limit) {
            while (true) {
                $this$drawIconSprite.canvas.fillRect(x + speck, y - 46, 2, 2, $this$drawIconSprite.colorOf(11183766));
                if (speck == limit) {
                    break;
                }
                speck += 3;
            }
        }
        // The hub is aligned at 9.5 on the same 13×13 footprint as the tile base.
        int hubX = SpriteDraw.alignX(9.5d, x, 13, 13);
        int hubY = SpriteDraw.alignY(9.5d, y, 13, 13);
        $this$drawIconSprite.canvas.fillRect(hubX, hubY - 30, 4, 12, $this$drawIconSprite.colorOf(2764360));
        $this$drawIconSprite.canvas.fillRect(hubX + 1, hubY - 27, 2, 3, $this$drawIconSprite.colorOf(14210248));
        int slotColor = $this$drawIconSprite.colorOf(14210248);
        PixelCanvas canvas = $this$drawIconSprite.canvas;
        canvas.setPixel(hubX + 1, hubY - 24, slotColor);
        int footY = hubY - 18;
        // The returned x gets the closing pixel on footY.
        int footLeft = Easing.drawBrokenLine(
                $this$drawIconSprite,
                2764360,
                canvas,
                hubX,
                footY,
                hubX,
                3
        );
        canvas.setPixel(footLeft, footY, $this$drawIconSprite.colorOf(2764360));
    }
}
