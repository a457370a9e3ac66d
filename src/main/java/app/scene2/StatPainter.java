/*
 * Shared drawing helpers for stat visuals: a colour lookup by stat name, a radial glow, and a pip
 * cluster whose number of spikes and height grow with the level. drawPips uses drawGlow for its
 * halo, and callers look up the colour through colorOf before drawing.
 */
package app.scene2;

import app.code.ui.PixelCanvas;
import app.util.Pair2;
import app.scene.PixelScene;
import app.ui.components3.WaveMath;
import app.util.MapUtil;
import java.util.Locale;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public abstract class StatPainter {
    // Accent colour per stat, keyed by lower-case name
    public static final Map<String, Integer> STAT_COLORS = MapUtil.mapOf(new Pair2("physical", 16738890), new Pair2("intellectual", 6990079), new Pair2("languages", 16747216), new Pair2("financial", 16765024), new Pair2("speaking", 11571455), new Pair2("people", 7004320), new Pair2("discipline", 13160672), new Pair2("capital", 16756800), new Pair2("earning", 6279400), new Pair2("mental", 10137855), new Pair2("legal", 14207136), new Pair2("coding", 6283402));

    public static final void drawGlow(double cx, double cy, double radius, double strength, int color, PixelCanvas fb) {
        Intrinsics.checkNotNullParameter(fb, "fb");
        // Only the bounding square of the circle is scanned; pixels outside the circle are skipped
        // by the t < 1 test below.
        for (int py = (int) (cy - radius); py <= ((int) (cy + radius)); py++) {
            for (int px = (int) (cx - radius); px <= ((int) (cx + radius)); px++) {
                // Distance is taken from the pixel centre, hence the +0.5 offsets.
                double t = Math.hypot((px + 0.5d) - cx, (py + 0.5d) - cy) / radius;
                if (t < 1.0d) {
                    double falloff = 1 - t;
                    // The alpha falls off quadratically: with radius 10, a pixel 5 away has t 0.5
                    // and receives 0.25 * strength.
                    fb.blendPixel(falloff * falloff * strength, px, py, color);
                }
            }
        }
    }

    public static void drawPips(PixelCanvas fb, int cx, int baseY, int color, int level, double time) {
        Intrinsics.checkNotNullParameter(fb, "fb");
        // A level of zero or below draws only a 4x1 dash and skips the glow.
        if (level <= 0) {
            fb.fillRect(cx - 2, baseY - 1, 4, 1, Integer.valueOf(2763830).intValue());
            return;
        }
        // Level 25, for example, gives 4 groups; groups never exceed 5, so the five-entry dx and h
        // tables are always indexed in range.
        int groups = level >= 40 ? 5 : level >= 20 ? 4 : level >= 10 ? 3 : level >= 4 ? 2 : 1;
        int shadow = PixelScene.blendColor(0.55d, color, 657944);
        int light = PixelScene.blendColor(0.55d, color, 16777215);
        int[] dx = {0, -5, 5, -9, 9};
        int[] h = {15, 10, 11, 6, 7};
        for (int g = 0; g < groups; g++) {
            int x = cx + dx[g];
            // Height grows by min(level, 60) / 12, so at most 5 extra rows.
            int h2 = h[g] + (Math.min(level, 60) / 12);
            int wMax = g == 0 ? 3 : 2;
            for (int dy = 0; dy < h2; dy++) {
                // The first three rows taper to a point: with wMax 3 the half-widths are 0, 1, 2,
                // then 3; with wMax 2 they are 0, 0, 1, then 2.
                int w = dy < 3 ? Math.max(0, (dy * wMax) / 3) : wMax;
                for (int dxx = -w; dxx <= w; dxx++) {
                    // The leftmost column of a row is lit, the rightmost shaded and the interior
                    // uses the base colour; a zero-width row is one base-colour pixel.
                    fb.setPixel(x + dxx, (baseY - h2) + dy, Integer.valueOf((dxx == -w && w > 0) ? light : (dxx < w || w <= 0) ? color : shadow).intValue());
                }
            }
            // Each spike sparkles for 0.25 of a 3.0 cycle, with its phase shifted by 0.7 per
            // group.
            if (WaveMath.wrapModulo(g, 0.7d, time * 1.3d, 3.0d) < 0.25d) {
                fb.setPixel(x - 1, (baseY - h2) + 2, 16777215);
            }
        }
        // Halo radius and strength grow with the spike count; five groups give radius 20 and
        // strength 0.42.
        drawGlow(cx, baseY - 8.0d, 10.0d + (groups * 2), 0.22d + (groups * 0.04d), color, fb);
    }

    public static int colorOf(String stat) {
        Intrinsics.checkNotNullParameter(stat, "stat");
        // Lookup is case-insensitive because the map keys are lower case; unknown stats get a
        // fixed fallback colour.
        Integer num = STAT_COLORS.get(stat.toLowerCase(Locale.ROOT));
        return num != null ? num.intValue() : 13160672;
    }
}
