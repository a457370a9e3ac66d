package app.mast;

/**
 * Used by the mast's access card, home tab, top bar, ring meters and scene banner: the mast screens'
 * text and surface roles as packed Color longs, read as static fields after AppColors.INSTANCE. Every
 * role is a tone of the mast's own palette (RebuildColors: white at full strength and its faded steps,
 * with the dark ink for text on the accent).
 */
public final class AppColors {
    public static final AppColors INSTANCE = new AppColors();

    /** The accent (white at full strength): selected pills, the scene banner. */
    public static final long accent = RebuildColors.accent;
    /** Text on the accent: the palette's dark ink. */
    public static final long onAccent = RebuildColors.blue;
    /** Main text and figures. */
    public static final long primary = RebuildColors.textPrimary;
    public static final long textPrimary = RebuildColors.textPrimary;
    /** The header's title and icons. */
    public static final long headerText = RebuildColors.textPrimary;
    /** Secondary text (white at 0.6). */
    public static final long secondary = RebuildColors.textSecondary;
    /** Muted labels and hints (the muted accent). */
    public static final long muted = RebuildColors.accentMuted;
    public static final long mutedText = RebuildColors.accentMuted;
    /** The faintest text: small print under a card (the soft accent at half, white at 0.4). */
    public static final long tertiary = G0.v_2.c(RebuildColors.accent, 0.4f);
    /** A pill's or badge's background (the faint accent). */
    public static final long highlight = RebuildColors.accentFaint;
    /** A boxed field's fill (the fainter accent). */
    public static final long surface = RebuildColors.accentFaint3;
    /** A boxed field's hairline border (the faint accent). */
    public static final long border = RebuildColors.accentFaint;

    private AppColors() {
    }
}
