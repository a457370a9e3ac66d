/*
 * Box content for a ring meter that prints the given percentage as text. The double is cut to an
 * int, formatted with a percent sign by SharedHelpers.formatPercent, and drawn in the tabular
 * label style at 16sp using the primary text color.
 */
package app.mast;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.typography.TextStyle2;
import app.theme.TextStyles;
import app.ui5.TextComposable;
import app.util.SharedHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.unit.TextUnitKt;

public final class RingMeterLabel implements Function3 {
    public final double percent;

    public RingMeterLabel(double d) {
        this.percent = d;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        BoxScope boxScope = (BoxScope) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(boxScope, "$this$RingMeter");
        if ((intValue & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1378137968, intValue, -1, "global.tar.greatsage.ui.screens.mast.JournalTab.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (MastJournal.kt:71)");
            }
            // The cast truncates toward zero, so 72.9 shows as 72 and -0.4 as 0. Values beyond the
            // int range saturate at the int limits.
            String formatPercent = SharedHelpers.formatPercent((int) this.percent, "%");
            TextStyles.INSTANCE.getClass();
            // Derived from the tabular label style with the font size set to 16sp.
            androidx.compose.ui.text.TextStyle copy = TextStyle2.copy(TextStyles.tabularLabelStyle, 0L, TextUnitKt.getSp(16), null, null, null, null, 0L, null, null, 0, 0L, null, null, 16777213);
            AppColors.INSTANCE.getClass();
            TextComposable.Text(formatPercent, null, AppColors.textPrimary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, copy, composer, 384, 0, 65530);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
