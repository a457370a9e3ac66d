/*
 * Renders one stat's scene onto the full canvas: a radial background tinted in the stat's colour,
 * a darkened ground band, a row of small stones, and the StatPainter pip cluster sized by the
 * mutable level field.
 */
package app.scene2;

import app.code.ui.PixelCanvas;
import app.scene.SceneLayer;
import app.scene.PixelScene;
import kotlin.jvm.internal.Intrinsics;

public final class StatTile implements SceneLayer {
    public int level;
    public final String stat;

    public StatTile(String stat, int level) {
        Intrinsics.checkNotNullParameter(stat, "stat");
        this.stat = stat;
        this.level = level;
    }

    @Override
    public void render(PixelCanvas fb, double time, double w, Double h) {
        Intrinsics.checkNotNullParameter(fb, "fb");
        int c = StatPainter.colorOf(this.stat);
        double cx = fb.width / 2.0;
        int groundY = (int) (fb.height * 0.82d);
        for (int y = 0; y < fb.height; y++) {
            for (int x = 0; x < fb.width; x++) {
                // The gradient centre sits 10 pixels above the ground line, horizontally centred.
                double d = Math.hypot((x - cx) / fb.width, ((y - groundY) + 10.0d) / fb.height);
                int c2 = PixelScene.blendColor(PixelScene.clamp01(d * 2.0d), 1184284, 460558);
                // A level of zero or below gives a tint weight of 0, leaving the plain background.
                fb.pixels[(y * fb.width) + x] = PixelScene.blendColor(this.level > 0 ? PixelScene.clamp01(0.26d - (d * 0.7d)) : 0.0d, c2, c);
            }
        }
        for (int x2 = 0; x2 < fb.width; x2++) {
            for (int y2 = groundY; y2 < fb.height; y2++) {
                int index = (y2 * fb.width) + x2;
                fb.pixels[index] = PixelScene.blendColor(0.75d, fb.pixels[index], 2763834);
            }
        }
        for (int i = 0; i < 6; i++) {
            int o = i % 2;
            // Six stones of width 4 start 14 pixels left of centre at a 6-pixel pitch, odd ones
            // one pixel taller.
            fb.fillRect((int) (cx - 14.0d + (i * 6)), groundY - 1 - o, 4, 2 + o, 3816522);
        }
        StatPainter.drawPips(fb, (int) cx, groundY, c, this.level, time);
    }
}
