package app.mast;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/**
 * Used by the mast cards, the chart and screen restart lambdas. The mast's small parts, called with
 * their arguments in the order the callers write them; the change and default bits follow the
 * composables' own order (MastPartsViews.kt).
 */
public final class MastParts {
    public static final MastParts INSTANCE = new MastParts();

    private MastParts() {
    }

    /** The slide-to-confirm button (app.mast.compose.MastParts.SlideButton), accent as the packed colour. */
    public static void itemRow(String text, long accent, boolean busy, Modifier modifier, String hint, kotlin.jvm.functions.Function1 onSlide, Composer composer, int changed) {
        app.mast.compose.MastParts.INSTANCE.slideButton(text, accent, busy, modifier, hint, onSlide, composer, changed);
    }

    /** Progress bar: value 0..1 in color; defaults bit 4 leaves modifier, bit 8 height (6 dp). */
    public static void Bar(float value, float height, int changed, int defaults, long color, Composer composer, Modifier modifier) {
        MastPartsViewsKt.MastBar(value, color, modifier, height, composer, changed, defaults);
    }

    /** Label pill; defaults bit 8 leaves modifier, bit 16 icon (none). */
    public static void Pill(String text, long textColor, long background, Modifier modifier, Integer icon, Composer composer, int changed, int defaults) {
        MastPartsViewsKt.MastPill(text, textColor, background, modifier, icon, composer, changed, defaults);
    }

    /** Live indicator dot. */
    public static void LiveDot(int changed, long color, Composer composer, boolean live) {
        MastPartsViewsKt.MastLiveDot(live, color, composer, changed);
    }

    /** Round tap target; defaults bit 1 leaves modifier. */
    public static void Tap(Modifier modifier, Function0 onClick, Function3 content, Composer composer, int changed, int defaults) {
        MastPartsViewsKt.MastTap(modifier, onClick, content, composer, changed, defaults);
    }

    /** Label and figure on one line; defaults bit 4 leaves accent (the palette's first tone). */
    public static void ValueRow(String value, String label, long accent, Composer composer, int changed, int defaults) {
        MastPartsViewsKt.MastValueRow(value, label, accent, composer, changed, defaults);
    }

    /** Small upper-case label in color (0: the muted tone); defaults bit 2 leaves modifier, bit 4 color. */
    public static void Label(int changed, int defaults, long color, Composer composer, String text, Modifier modifier) {
        MastPartsViewsKt.MastLabel(text, modifier, color, composer, changed, defaults);
    }

    /** The ghost button, dimmed and untappable while not enabled; defaults bit 4 leaves enabled (true). */
    public static void GhostButton(String text, Modifier modifier, boolean enabled, Integer icon, Function0 onClick, Composer composer, int changed, int defaults) {
        MastPartsViewsKt.MastGhostButton(text, modifier, enabled, icon, onClick, composer, changed, defaults);
    }

    /** A dollar amount rolling to its new value in style, with its sign when signed; defaults bit 4 leaves modifier. */
    public static void RollingMoney(double amount, androidx.compose.ui.text.TextStyle style, Modifier modifier, boolean signed, Composer composer, int changed, int defaults) {
        MastPartsViewsKt.MastRollingMoney(amount, style, modifier, signed, composer, changed, defaults);
    }

    /** A trade's ruler: stop, entry, now and target along one line, extraHeight dp taller than its 18 dp. */
    public static void TradeRuler(String side, double stop, double entry, double target, double now, float extraHeight, Modifier modifier, Composer composer, int changed) {
        MastPartsViewsKt.MastTradeRuler(side, stop, entry, target, now, extraHeight, modifier, composer, changed);
    }

    /** A mast card: glass with radius dp corners, its content in a column; defaults bit 1 leaves modifier. */
    public static void MastCard(Modifier modifier, int radius, Function3 content, Composer composer, int changed, int defaults) {
        MastPartsViewsKt.MastCard(modifier, radius, content, composer, changed, defaults);
    }

    /** The ring meter: value 0..1 as an arc in color, size dp across, stroke dp wide, content in its middle. */
    public static void RingMeter(float value, float size, float stroke, int changed, long color, Composer composer, Function3 content, Modifier modifier) {
        MastPartsViewsKt.MastRingMeter(value, size, stroke, color, content, modifier, composer, changed);
    }

    /** The seconds-left ring beside an access code. */
    public static void CodeRing(int secondsLeft, int total, float fraction, Composer composer, int changed) {
        MastPartsViewsKt.MastCodeRing(secondsLeft, total, fraction, composer, changed);
    }

    /** total segments in a row, the first filled lit. */
    public static void Segments(int filled, int total, Modifier modifier, Composer composer, int changed) {
        MastPartsViewsKt.MastSegments(filled, total, modifier, composer, changed);
    }

    /** A price as the position cards write it (the journal's price format). */
    public static String formatValue(double value) {
        return MastJournalPartsKt.price(value);
    }

    /** A dollar amount as the position cards write it (fmtMoney). */
    public static String formatCurrency(double value) {
        return MastKitKt.fmtMoney(value);
    }

    /** A price as the trade cards show it (the journal's price format). */
    public static String priceText(double value) {
        return MastJournalPartsKt.price(value);
    }

    /** A dollar amount as the trade cards show it (fmtMoney: "$1,234.50"). */
    public static String usdText(double value) {
        return MastKitKt.fmtMoney(value);
    }

    /** A dollar amount as the risk meter writes it (fmtMoney: "$1,234.50"). */
    public static String formatMoney(double value) {
        return MastKitKt.fmtMoney(value);
    }

    /** A signed dollar amount as the home tab's pills write it (fmtSignedMoney: "+$12.00"). */
    public static String formatSignedCurrency(double value) {
        return MastHomePartsKt.formatSignedCurrency(value);
    }
}
