package app.dialog;

import app.scene.PixelScene;

/**
 * The 64 by 64 pixel board a theme icon is painted on (ThemeIcons.renderIcon), seeded by the hash
 * of the song's name: it holds the RGB pixels, a seeded noise, and the scene pieces the themes
 * share (sky, sun or moon, ridges, stars, clouds, water, small figures). Pixels outside the board
 * are dropped.
 */
public final class BallTask {
    public static final int SIZE = 64;

    private final int seed;
    private final int[] pixels = new int[SIZE * SIZE];

    public BallTask(int seed) {
        this.seed = seed;
    }

    public int seed() {
        return seed;
    }

    /** A value in [0, 1) fixed by the seed and the index. */
    public double noise(int index) {
        int h = seed * 0x9E3779B1 + index * 0x85EBCA6B;
        h ^= h >>> 16;
        h *= 0x7FEB352D;
        h ^= h >>> 15;
        h *= 0x846CA68B;
        h ^= h >>> 16;
        return (h >>> 8) / (double) (1 << 24);
    }

    public int[] pixels() {
        return pixels;
    }

    public void setPixel(int x, int y, int color) {
        if (x >= 0 && x < SIZE && y >= 0 && y < SIZE) {
            pixels[y * SIZE + x] = color & 0xFFFFFF;
        }
    }

    /** Mixes color into the pixel by alpha (0 keeps the pixel, 1 replaces it). */
    public void blendPixel(double alpha, int x, int y, int color) {
        if (x >= 0 && x < SIZE && y >= 0 && y < SIZE) {
            int i = y * SIZE + x;
            pixels[i] = PixelScene.blendColor(alpha, pixels[i], color);
        }
    }

    /** A solid disc: every pixel whose centre lies within r of (cx, cy). */
    public void fillCircle(double cx, double cy, double r, int color) {
        for (int y = (int) Math.floor(cy - r); y <= (int) Math.ceil(cy + r); y++) {
            for (int x = (int) Math.floor(cx - r); x <= (int) Math.ceil(cx + r); x++) {
                if (Math.hypot(x + 0.5d - cx, y + 0.5d - cy) <= r) {
                    setPixel(x, y, color);
                }
            }
        }
    }

    private void blendCircle(double cx, double cy, double r, double alpha, int color) {
        for (int y = (int) Math.floor(cy - r); y <= (int) Math.ceil(cy + r); y++) {
            for (int x = (int) Math.floor(cx - r); x <= (int) Math.ceil(cx + r); x++) {
                if (Math.hypot(x + 0.5d - cx, y + 0.5d - cy) <= r) {
                    blendPixel(alpha, x, y, color);
                }
            }
        }
    }

    /** The sky from skyTop at row 0 to skyLow at the horizon row; below it skyLow. */
    public void fillSky(Palette pal, int horizon) {
        for (int y = 0; y < SIZE; y++) {
            int color = y < horizon ? PixelScene.blendColor(y / (double) Math.max(1, horizon - 1), pal.skyTop, pal.skyLow)
                    : pal.skyLow;
            for (int x = 0; x < SIZE; x++) {
                setPixel(x, y, color);
            }
        }
    }

    /** The sun (or at night the moon) of radius r at (cx, cy), with a halo that fades out at 2.5 r. */
    public void drawSun(double cx, double cy, double r, Palette pal, boolean night) {
        int disc = night ? pal.light : PixelScene.blendColor(0.5d, pal.glow, pal.light);
        double reach = r * 2.5d;
        for (int y = (int) (cy - reach); y <= (int) (cy + reach); y++) {
            for (int x = (int) (cx - reach); x <= (int) (cx + reach); x++) {
                double d = Math.hypot(x + 0.5d - cx, y + 0.5d - cy);
                if (d <= r) {
                    setPixel(x, y, disc);
                } else if (d < reach) {
                    double fall = 1 - (d - r) / (reach - r);
                    blendPixel(fall * fall * (night ? 0.25d : 0.5d), x, y, pal.glow);
                }
            }
        }
    }

    /**
     * A ridge of hills: its top row at column x lies between base - amp and base, a wave of
     * frequency freq whose phases come from the noise at seed and seed + 1. The ridge is filled
     * down to the bottom in the middle-dark tone faded toward the horizon sky by fade (far ridges
     * fade more); snow lightens the highest tops, rim lightens the crest line. Returns the top row
     * of every column.
     */
    public int[] drawRidge(double base, double amp, double freq, int seed, double fade, Palette pal, boolean snow,
                           boolean rim) {
        int[] tops = new int[SIZE];
        double phase1 = noise(seed) * 2 * Math.PI;
        double phase2 = noise(seed + 1) * 2 * Math.PI;
        int color = PixelScene.blendColor(fade, PixelScene.blendColor(0.5d, pal.mid, pal.dark), pal.skyLow);
        for (int x = 0; x < SIZE; x++) {
            double v = (Math.sin(x * freq + phase1) + 0.4d * Math.sin(x * freq * 2.3d + phase2)) / 1.4d * 0.5d + 0.5d;
            int top = (int) (base - amp * v);
            tops[x] = top;
            for (int y = top; y < SIZE; y++) {
                setPixel(x, y, color);
            }
            if (snow && v > 0.65d) {
                for (int y = top; y < top + 2; y++) {
                    setPixel(x, y, PixelScene.blendColor(0.2d, pal.light, color));
                }
            }
            if (rim) {
                setPixel(x, top, PixelScene.blendColor(0.3d, color, pal.light));
            }
        }
        return tops;
    }

    /** drawRidge with defaults: mask bit 64 leaves snow off, bit 128 leaves rim off. */
    public static int[] drawRidgeDefault(BallTask p, double base, double amp, double freq, int seed, double fade,
                                         Palette pal, boolean rim, int mask) {
        return p.drawRidge(base, amp, freq, seed, fade, pal, false, (mask & 128) == 0 && rim);
    }

    /** count stars of noise-given brightness above row maxY. */
    public static void drawStars(BallTask p, int count, int maxY) {
        for (int i = 0; i < count; i++) {
            int x = (int) (p.noise(i + 1000) * SIZE);
            int y = (int) (p.noise(i + 2000) * maxY);
            p.blendPixel(p.noise(i + 3000) * 0.6d + 0.4d, x, y, 0xFFFFFF);
        }
    }

    /** count clouds of puffs soft discs each, scale times the base size, in the upper sky. */
    public void drawClouds(int count, int puffs, Palette pal, double scale) {
        int color = PixelScene.blendColor(0.35d, pal.light, pal.skyLow);
        for (int i = 0; i < count; i++) {
            double cx = noise(i + 600) * 72 - 4;
            double cy = noise(i + 620) * 20 + 3;
            for (int j = 0; j < puffs; j++) {
                double r = (noise(i * 8 + j + 640) + 1.2d) * scale;
                blendCircle(cx + (j - (puffs - 1) / 2.0d) * 2.2d * scale, cy - (j % 2) * r * 0.5d, r, 0.7d, color);
            }
        }
    }

    /** Water from the horizon row down: color, mirroring the horizon sky near it, with light glints. */
    public void drawWater(int horizon, Palette pal, int color) {
        int rows = Math.max(1, SIZE - horizon);
        for (int y = horizon; y < SIZE; y++) {
            double t = (y - horizon) / (double) rows;
            int row = PixelScene.blendColor((1 - t) * 0.35d, color, pal.skyLow);
            for (int x = 0; x < SIZE; x++) {
                setPixel(x, y, noise(y * SIZE + x + 4000) > 0.94d ? PixelScene.blendColor(0.35d, row, pal.light) : row);
            }
        }
    }

    /** The open sea below the horizon row 40. */
    public static void drawSea(BallTask p, Palette pal) {
        p.drawWater(40, pal, PixelScene.blendColor(0.6d, pal.mid, pal.dark));
    }

    /** A small standing figure whose feet rest on row groundY - 1 at column x. */
    public static void drawFigure(BallTask p, int x, int groundY, int color) {
        p.drawFigureFacing(x, groundY, false, color);
    }

    /** A small standing figure; facingRight puts its face pixel on the right side of the head. */
    public void drawFigureFacing(int x, int groundY, boolean facingRight, int color) {
        setPixel(x, groundY - 6, color);
        setPixel(facingRight ? x + 1 : x - 1, groundY - 6, color);
        for (int y = groundY - 5; y <= groundY - 3; y++) {
            setPixel(x, y, color);
        }
        setPixel(x - 1, groundY - 4, color);
        setPixel(x + 1, groundY - 4, color);
        setPixel(x - 1, groundY - 2, color);
        setPixel(x + 1, groundY - 2, color);
        setPixel(x - 1, groundY - 1, color);
        setPixel(x + 1, groundY - 1, color);
    }
}
