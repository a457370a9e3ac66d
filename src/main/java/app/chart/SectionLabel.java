package app.chart;

/**
 * The glass surface tiers of the system screens: a hero panel, a pane, a row and a chip. Callers
 * hand a tier to the glass modifiers (PieceUtils.glassModifier / panel / glassSurface) and pad the
 * content inside it by the tier's padding, in dp.
 *
 * A pane is padded by 16, as the Kotlin workout screen pads its Pane surface (padding(16.dp)); the
 * hero, the larger panel, by 20; a row by 12 and a chip, the smallest, by 8.
 */
public enum SectionLabel {
    Hero(20),
    Pane(16),
    Row(12),
    Chip(8);

    public final float padding;

    SectionLabel(float padding) {
        this.padding = padding;
    }
}
