package app.scene;

/**
 * The shrine island's terrain, as SceneRenderer4's shrine scene (kind 1) reads it: a height per cell
 * (below 0 is water, deeper the lower; above 3 is land, flowers from 6), the three shrubs whose shadows
 * it paints, and the anchor (top-left) of the shrine the shadows are laid around.
 * Lost from the first commit; written from its caller (SceneRenderer4.renderShrine).
 */
public class IslandScene {
    public final int width;
    public final int height;
    /** Row-major, width x height: the terrain level of each cell. */
    public final double[] heights;
    public final Shrub firstShrub;
    public final Shrub secondShrub;
    public final Shrub thirdShrub;
    public final double anchorX;
    public final double anchorY;

    public IslandScene(int width, int height) {
        this.width = width;
        this.height = height;
        this.heights = new double[width * height];
        double cx = width * 0.5d;
        double cy = height * 0.55d;
        double rx = width * 0.42d;
        double ry = height * 0.36d;
        // A rounded hill: 12 at the centre, 0 on a noisy shore ellipse, down to -30 far out at sea.
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                double dx = (x - cx) / rx;
                double dy = (y - cy) / ry;
                double d = Math.sqrt(dx * dx + dy * dy) + (ColorMath.gridNoise(x / 6, y / 6) - 0.5d) * 0.12d;
                this.heights[y * width + x] = Math.max(-30.0d, (1.0d - d) * 12.0d);
            }
        }
        this.anchorX = cx - 12.0d;
        this.anchorY = cy - 14.0d;
        this.firstShrub = new Shrub(cx - rx * 0.55d, cy + ry * 0.1d, 7.0d, 11, Shrub.LEAVES_GREEN, Shrub.DEFAULT_BARK, 0, 0.8d, 0.0d, 1.0d);
        this.secondShrub = new Shrub(cx + rx * 0.5d, cy - ry * 0.2d, 6.0d, 23, Shrub.LEAVES_OLIVE, Shrub.DEFAULT_BARK, 0, 0.8d, 0.0d, 1.0d);
        this.thirdShrub = new Shrub(cx + rx * 0.15d, cy + ry * 0.55d, 5.0d, 37, Shrub.LEAVES_DARK, Shrub.DEFAULT_BARK, 0, 0.8d, 0.0d, 1.0d);
    }
}
