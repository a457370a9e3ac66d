package app.scene;

import app.code.ui.PixelCanvas;

/**
 * A wallpaper scene of a room at the hour it is: a wall, a window onto the sky of the hour (day blue
 * with the sun, night blue with the moon), a counter along the bottom and a lamp over it that glows
 * after dark, its light breathing slowly. A tap lights a short glow where it lands. Used by
 * SageFactory, wallpaper scene 1, in the plainest form: plain shapes, no art.
 */
public final class Animator2 extends TapGlowScene {
    @Override
    public final void render(PixelCanvas fb, double time, double hour, Double lightOverride) {
        this.lastTime = time;
        int w = fb.getWidth();
        int h = fb.getHeight();
        // Night runs from 22:30 to 06:30, as in the other scenes.
        boolean night = hour >= 22.5d || hour < 6.5d;
        fb.fillRect(0, 0, w, h, night ? 0x2A2320 : 0x8C6F56);
        // The window: a third of the width, in the upper half.
        int winX = w / 3;
        int winY = h / 8;
        int winW = w / 3;
        int winH = h / 3;
        fb.fillRect(winX - 2, winY - 2, winW + 4, winH + 4, 0x3B2E24);
        fb.fillRect(winX, winY, winW, winH, night ? 0x0E1A33 : 0x7EC3E8);
        double skyX = winX + winW * (0.25d + 0.5d * ((hour % 12.0d) / 12.0d));
        fb.fillCircle(skyX, winY + winH * 0.35d, Math.max(2.0d, winW / 12.0d), night ? 0xE8E4D0 : 0xFFD45A);
        fb.fillRect(winX + winW / 2, winY, 1, winH, 0x3B2E24);
        fb.fillRect(winX, winY + winH / 2, winW, 1, 0x3B2E24);
        // The counter along the bottom fifth.
        int counterY = h - h / 5;
        fb.fillRect(0, counterY, w, h - counterY, night ? 0x3A2A1E : 0x6B4A32);
        fb.fillRect(0, counterY, w, 2, night ? 0x4E3A2A : 0x8A6444);
        // The lamp over the counter; after dark its glow breathes over a few seconds.
        double lampX = w * 0.75d;
        double lampY = counterY - h / 6.0d;
        fb.drawLine((int) lampX, 0, (int) lampX, (int) lampY, 0x1E1812);
        fb.fillCircle(lampX, lampY, Math.max(2.0d, w / 40.0d), night ? 0xFFE2A0 : 0xB8A58A);
        double dim = lightOverride != null ? lightOverride.doubleValue() : 1.0d;
        if (night) {
            double breath = 0.55d + 0.15d * Math.sin(time * 0.8d);
            fb.drawSoftCircle(lampX, lampY, w / 4.0d, breath * dim, 0xFFD890);
        }
        // A tap glows for a second where it landed.
        double since = time - this.tapTime;
        if (since >= 0.0d && since < 1.0d) {
            fb.drawSoftCircle(this.tapX, this.tapY, w / 10.0d, 1.0d - since, 0xFFF3D6);
        }
    }
    /**
     * A window of the room scenes onto the sky of the hour: a dark frame 2 px wide around (x, y, w, h),
     * the sky inside from its top colour to its bottom colour, the sun or the moon where the sky has
     * it, a few stars twinkling while it is dark, and a cross of glazing bars. Used by the broadcast,
     * game and dashboard rooms, in plain shapes.
     */
    public static void drawWindow(PixelCanvas fb, Sky sky, double time, int x, int y, int w, int h) {
        fb.fillRect(x - 2, y - 2, w + 4, h + 4, 0x3B2E24);
        for (int row = 0; row < h; row++) {
            double t = h > 1 ? row / (double) (h - 1) : 0.0d;
            fb.fillRect(x, y + row, w, 1, PixelScene.blendColor(t, sky.colorTop, sky.colorBottom));
        }
        if (sky.sunVisible) {
            fb.fillCircle(x + w * sky.sunProgress, y + h * (1.0d - sky.sunArc * 0.8d), Math.max(2.0d, w / 10.0d), sky.sunColor);
        } else if (sky.moonVisible) {
            fb.fillCircle(x + w * sky.moonProgress, y + h * (1.0d - sky.moonArc * 0.8d), Math.max(1.5d, w / 14.0d), sky.moonColor);
        }
        if (sky.starFade > 0.0d) {
            for (int i = 0; i < 6; i++) {
                int sx = x + 1 + (int) (PixelScene.gridNoise(i, 71) * (w - 2));
                int sy = y + 1 + (int) (PixelScene.gridNoise(i, 72) * (h / 2.0d));
                double twinkle = 0.6d + 0.4d * Math.sin(time * 2.0d + i);
                fb.blendPixel(sky.starFade * twinkle, sx, sy, 0xFFF6E0);
            }
        }
        fb.fillRect(x + w / 2, y, 1, h, 0x3B2E24);
        fb.fillRect(x, y + h / 2, w, 1, 0x3B2E24);
    }
    /**
     * The potted plant in a room scene's corner, its pot's foot at (x, y): a terracotta pot and a few
     * leaves above it that sway slowly with time; dim (0: none, 1: most) darkens it toward the room's
     * shadow. Used by the broadcast and dashboard rooms, in plain shapes.
     */
    public static void drawCornerProp(double time, double dim, int x, int y, PixelCanvas fb) {
        double shade = Math.max(0.0d, Math.min(1.0d, dim)) * 0.6d;
        int pot = PixelScene.blendColor(shade, 0xB0603A, 0x14101A);
        int rim = PixelScene.blendColor(shade, 0xC8764A, 0x14101A);
        int leaf = PixelScene.blendColor(shade, 0x4E8A3E, 0x14101A);
        int leafLight = PixelScene.blendColor(shade, 0x6EAA52, 0x14101A);
        fb.fillRect(x - 3, y - 6, 7, 6, pot);
        fb.fillRect(x - 4, y - 7, 9, 2, rim);
        for (int i = 0; i < 5; i++) {
            double sway = Math.sin(time * 0.9d + i * 1.3d) * 1.2d;
            int lx = (int) Math.round(x - 4 + i * 2 + sway * (i % 2 == 0 ? 1 : -1));
            int height = 6 + (i % 3) * 3;
            for (int k = 0; k < height; k++) {
                fb.setPixel(lx + (int) Math.round(sway * k / (double) height), y - 8 - k, k > height - 3 ? leafLight : leaf);
            }
        }
    }
}
