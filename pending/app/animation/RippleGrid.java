package app.animation;

import kotlin.ranges.RangesKt;

/**
 * Fire-like heat field of columns by cells, stored row-major in colors (index row * columns + col,
 * with the last row at the bottom). After every step, scale holds the palette entry for each cell.
 */
public final class RippleGrid {
    public final float amplitude;
    public final int columns;
    public final int cells;
    public final float[] colors;
    public final int[] scale;
    public final int seed;
    public long rngState;
    public float phase;

    public RippleGrid(float amplitude, int columns, int cells, int seed) {
        this.columns = columns;
        this.cells = cells;
        this.seed = seed;
        this.amplitude = amplitude;
        int size = columns * cells;
        this.colors = new float[size];
        this.scale = new int[size];
        // Noise state and starting phase both come from the seed, so grids with different seeds
        // neither share noise nor move in step.
        this.rngState = (seed * 2654435761L) + 1;
        this.phase = seed * 1.7f;
    }

    public final void step(float intensity) {
        this.phase += 0.09f;
        int x = 0;
        float[] heat;
        int rows;
        int cols;
        // feed the two bottom rows with waves plus noise
        while (true) {
            heat = this.colors;
            rows = this.cells;
            cols = this.columns;
            if (x >= cols) {
                break;
            }
            float fx = x;
            float wave = ((float) Math.sin((this.phase * 1.3f) + (0.42f * fx)) * 0.22f) + 0.55f;
            wave = ((float) Math.sin(((fx * 0.16f) - (this.phase * 0.7f)) + this.seed) * 0.16f) + wave;
            wave = ((float) Math.sin((this.phase * 2.1f) + (fx * 0.95f)) * 0.2f) + wave;
            // linear congruential step, top 24 bits scaled to [0, 1]
            float value = RangesKt.coerceIn(((((float) ((this.rngState = (this.rngState * 6364136223846793005L) + 1442695040888963407L) >>> 40 & 16777215)) / 1.6777215E7f) - 0.5f) * 0.9f + wave, 0.0f, 1.0f) * intensity;
            heat[((rows - 1) * cols) + x] = value;
            // rows is reloaded from cells on every iteration, so here it becomes cells - 2.
            rows -= 2;
            int below = (rows * cols) + x;
            // The second-to-last row keeps 60% of its old heat unless the new value is larger.
            heat[below] = Math.max(heat[below] * 0.6f, value);
            x++;
        }
        float sway = ((float) Math.sin(this.phase * 0.6f)) * 0.5f;
        // rows is now cells - 2, so the pass below rewrites rows 0 to cells - 3 and row y + 2
        // stays in range.
        rows = this.cells - 2;
        // each cell averages the cells below it, skewed by the sway, and cools randomly
        for (int y = 0; y < rows; y++) {
            for (int col = 0; col < cols; col++) {
                int left = Math.max(0, col - 1);
                int right = Math.min(cols - 1, col + 1);
                int nextRow = (y + 1) * cols;
                // Neighbour weights are 1 - half, 1 and 1 + half, with half in [-0.25, 0.25].
                // Adding the cell two rows down gives a total weight of 4, hence the 0.25.
                float half = sway * 0.5f;
                float sum = ((1.0f - half) * heat[left + nextRow]) + heat[nextRow + col];
                // Rows run top to bottom, so rows y + 1 and y + 2 still hold last step's values
                // when read. Cooling subtracts 0.5 to 1.5 times amplitude, and the result is
                // floored at 0.
                heat[(y * cols) + col] = RangesKt.coerceAtLeast(((((half + 1.0f) * heat[nextRow + right]) + sum + heat[((y + 2) * cols) + col]) * 0.25f) - (((((float) ((this.rngState = (this.rngState * 6364136223846793005L) + 1442695040888963407L) >>> 40 & 16777215)) / 1.6777215E7f) + 0.5f) * this.amplitude), 0.0f);
            }
        }
        int length = heat.length;
        for (int idx = 0; idx < length; idx++) {
            // Heat of 0.8 or more maps to level 36; for example, 0.5 gives 22. The palette needs
            // at least 37 entries.
            int level = RangesKt.coerceIn((int) (heat[idx] * 1.25f * 36.0f), 0, 36);
            this.scale[idx] = Artifact.palette[level];
        }
    }
}
