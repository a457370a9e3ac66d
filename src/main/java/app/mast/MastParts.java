package app.mast;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/**
 * Lost from the first commit; written from its callers (the mast cards, the chart and screen
 * restart lambdas). The mast's small parts, called with their arguments in the order the callers
 * write them; the change and default bits follow the composables' own order (MastPartsViews.kt).
 */
public final class MastParts {
    public static final MastParts INSTANCE = new MastParts();

    private MastParts() {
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

    /** A price as the trade cards show it (the journal's price format). */
    public static String priceText(double value) {
        return MastJournalPartsKt.price(value);
    }

    /** A dollar amount as the trade cards show it (fmtMoney: "$1,234.50"). */
    public static String usdText(double value) {
        return MastKitKt.fmtMoney(value);
    }
}
