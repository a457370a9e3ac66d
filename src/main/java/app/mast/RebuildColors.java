package app.mast;

/**
 * Color constants, computed once when the class loads.
 */
public final class RebuildColors {
    public static final long accentFaint;
    public static final long accentFaint2;
    public static final long accentFaint3;
    public static final long accentMuted;
    public static final long accentSoft;
    public static final long amber;
    public static final long blue;
    public static final long darkPanel;
    public static final long green;
    public static final long gray;
    public static final RebuildColors INSTANCE = new RebuildColors();
    public static final long red;
    /** The mast's accent, main text and secondary text (white, and white at 0.6), as the position cards read them. */
    public static final long accent;
    public static final long textPrimary;
    public static final long textSecondary;
    /** A trade's stop and target marks: red and green. */
    public static final long stopColor;
    public static final long targetColor;
    /** The slide control's muted label and knob when disabled (the muted accent), and its arrow on the knob (the darkest ink). */
    public static final long muted;
    public static final long onAccent;

    static {
        long jFromArgb = androidx.compose.ui.graphics.ColorKt.Color(4283422346L);
        green = jFromArgb;
        red = androidx.compose.ui.graphics.ColorKt.Color(4294929246L);
        long jFromArgb2 = androidx.compose.ui.graphics.ColorKt.Color(4294096196L);
        amber = jFromArgb2;
        long base = G0.v_2.d;
        // The five accent values all derive from the same base with factors 0.8, 0.6, 0.14, 0.1
        // and 0.08. Changing the base shifts all of them together.
        accentSoft = G0.v_2.c(base, 0.8f);
        accentMuted = G0.v_2.c(base, 0.6f);
        accentFaint = G0.v_2.c(base, 0.14f);
        long jFromArgb3 = androidx.compose.ui.graphics.ColorKt.Color(4294309882L);
        darkPanel = jFromArgb3;
        long jFromArgb4 = androidx.compose.ui.graphics.ColorKt.Color(4278653470L);
        blue = jFromArgb4;
        long jFromArgb5 = androidx.compose.ui.graphics.ColorKt.Color(4060747814L);
        gray = jFromArgb5;
        accentFaint2 = G0.v_2.c(base, 0.1f);
        accentFaint3 = G0.v_2.c(base, 0.08f);
        accent = base;
        textPrimary = base;
        textSecondary = accentMuted;
        stopColor = red;
        targetColor = jFromArgb;
        muted = accentMuted;
        onAccent = jFromArgb4;
    }

    /**
     * These getters return the same values as the public fields.
     */
    public static long getAccentMuted() {
        return accentMuted;
    }

    public static long getDarkPanel() {
        return darkPanel;
    }
}
