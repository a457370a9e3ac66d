/*
 * Composes one fixed lazy-list item: a section label with constant text, coloured with the active
 * theme scheme's sectionLabel colour. invoke receives the item scope, the Composer and the changed
 * flags, and it skips when Compose allows it. Otherwise it draws the label between paired trace
 * markers.
 */
package app.ui.screens3;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.chart.ArtImageKt;
import app.theme.ThemeColors;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class CounterItemContent implements Function3 {
    /**
     * The lambda captures nothing, so this one instance can serve every use.
     */
    public static final CounterItemContent INSTANCE = new CounterItemContent();

    public CounterItemContent() {
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        LazyItemScope item = (LazyItemScope) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(item, "$this$item");
        // Skips only when bit 4 is set and bit 0 is clear and the composer reports it may skip;
        // flags 16 skip, while 17 or 0 recompose.
        if (((intValue & 17) == 16) && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // traceEventEnd is guarded by the same check as traceEventStart, so the two stay
            // paired.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-622078468, intValue, -1, "global.tar.greatsage.ui.screens.ComposableSingletons$ActivityScreenKt.lambda-1.<anonymous> (ActivityScreen.kt:91)");
            }
            // The colour is read from ThemeColors.activeScheme each time this branch runs, so a
            // scheme change shows only when the item recomposes.
            ArtImageKt.SectionLabel("ON THE COUNTER \u00b7 NEEDS YOUR WORD", ThemeColors.activeScheme.sectionLabel, composer, 6);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
