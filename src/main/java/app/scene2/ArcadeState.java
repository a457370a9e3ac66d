package app.scene2;

/**
 * One record of the Icarus scene's divider wheel (DashboardRenderer.records): its label (the first four letters
 * are drawn at the row's end), its share in percent (the row's length; records above 0 are listed first), whether
 * it is lit (its dots run while the wheel spins) and its colour. Used by its one reader, DashboardRenderer.
 */
public final class ArcadeState {
    public final String label;
    public final double percent;
    public final boolean flagged;
    public final int color;

    public ArcadeState(String label, double percent, boolean flagged, int color) {
        this.label = label;
        this.percent = percent;
        this.flagged = flagged;
        this.color = color;
    }
}
