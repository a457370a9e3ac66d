package app.dialog;

import app.scene.PixelScene;

/**
 * A floating island seen slightly from above: a cap, an ellipse centred on (cx, cy) with half-width
 * a and half-height b whose radius wanders by ±5% with the seed's noise, and under its front rim a
 * cliff that is depth pixels deep at the centre column and thins to nothing at the sides (depth 0:
 * no cliff). edgeAt(x) is the front rim at column x, heightAt(x) the cliff bottom (the rim itself
 * when there is no cliff), both NaN off the island; contains(x, y) tells whether a cell lies on the
 * cap. draw paints it plainly: the cap in the four `top` shades, the rim in the `rim` shades, the
 * cliff in the `cliff` shades growing darker with depth. Used by the dialog scenes,
 * DialogRenderer.drawCurves, WaveMask, on the pattern of SkyRenderer's ridgeHeight and
 * terrainHeight.
 */
public final class Branch {
    private final double cx;
    private final double cy;
    private final double a;
    private final double b;
    private final double depth;
    private final int seed;

    public Branch(double cx, double cy, double a, double b, double depth, int seed) {
        this.cx = cx;
        this.cy = cy;
        this.a = a;
        this.b = b;
        this.depth = depth;
        this.seed = seed;
    }

    // The noisy radius factor in the direction of the angle, as in SkyRenderer.ridgeHeight.
    private double radius(double angle) {
        return (PixelScene.smoothNoise(seed, angle * 2.0 + seed) - 0.5) * 0.1 + 1;
    }

    public double edgeAt(int x) {
        double nx = (x - cx) / a;
        if (Math.abs(nx) >= 1.0) {
            return Double.NaN;
        }
        double s = Math.sqrt(1 - nx * nx);
        return radius(Math.atan2(s, nx)) * s * b + cy;
    }

    public double heightAt(int x) {
        double rim = edgeAt(x);
        if (Double.isNaN(rim) || depth == 0) {
            return rim;
        }
        double nx = (x - cx) / a;
        // As in SkyRenderer.terrainHeight: deepest at the centre, steep sides (0.7 power), a
        // quarter of the depth as noise.
        double drop = Math.pow(1 - Math.abs(nx), 0.7) * depth + (PixelScene.smoothNoise(seed, x * 0.23) - 0.5) * depth * 0.25;
        return rim + Math.max(0.0, drop);
    }

    public boolean contains(int x, int y) {
        double dx = (x - cx) / a;
        double dy = (y - cy) / b;
        return Math.hypot(dx, dy) <= radius(Math.atan2(dy, dx));
    }

    public void draw(PixelGrid grid, int[] top, int[] rim, int[] cliff) {
        int x0 = PixelScene.roundToInt(cx - a * 1.05) - 1;
        int x1 = PixelScene.roundToInt(cx + a * 1.05) + 1;
        for (int x = x0; x <= x1; x++) {
            double edge = edgeAt(x);
            if (Double.isNaN(edge)) {
                continue;
            }
            double bottom = heightAt(x);
            for (int y = PixelScene.roundToInt(edge) + 1; y <= PixelScene.roundToInt(bottom) + 1; y++) {
                double t = PixelScene.clamp01((y - edge) / Math.max(1.0, bottom - edge));
                double grain = PixelScene.noise2(x * 3 + seed, y * 5);
                int tone = Math.min(cliff.length - 1, (int) ((t + (grain - 0.5) * 0.3) * cliff.length));
                grid.setPixel(x, y, cliff[Math.max(0, tone)]);
            }
        }
        int ya = PixelScene.roundToInt(cy - b * 1.05) - 1;
        int yb = PixelScene.roundToInt(cy + b * 1.05) + 1;
        for (int y = ya; y <= yb; y++) {
            for (int x = x0; x <= x1; x++) {
                if (contains(x, y)) {
                    double grain = PixelScene.noise2(x * 5 + seed, y * 3);
                    grid.setPixel(x, y, !contains(x, y - 2) ? top[3] : grain > 0.88 ? top[3] : top[2]);
                }
            }
        }
        for (int x = x0; x <= x1; x++) {
            double edge = edgeAt(x);
            if (!Double.isNaN(edge)) {
                grid.setPixel(x, PixelScene.roundToInt(edge), rim[0]);
                grid.setPixel(x, PixelScene.roundToInt(edge) + 1, rim[1]);
                grid.setPixel(x, PixelScene.roundToInt(edge) + 2, rim[2]);
            }
        }
    }
}
