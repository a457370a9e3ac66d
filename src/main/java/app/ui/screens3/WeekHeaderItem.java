/*
 * Provides the fixed header cell of a lazy grid as a stateless singleton. The three-argument
 * invoke unboxes the flags and calls the typed invoke, which emits UiHelpers.SectionHeader with
 * the text "THIS WEEK".
 */
package app.ui.screens3;

import androidx.compose.foundation.lazy.grid.LazyGridItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import app.ui.compose.UiHelpers;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class WeekHeaderItem implements Function3 {
    public static final WeekHeaderItem INSTANCE = new WeekHeaderItem();

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        invoke((LazyGridItemScope) obj, (Composer) obj2, ((Number) obj3).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(LazyGridItemScope item, Composer $composer, int $changed) {
        Intrinsics.checkNotNullParameter(item, "$this$item");
        // Skips when the flags report no change and the composer allows it; nothing is captured,
        // so no new input can require this header to redraw.
        if (($changed & 17) == 16 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
            return;
        }
        // Tracing is bracketed only while a trace is running, and the start and end use the same
        // check so they stay paired.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1652443445, $changed, -1, "global.tar.greatsage.ui.screens.ComposableSingletons$ScheduleScreenKt.lambda-2.<anonymous> (ScheduleScreen.kt:128)");
        }
        UiHelpers.SectionHeader($composer, 6, "THIS WEEK");
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
