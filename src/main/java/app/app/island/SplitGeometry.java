package app.app.island;

/**
 * Where the split bubble lies, in dp from the screen's centre line: its left edge ({@link #start})
 * and right edge ({@link #end}). Used by app.overlay.TouchOverlayView.entryAt, which sends a touch
 * right of start - 3 dp to the second island.
 */
public final class SplitGeometry {
    public final Float start;
    public final Float end;

    public SplitGeometry(Float start, Float end) {
        this.start = start;
        this.end = end;
    }
}
