/*
 * Composable lambda that draws one ring gauge, filled to hours over total and labelled with both
 * values.
 */
package app.ui.screens3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.anim.Lerp;
import app.theme.ThemeColors;
import app.ui.components3.IcarusCardsKt;

public final class HoursGaugeLabel implements Function2 {
    public final double total;
    public final double hours;

    public HoursGaugeLabel(double total, double hours) {
        this.total = total;
        this.hours = hours;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int iIntValue = ((Number) obj2).intValue();
        // When the changed bits report no new input and the composer allows skipping, the whole
        // body is skipped and the earlier gauge stays.
        if ((iIntValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1625314027, iIntValue, -1, "global.tar.greatsage.ui.screens.GaugeRow.<anonymous>.<anonymous> (RevenueScreen.kt:222)");
            }
            double total = this.total;
            ThemeColors.INSTANCE.getClass();
            // The fill is 0 when total is 0 or negative, which avoids dividing by zero. For hours
            // 6.5 and total 8 the fill is 0.8125, and the label receives the truncated values 6
            // and 8 with a "/" separator.
            IcarusCardsKt.RingGauge((float) (total > 0.0d ? this.hours / total : 0.0f), ThemeColors.activeScheme.accent, Lerp.formatFraction((int) this.hours, (int) total, "/"), "hours", null, 0.0f, composer, 3072, 48);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
