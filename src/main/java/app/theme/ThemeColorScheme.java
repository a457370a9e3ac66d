package app.theme;

/**
 * The colours of one app theme, built by GreatSageTheme (lightScheme, darkScheme) and read by callers
 * through ThemeColors.activeScheme. The constructor takes the dark flag and 43 colours (raw Color longs)
 * in GreatSageTheme's positional order. Callers read the same colour under several names; those
 * synonyms are assigned from one argument. Positions no caller reads are not stored.
 */
public final class ThemeColorScheme {
    public final boolean dark;
    public final boolean isDark;
    // Argument 1.
    public final long textPrimary;
    public final long primaryText;
    public final long textPrimaryColor;
    public final long ink;
    public final long text;
    public final long textColor;
    public final long textBody;
    // Argument 2.
    public final long primary;
    public final long primaryColor;
    // Argument 3.
    public final long accent;
    public final long accentColor;
    public final long primaryAccent;
    // Argument 4.
    public final long buttonContainer;
    public final long accentBackground;
    // Argument 5.
    public final long secondary;
    public final long secondaryColor;
    // Argument 6.
    public final long tertiary;
    // Argument 7.
    public final long i;
    public final long iconTint;
    // Argument 8.
    public final long background;
    public final long paper;
    // Argument 9.
    public final long k;
    public final long textMuted;
    public final long mutedText;
    public final long muted;
    public final long mutedTextColor;
    public final long mutedColor;
    public final long hint;
    public final long placeholderColor;
    public final long subtle;
    public final long subdued;
    public final long inkMuted;
    public final long iconMuted;
    public final long faintText;
    public final long textFaint;
    public final long inactive;
    public final long locked;
    public final long lineNumberColor;
    // Argument 10.
    public final long textSecondary;
    public final long secondaryText;
    public final long textSecondaryColor;
    public final long labelColor;
    // Argument 11.
    public final long card;
    public final long surface;
    public final long surfaceColor;
    // Argument 12.
    public final long outline;
    // Argument 13.
    public final long surfaceVariant;
    public final long surfaceVariantColor;
    // Argument 14.
    public final long highlight;
    public final long highlightColor;
    // Argument 15.
    public final long success;
    public final long good;
    public final long positive;
    public final long profit;
    public final long approveColor;
    public final long addedColor;
    public final long reached;
    public final long doneTextColor;
    // Argument 16.
    public final long neutral;
    public final long neutralMid;
    // Argument 17.
    public final long marker;
    // Argument 18.
    public final long danger;
    public final long error;
    public final long errorColor;
    public final long dangerText;
    public final long rejectColor;
    public final long removedColor;
    public final long loss;
    public final long overLimit;
    public final long overTargetColor;
    public final long alert;
    public final long alertColor;
    // Argument 19.
    public final long orbColor;
    // Argument 21.
    public final long flash;
    // Argument 22.
    public final long border;
    public final long borderColor;
    // Argument 23.
    public final long divider;
    public final long dividerColor;
    // Argument 24.
    public final long line;
    // Argument 25.
    public final long hairline;
    // Argument 26.
    public final long disabled;
    public final long textTertiary;
    public final long textTertiaryColor;
    // Argument 30.
    public final long onAccent;
    public final long onPrimary;
    public final long buttonText;
    public final long buttonContent;
    public final long accentText;
    // Argument 33.
    public final long waterColor;
    // Argument 35.
    public final long J;
    // Argument 36.
    public final long warning;
    public final long warn;
    // Argument 37.
    public final long calorieColor;
    // Argument 41.
    public final long radiusSmall;
    // Argument 42.
    public final long radiusMedium;
    // Argument 43.
    public final long radiusLarge;

    public ThemeColorScheme(boolean dark, long c1, long c2, long c3, long c4, long c5, long c6, long c7, long c8, long c9, long c10, long c11, long c12, long c13, long c14, long c15, long c16, long c17, long c18, long c19, long c20, long c21, long c22, long c23, long c24, long c25, long c26, long c27, long c28, long c29, long c30, long c31, long c32, long c33, long c34, long c35, long c36, long c37, long c38, long c39, long c40, long c41, long c42, long c43) {
        this.dark = dark;
        this.isDark = dark;
        this.textPrimary = c1;
        this.primaryText = c1;
        this.textPrimaryColor = c1;
        this.ink = c1;
        this.text = c1;
        this.textColor = c1;
        this.textBody = c1;
        this.primary = c2;
        this.primaryColor = c2;
        this.accent = c3;
        this.accentColor = c3;
        this.primaryAccent = c3;
        this.buttonContainer = c4;
        this.accentBackground = c4;
        this.secondary = c5;
        this.secondaryColor = c5;
        this.tertiary = c6;
        this.i = c7;
        this.iconTint = c7;
        this.background = c8;
        this.paper = c8;
        this.k = c9;
        this.textMuted = c9;
        this.mutedText = c9;
        this.muted = c9;
        this.mutedTextColor = c9;
        this.mutedColor = c9;
        this.hint = c9;
        this.placeholderColor = c9;
        this.subtle = c9;
        this.subdued = c9;
        this.inkMuted = c9;
        this.iconMuted = c9;
        this.faintText = c9;
        this.textFaint = c9;
        this.inactive = c9;
        this.locked = c9;
        this.lineNumberColor = c9;
        this.textSecondary = c10;
        this.secondaryText = c10;
        this.textSecondaryColor = c10;
        this.labelColor = c10;
        this.card = c11;
        this.surface = c11;
        this.surfaceColor = c11;
        this.outline = c12;
        this.surfaceVariant = c13;
        this.surfaceVariantColor = c13;
        this.highlight = c14;
        this.highlightColor = c14;
        this.success = c15;
        this.good = c15;
        this.positive = c15;
        this.profit = c15;
        this.approveColor = c15;
        this.addedColor = c15;
        this.reached = c15;
        this.doneTextColor = c15;
        this.neutral = c16;
        this.neutralMid = c16;
        this.marker = c17;
        this.danger = c18;
        this.error = c18;
        this.errorColor = c18;
        this.dangerText = c18;
        this.rejectColor = c18;
        this.removedColor = c18;
        this.loss = c18;
        this.overLimit = c18;
        this.overTargetColor = c18;
        this.alert = c18;
        this.alertColor = c18;
        this.orbColor = c19;
        this.flash = c21;
        this.border = c22;
        this.borderColor = c22;
        this.divider = c23;
        this.dividerColor = c23;
        this.line = c24;
        this.hairline = c25;
        this.disabled = c26;
        this.textTertiary = c26;
        this.textTertiaryColor = c26;
        this.onAccent = c30;
        this.onPrimary = c30;
        this.buttonText = c30;
        this.buttonContent = c30;
        this.accentText = c30;
        this.waterColor = c33;
        this.J = c35;
        this.warning = c36;
        this.warn = c36;
        this.calorieColor = c37;
        this.radiusSmall = c41;
        this.radiusMedium = c42;
        this.radiusLarge = c43;
    }
}
