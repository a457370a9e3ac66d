package app.scene2;

/**
 * One bar of the Icarus scene's bucket chart (DashboardRenderer.items): the bucket's label (its first four
 * letters are drawn under the bar), its share in percent (the bar's width and the "n%" caption), its value (the
 * bar's fill against the largest value) and whether it is lit. Used by its one reader, DashboardRenderer.
 */
public final class ChartBar {
    public final String label;
    public final double percent;
    public final double value;
    public final boolean flagged;

    public ChartBar(String label, double percent, double value, boolean flagged) {
        this.label = label;
        this.percent = percent;
        this.value = value;
        this.flagged = flagged;
    }
}
