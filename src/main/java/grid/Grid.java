package grid;

/**
 * The robot face's cell grid (Colors.createGrid): width x height cells, row by row, each holding a
 * brightness level in data (a float[] of width * height, 0 dark to 1 fully lit).
 */
public final class Grid {
    public final int width;
    public final int height;
    public final Object data;

    public Grid(int width, int height, Object data) {
        this.width = width;
        this.height = height;
        this.data = data;
    }
}
