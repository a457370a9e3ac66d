package app.grid;

/**
 * Used by the brick courses of SceneRenderer7's wall.
 */
public final class GridIndex {
    private GridIndex() {
    }

    /**
     * The column of x within a course of bricks when every other course is shifted: the course's
     * place in a repeat of period courses (floor modulo, so rows above the wall top shift alike)
     * times shift, added to x. Course 1 with (2, 3) moves x 3 columns along, course 2 not at all.
     */
    public static int cellIndex(int course, int period, int shift, int x) {
        return Math.floorMod(course, period) * shift + x;
    }
}
