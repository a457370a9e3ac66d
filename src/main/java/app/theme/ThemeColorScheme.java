package app.theme;

/**
 * The colours of one app theme, built by GreatSageTheme (lightScheme, darkScheme) and by the glass
 * scheme (ClearFocusAction kind 14), read by callers through ThemeColors.activeScheme. The
 * constructor takes the dark flag and 43 colours (raw Color longs) in GreatSageTheme's positional
 * order. Callers read the same colour under several names; those synonyms are assigned from one
 * argument. Every argument is kept (colours) so a scheme can be rebuilt from another.
 */
public final class ThemeColorScheme {
    public final boolean dark;
    public final boolean isDark;
    public final boolean isActive;
    private final long c1;
    private final long c2;
    private final long c3;
    private final long c4;
    private final long c5;
    private final long c6;
    private final long c7;
    private final long c8;
    private final long c9;
    private final long c10;
    private final long c11;
    private final long c12;
    private final long c13;
    private final long c14;
    private final long c15;
    private final long c16;
    private final long c17;
    private final long c18;
    private final long c19;
    private final long c20;
    private final long c21;
    private final long c22;
    private final long c23;
    private final long c24;
    private final long c25;
    private final long c26;
    private final long c27;
    private final long c28;
    private final long c29;
    private final long c30;
    private final long c31;
    private final long c32;
    private final long c33;
    private final long c34;
    private final long c35;
    private final long c36;
    private final long c37;
    private final long c38;
    private final long c39;
    private final long c40;
    private final long c41;
    private final long c42;
    private final long c43;
    // Argument 1: text, primary ink.
    public final long textPrimary;
    public final long primaryText;
    public final long textPrimaryColor;
    public final long ink;
    public final long text;
    public final long textColor;
    public final long textBody;
    public final long onSurface;
    public final long title;
    public final long revSvcTextPrimary;
    public final long fgInk;
    // Argument 2: primary.
    public final long primary;
    public final long primaryColor;
    public final long h;
    // Argument 3: accent.
    public final long accent;
    public final long accentColor;
    public final long primaryAccent;
    public final long tone1;
    public final long sparkline;
    public final long waveBar;
    public final long accentSage;
    // Argument 4: button container.
    public final long buttonContainer;
    public final long accentBackground;
    // Argument 5: secondary.
    public final long secondary;
    public final long secondaryColor;
    // Argument 6: tertiary.
    public final long tertiary;
    // Argument 7: icon tint.
    public final long i;
    public final long iconTint;
    public final long enabledTint;
    // Argument 8: background.
    public final long background;
    public final long paper;
    public final long bg;
    public final long oppositeLabelColor;
    // Argument 9: muted text.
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
    public final long faint;
    public final long tone3;
    public final long textMute;
    public final long silver;
    // Argument 10: secondary text.
    public final long textSecondary;
    public final long secondaryText;
    public final long textSecondaryColor;
    public final long labelColor;
    public final long j;
    public final long body;
    public final long bodyText;
    public final long bodyTextColor;
    public final long fieldLabel;
    public final long sectionLabel;
    public final long overlayLabel;
    public final long inkSoft;
    public final long quote;
    public final long textSub;
    public final long revSvcTextSecondary;
    // Argument 11: card, surface.
    public final long card;
    public final long surface;
    public final long surfaceColor;
    public final long backgroundPanel;
    // Argument 12: outline.
    public final long outline;
    public final long borderActive;
    // Argument 13: surface variant.
    public final long surfaceVariant;
    public final long surfaceVariantColor;
    public final long headerBackground;
    public final long track;
    public final long backgroundElement;
    // Argument 14: highlight.
    public final long highlight;
    public final long highlightColor;
    public final long highlightContainer;
    public final long lDropdownSelectedItem;
    // Argument 15: success.
    public final long success;
    public final long good;
    public final long positive;
    public final long profit;
    public final long approveColor;
    public final long addedColor;
    public final long reached;
    public final long doneTextColor;
    public final long gain;
    public final long heldColor;
    public final long resolved;
    public final long strong;
    public final long colorCsv;
    public final long diffAdded;
    // Argument 16: neutral.
    public final long neutral;
    public final long neutralMid;
    // Argument 17: marker blue.
    public final long marker;
    public final long accentBlue;
    public final long info;
    public final long link;
    public final long openAccent;
    public final long colorMarkdown;
    // Argument 18: danger.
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
    public final long dangerColor;
    public final long errorText;
    public final long red;
    public final long fellColor;
    public final long live;
    public final long colorPdf;
    public final long diffRemoved;
    // Argument 19: orb blue.
    public final long orbColor;
    public final long cyanGlow;
    public final long listening;
    // Argument 20: second green.
    public final long speaking;
    // Argument 21: flash.
    public final long flash;
    public final long recordDot;
    // Argument 22: border.
    public final long border;
    public final long borderColor;
    // Argument 23: divider.
    public final long divider;
    public final long dividerColor;
    // Argument 24: line.
    public final long line;
    public final long lineColor;
    public final long grid;
    public final long gridLine;
    // Argument 25: hairline.
    public final long hairline;
    public final long mutedBorder;
    // Argument 26: disabled, tertiary text.
    public final long disabled;
    public final long textTertiary;
    public final long textTertiaryColor;
    public final long inkFaint;
    public final long textDim;
    public final long tiny;
    public final long disabledTint;
    // Argument 27: shade ramp.
    public final long shade1;
    // Argument 31: shade ramp.
    public final long shade2;
    // Argument 32: shade ramp.
    public final long shade3;
    // Argument 33: water.
    public final long waterColor;
    public final long water;
    // Argument 34: third green.
    public final long lut;
    public final long limeGreen;
    // Argument 35: third rose.
    public final long J;
    // Argument 36: warning amber.
    public final long warning;
    public final long warn;
    public final long o;
    public final long accentWarm;
    public final long pendingAccent;
    // Argument 37: calorie amber.
    public final long calorieColor;
    public final long ember;
    // Argument 38: on accent.
    public final long onAccent;
    public final long onPrimary;
    public final long buttonText;
    public final long buttonContent;
    public final long accentText;
    public final long inverse;
    public final long buttonInk;
    // Argument 40: shade ramp.
    public final long shade4;
    // Argument 41.
    public final long radiusSmall;
    // Argument 42.
    public final long radiusMedium;
    // Argument 43.
    public final long radiusLarge;

    public ThemeColorScheme(boolean dark, long c1, long c2, long c3, long c4, long c5, long c6, long c7, long c8, long c9, long c10, long c11, long c12, long c13, long c14, long c15, long c16, long c17, long c18, long c19, long c20, long c21, long c22, long c23, long c24, long c25, long c26, long c27, long c28, long c29, long c30, long c31, long c32, long c33, long c34, long c35, long c36, long c37, long c38, long c39, long c40, long c41, long c42, long c43) {
        this.dark = dark;
        this.isDark = dark;
        this.isActive = dark;
        this.c1 = c1;
        this.c2 = c2;
        this.c3 = c3;
        this.c4 = c4;
        this.c5 = c5;
        this.c6 = c6;
        this.c7 = c7;
        this.c8 = c8;
        this.c9 = c9;
        this.c10 = c10;
        this.c11 = c11;
        this.c12 = c12;
        this.c13 = c13;
        this.c14 = c14;
        this.c15 = c15;
        this.c16 = c16;
        this.c17 = c17;
        this.c18 = c18;
        this.c19 = c19;
        this.c20 = c20;
        this.c21 = c21;
        this.c22 = c22;
        this.c23 = c23;
        this.c24 = c24;
        this.c25 = c25;
        this.c26 = c26;
        this.c27 = c27;
        this.c28 = c28;
        this.c29 = c29;
        this.c30 = c30;
        this.c31 = c31;
        this.c32 = c32;
        this.c33 = c33;
        this.c34 = c34;
        this.c35 = c35;
        this.c36 = c36;
        this.c37 = c37;
        this.c38 = c38;
        this.c39 = c39;
        this.c40 = c40;
        this.c41 = c41;
        this.c42 = c42;
        this.c43 = c43;
        this.textPrimary = c1;
        this.primaryText = c1;
        this.textPrimaryColor = c1;
        this.ink = c1;
        this.text = c1;
        this.textColor = c1;
        this.textBody = c1;
        this.onSurface = c1;
        this.title = c1;
        this.revSvcTextPrimary = c1;
        this.fgInk = c1;
        this.primary = c2;
        this.primaryColor = c2;
        this.h = c2;
        this.accent = c3;
        this.accentColor = c3;
        this.primaryAccent = c3;
        this.tone1 = c3;
        this.sparkline = c3;
        this.waveBar = c3;
        this.accentSage = c3;
        this.buttonContainer = c4;
        this.accentBackground = c4;
        this.secondary = c5;
        this.secondaryColor = c5;
        this.tertiary = c6;
        this.i = c7;
        this.iconTint = c7;
        this.enabledTint = c7;
        this.background = c8;
        this.paper = c8;
        this.bg = c8;
        this.oppositeLabelColor = c8;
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
        this.faint = c9;
        this.tone3 = c9;
        this.textMute = c9;
        this.silver = c9;
        this.textSecondary = c10;
        this.secondaryText = c10;
        this.textSecondaryColor = c10;
        this.labelColor = c10;
        this.j = c10;
        this.body = c10;
        this.bodyText = c10;
        this.bodyTextColor = c10;
        this.fieldLabel = c10;
        this.sectionLabel = c10;
        this.overlayLabel = c10;
        this.inkSoft = c10;
        this.quote = c10;
        this.textSub = c10;
        this.revSvcTextSecondary = c10;
        this.card = c11;
        this.surface = c11;
        this.surfaceColor = c11;
        this.backgroundPanel = c11;
        this.outline = c12;
        this.borderActive = c12;
        this.surfaceVariant = c13;
        this.surfaceVariantColor = c13;
        this.headerBackground = c13;
        this.track = c13;
        this.backgroundElement = c13;
        this.highlight = c14;
        this.highlightColor = c14;
        this.highlightContainer = c14;
        this.lDropdownSelectedItem = c14;
        this.success = c15;
        this.good = c15;
        this.positive = c15;
        this.profit = c15;
        this.approveColor = c15;
        this.addedColor = c15;
        this.reached = c15;
        this.doneTextColor = c15;
        this.gain = c15;
        this.heldColor = c15;
        this.resolved = c15;
        this.strong = c15;
        this.colorCsv = c15;
        this.diffAdded = c15;
        this.neutral = c16;
        this.neutralMid = c16;
        this.marker = c17;
        this.accentBlue = c17;
        this.info = c17;
        this.link = c17;
        this.openAccent = c17;
        this.colorMarkdown = c17;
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
        this.dangerColor = c18;
        this.errorText = c18;
        this.red = c18;
        this.fellColor = c18;
        this.live = c18;
        this.colorPdf = c18;
        this.diffRemoved = c18;
        this.orbColor = c19;
        this.cyanGlow = c19;
        this.listening = c19;
        this.speaking = c20;
        this.flash = c21;
        this.recordDot = c21;
        this.border = c22;
        this.borderColor = c22;
        this.divider = c23;
        this.dividerColor = c23;
        this.line = c24;
        this.lineColor = c24;
        this.grid = c24;
        this.gridLine = c24;
        this.hairline = c25;
        this.mutedBorder = c25;
        this.disabled = c26;
        this.textTertiary = c26;
        this.textTertiaryColor = c26;
        this.inkFaint = c26;
        this.textDim = c26;
        this.tiny = c26;
        this.disabledTint = c26;
        this.shade1 = c27;
        this.shade2 = c31;
        this.shade3 = c32;
        this.waterColor = c33;
        this.water = c33;
        this.lut = c34;
        this.limeGreen = c34;
        this.J = c35;
        this.warning = c36;
        this.warn = c36;
        this.o = c36;
        this.accentWarm = c36;
        this.pendingAccent = c36;
        this.calorieColor = c37;
        this.ember = c37;
        this.onAccent = c38;
        this.onPrimary = c38;
        this.buttonText = c38;
        this.buttonContent = c38;
        this.accentText = c38;
        this.inverse = c38;
        this.buttonInk = c38;
        this.shade4 = c40;
        this.radiusSmall = c41;
        this.radiusMedium = c42;
        this.radiusLarge = c43;
    }

    /** A distinct scheme holding the same flag and colours as this one. */
    public ThemeColorScheme copy() {
        return new ThemeColorScheme(dark, c1, c2, c3, c4, c5, c6, c7, c8, c9, c10, c11, c12, c13, c14, c15, c16, c17, c18, c19, c20, c21, c22, c23, c24, c25, c26, c27, c28, c29, c30, c31, c32, c33, c34, c35, c36, c37, c38, c39, c40, c41, c42, c43);
    }
}
