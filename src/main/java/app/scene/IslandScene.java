package app.scene;

import app.ui.screens.TaskScreenKt;

/**
 * The shrine island that SceneRenderer4's shrine kind paints: a height per pixel (row-major, width
 * * height; below 0 is water, its depth in units, above 0 is land, its rise), the shrine's anchor
 * on the land and the three shrubs whose shadows the renderer casts. The island is an ellipse
 * around (0.45 w, 0.55 h) with radii 0.38 w and 0.32 h, its coast roughened by noise; land rises to
 * about 30 at the centre, water sinks to about -40 at the edge of the view. Used by SceneRenderer4,
 * kind 1, which casts its scene to it, so the class stays open.
 */
public class IslandScene {
    public final double[] heights;
    public final double anchorX;
    public final double anchorY;
    public final Shrub firstShrub;
    public final Shrub secondShrub;
    public final Shrub thirdShrub;

    public IslandScene(int width, int height) {
        heights = new double[width * height];
        double cx = width * 0.45d;
        double cy = height * 0.55d;
        double rx = width * 0.38d;
        double ry = height * 0.32d;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                double d = Math.hypot((x - cx) / rx, (y - cy) / ry)
                        + (TaskScreenKt.valueNoise(x * 0.04d, y * 0.04d, 5) - 0.5d) * 0.3d;
                heights[y * width + x] = d < 1.0d ? (1.0d - d) * 30.0d : (1.0d - d) * 40.0d;
            }
        }
        anchorX = width * 0.36d;
        anchorY = height * 0.46d;
        firstShrub = new Shrub(width * 0.24d, height * 0.58d, 22.0d, 1, Shrub.GREEN_PALETTE, null, 11, 0.0d, 0.0d, 0.0d, 928);
        secondShrub = new Shrub(width * 0.58d, height * 0.40d, 20.0d, 2, Shrub.OLIVE_PALETTE, null, 11, 0.0d, 0.0d, 0.0d, 928);
        thirdShrub = new Shrub(width * 0.64d, height * 0.70d, 24.0d, 3, Shrub.MOSS_PALETTE, null, 11, 0.0d, 0.0d, 0.0d, 928);
    }
}
