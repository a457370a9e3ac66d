package app.atlas;

import java.util.Arrays;
import java.util.List;

/**
 * One chart range of the atlas room: the button label shown in the range bar and the timeframe key sent to the
 * server (MarketRepository's tf parameter and cache key). {@link #all} lists them in bar order. ResultForwarder
 * (selector 2) turns a tapped bar index into its range, and the room finds the current one with all.indexOf.
 */
public final class PaletteProvider {
    public final String label;
    /** The timeframe key, e.g. "1d"; the name follows its readers (tickerState.value.ticker). */
    public final String ticker;

    public PaletteProvider(String label, String ticker) {
        this.label = label;
        this.ticker = ticker;
    }

    /**
     * The ranges in bar order. The labels and keys are those of the app's other range bar (MastHome.timeframes),
     * the only timeframe list in the tree.
     */
    public static final List<PaletteProvider> all = Arrays.asList(
            new PaletteProvider("1D", "1d"),
            new PaletteProvider("1W", "7d"),
            new PaletteProvider("1M", "30d"),
            new PaletteProvider("3M", "3m"),
            new PaletteProvider("6M", "6m"),
            new PaletteProvider("1Y", "1y"));
}
