/*
 * Draws a small pixel backdrop driven by one progress value, warp. As it rises, posts light up, a
 * figure walks right and bobs, streaks run ahead of it, and a building's window and glow warm up.
 * Once progress is nearly complete, the door lights. Time t only animates drifting specks, the
 * streak scroll and an idle blink; fade is not read. render keeps no state, so one shared INSTANCE
 * serves all callers.
 */
package app.scene;

import app.code.ui.PixelCanvas;
import app.motion.Easing;
import app.ui.components3.WaveMath;

public final class BackdropPainter2 implements SceneLayer {
    public static final BackdropPainter2 INSTANCE = new BackdropPainter2();

    @Override
    public final void render(PixelCanvas fb, double t, double fade, Double warp) {
        // A null warp counts as no progress, and the value is clamped to 0..1 before any of the
        // thresholds below.
        double warpCam = warp != null ? warp.doubleValue() : 0.0d;
        double warpN = PixelScene.clamp01(warpCam);
        int h = fb.height;
        int groundY = h - 6;
        int w = fb.width;
        j7.p_2.s0(0, 0, 6, fb.pixels);
        for (int x = 0; x < w; x++) {
            fb.setPixel(x, groundY, 2763310);
            // Ground texture: noise keyed by x/3 marks three-pixel groups, placed on rows h-4 to
            // h-2 by (x/3)%3.
            if (PixelScene.gridNoise(x / 3, 7) > 0.6d) {
                fb.setPixel(x, (x / 3) % 3 + (h - 4), 1184280);
            }
        }
        for (int i = 1; i < 4; i++) {
            int bx = (w * i) / 4;
            int left = bx - 6;
            double openness = left;
            // The progress edge (w-34)*warpN+10 sweeps from 10 to w-24, and a post is lit once
            // that edge passes the post's left edge. For w=100 the first post has left=19 and
            // lights when warpN exceeds about 0.136.
            boolean lit = ((((double) (w - 34)) * warpN) + 10.0d) > openness;
            fb.fillRect(left, h - 21, 1, 15, 3816000);
            fb.fillRect(left, h - 21, 4, 1, 3816000);
            if (lit) {
                fb.drawSoftCircle(openness + 3.0d, groundY - 13.0d, 9.0d, 0.55d, 16757575);
            }
            fb.setPixel(bx - 3, h - 20, lit ? 16769696 : 5921376);
            if (lit) {
                // Light pool under a lit post: four ground pixels with alpha 0.35, 0.30, 0.25 and
                // 0.20.
                for (int k = 0; k < 4; k++) {
                    fb.blendPixel(0.35d - (k * 0.05d), (bx - 5) + k, h - 4, 16757575);
                }
            }
        }
        int sunX = w - 22;
        // Stays 0 until warpN reaches 0.6, then rises linearly to 1 at warpN 1; warpN 0.8 gives
        // 0.5.
        double sunAmt = PixelScene.clamp01((warpN - 0.6d) / 0.4d);
        // stepped roof, widening by one pixel per row
        for (int dy = 0; dy < 7; dy++) {
            for (int dx = -dy - 1; dx <= dy + 1; dx++) {
                // Row dy spans 2*dy+3 pixels, and the top row and each row's leftmost pixel get
                // the edge colour.
                fb.setPixel(w - 13 + dx, (h - 25) + dy, (dy == 0 || dx == (-dy) - 1) ? 6974066 : 3816002);
            }
        }
        fb.fillRect(w - 21, h - 18, 17, 12, 2368554);
        fb.fillRect(w - 21, h - 18, 17, 1, 4868690);
        // The window colour is mixed by sunAmt between two fixed colours, and the one-pixel column
        // drawn after it splits the pane.
        int shade = PixelScene.blendColor(sunAmt, 3355450, 16766346);
        fb.fillRect(w - 19, h - 15, 5, 4, shade);
        fb.fillRect(w - 17, h - 15, 1, 4, 2368554);
        if (sunAmt > 0.2d) {
            fb.drawSoftCircle(sunX + 5.0d, groundY - 7.0d, 8.0d, sunAmt * 0.5d, 16757575);
        }
        // Above 0.93 the door is drawn lit and the walking figure below is not drawn.
        boolean night = warpN > 0.93d;
        fb.fillRect(w - 11, h - 14, 5, 8, night ? 16769696 : 4864556);
        if (!night) {
            fb.setPixel(w - 8, h - 10, 14266970);
        }
        if (night) {
            for (int k2 = 0; k2 < 6; k2++) {
                // Six pixels trail left from the door on alternating rows, with alpha falling from
                // 0.5 by 0.07 each.
                fb.blendPixel(0.5d - (k2 * 0.07d), (w - 13) - k2, (k2 % 2) + (h - 5), 16766346);
            }
        }
        int hillCount = w / 5;
        for (int i2 = 0; i2 < hillCount; i2++) {
            double yBase = Easing.oscillate(PixelScene.gridNoise(i2, 3), 14, 26, t);
            double y = WaveMath.wrapModulo(PixelScene.gridNoise(i2, 4), h + 8.0d, yBase, h + 8.0d);
            // Subtracting a quarter of y slants each speck's path, so x shifts left as y grows.
            double x2 = (PixelScene.gridNoise(i2, 5) * w) - (y * 0.25d);
            fb.plotBlend(x2, y - 4, 0.5d, 10135752);
            fb.plotBlend(x2, y - 3, 0.25d, 10135752);
        }
        if (warpN < 0.9d) {
            for (int i3 = 0; i3 < 5; i3++) {
                // Five streaks start 12 pixels ahead of the progress edge at 9-pixel spacing and
                // scroll through a 9-pixel cycle driven by t. Any at or past w-26 are skipped so
                // they stop short of the building, and their mix weight falls from 0.55 by 0.09
                // each.
                int x3 = (int) (((t * 9) % 9.0d) + ((((w - 34) * warpN) + 22) + (i3 * 9)));
                if (x3 < w - 26) {
                    int streak = PixelScene.blendColor(0.55d - (i3 * 0.09d), 0, 16053490);
                    fb.setPixel(WaveMath.stepPixel(h, 12, fb, x3, streak, x3, 1), h - 11, streak);
                    fb.setPixel(x3, h - 10, streak);
                }
            }
        }
        if (!night) {
            // roadX follows the same progress as the post test, starting at 9, so the figure walks
            // along with the lit edge.
            int roadX = ((int) (8 + (((w - 34) * warpN)))) + 1;
            // tick flips every 3 pixels of travel. While moving with tick 1, the whole upper
            // figure rises one pixel to give a bob, and the two leg pixels swap sides with tick.
            int tick = (int) Math.floor(((w - 34) * warpN) / 3) % 2;
            boolean ascending = warpN > 0.0d && tick == 1;
            int dx2 = -5;
            while (true) {
                if (dx2 >= 6) {
                    break;
                }
                int k3 = dx2 * dx2;
                // The band value, taken from dx2 squared, shapes an arc: |dx2| up to 2 sits at -1,
                // 3 or 4 at 0, and 5 at +1. A second row goes under every column except the
                // outermost ones.
                int band = k3 > 16 ? 1 : k3 > 4 ? 0 : -1;
                fb.setPixel(roadX + dx2, (h - 19) + band - (ascending ? 1 : 0), 14239022);
                if (band < 1) {
                    fb.setPixel(roadX + dx2, (h - 18) + band - (ascending ? 1 : 0), 10894122);
                }
                dx2++;
            }
            fb.fillRect(roadX, (h - 18) - (ascending ? 1 : 0), 1, 5, 9079442);
            fb.fillRect(roadX - 1, ((h - 17) - (ascending ? 1 : 0)) + 1, 3, 2, 15321504);
            fb.fillRect(roadX - 1, ((h - 17) - (ascending ? 1 : 0)) + 0, 3, 1, 1842210);
            fb.fillRect(roadX - 2, ((h - 14) - (ascending ? 1 : 0)) + 0, 4, 5, 16053490);
            fb.fillRect(roadX - 2, ((h - 14) - (ascending ? 1 : 0)) + 3, 4, 1, 13158604);
            fb.setPixel(roadX - 2 + tick, h - 8, 9079442);
            fb.setPixel(roadX - 2 + tick, h - 7, 1842210);
            fb.setPixel(roadX + 1 + (-tick), h - 8, 9079442);
            fb.setPixel(roadX + 1 + (-tick), h - 7, 1842210);
            fb.blendPixel(0.18d, roadX - 1, h - 5, 16053490);
            fb.blendPixel(0.1d, roadX, h - 4, 16053490);
            // Idle blink: only at zero progress, and only while sin(2.2t) exceeds 0.6.
            if (warpN == 0.0d && Math.sin(t * 2.2d) > 0.6d) {
                fb.setPixel(roadX + 4, h - 16, 16053490);
            }
        }
    }
}
