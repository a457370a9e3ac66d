package app.scene;

/**
 * One of WaterScene's nine fish: its position (x, y) in the pond, its heading in radians (turned as it swims
 * and when it darts) and its index among the nine (fish 1 answers a landing nearby).
 */
public final class ExerciseUiState {
    public double x;
    public double y;
    public double heading;
    public final int index;

    public ExerciseUiState(double x, double y, double heading, int index) {
        this.x = x;
        this.y = y;
        this.heading = heading;
        this.index = index;
    }
}
