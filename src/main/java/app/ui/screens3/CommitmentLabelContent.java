/*
 * Two composable content lambdas for one recurring item, chosen by variant. Variant 0 shows the
 * item's name at 14.5 sp with medium weight in the app font family. Any other variant shows
 * usdAmount formatted as currency, with a style derived from the tabular label style. Each branch
 * skips when the flags and the composer allow, and it wraps its work in trace start and end calls
 * while tracing is on.
 */
package app.ui.screens3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.dashboard.RecurringItem;
import app.theme.AppFonts;
import app.theme.TextStyles;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.unit.TextUnitKt;

/**
 * The variant picks which of the two pieces of content this instance emits, so one class can serve
 * both the name slot and the amount slot of the same item.
 */
public final class CommitmentLabelContent implements Function2 {
    public final int variant;
    public final RecurringItem item;

    public CommitmentLabelContent(RecurringItem item, int variant) {
        this.variant = variant;
        this.item = item;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                // Recomposes unless the low two flag bits equal 2 and the composer is skipping.
                if ((intValue & 3) != 2 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1800531673, intValue, -1, "global.tar.greatsage.ui.screens.Commitments.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ExpenseParts.kt:642)");
                    }
                    String str = this.item.name;
                    androidx.compose.ui.text.font.FontFamily fontFamily = AppFonts.family;
                    androidx.compose.ui.text.font.FontWeight fontWeight = androidx.compose.ui.text.font.FontWeight.Companion.getMedium();
                    // The name is passed with 14.5 sp, the medium weight and the app font family;
                    // the trailing integers are the call's flag words.
                    w0.u3_2.b(str, null, G0.v_2.d, TextUnitKt.getSp(14.5d), null, fontWeight, fontFamily, 0L, null, null, 0L, 2, false, 1, 0, null, null, composer, 1772928, 3120, 120722);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Number) obj2).intValue();
                if ((intValue2 & 3) != 2 || !composer2.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(2035800104, intValue2, -1, "global.tar.greatsage.ui.screens.Commitments.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ExpenseParts.kt:643)");
                    }
                    // The amount goes through formatCurrency from the expenses code, so its
                    // display format follows that function.
                    String formatCurrency = CompanyExpensesKt.formatCurrency(this.item.usdAmount);
                    TextStyles.INSTANCE.getClass();
                    // The style passed is built from tabularLabelStyle together with a 14 sp
                    // value.
                    w0.u3_2.b(formatCurrency, null, G0.v_2.d, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, g1.K_2.a(TextStyles.tabularLabelStyle, 0L, TextUnitKt.getSp(14), null, null, null, null, 0L, null, null, 0, 0L, null, null, 16777213), composer2, 384, 0, 65530);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
