package app.terrain;

import app.scene.PixelScene;
import java.util.ArrayList;
import kotlin.jvm.functions.Function2;

/**
 * The grass spots of a meadow: where blades stand (xs, ys) and how tall the ground grows there
 * (heights, 0 to 99; WaveScene gives spots above 80 a second blade). A spot is tried in every cell
 * of a 5 px grid, moved within its cell by noise, and kept when accepts(x, y) answers true. Used by
 * WaveScene.
 */
public final class Terrain {
    public final int[] xs;
    public final int[] ys;
    public final int[] heights;

    public Terrain(int width, int height, Function2 accepts) {
        ArrayList<int[]> spots = new ArrayList<>();
        for (int cy = 0; cy < height; cy += 5) {
            for (int cx = 0; cx < width; cx += 5) {
                int x = cx + (int) Math.floor(PixelScene.gridNoise(cx, cy + 1) * 5);
                int y = cy + (int) Math.floor(PixelScene.gridNoise(cx + 1, cy) * 5);
                if (x < width && y < height && (Boolean) accepts.invoke(x, y)) {
                    spots.add(new int[]{x, y, (int) Math.floor(PixelScene.gridNoise(x, y) * 100)});
                }
            }
        }
        xs = new int[spots.size()];
        ys = new int[spots.size()];
        heights = new int[spots.size()];
        for (int i = 0; i < spots.size(); i++) {
            xs[i] = spots.get(i)[0];
            ys[i] = spots.get(i)[1];
            heights[i] = spots.get(i)[2];
        }
    }
}
