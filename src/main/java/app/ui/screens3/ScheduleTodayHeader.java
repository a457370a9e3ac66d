/*
 * Stateless grid item that draws a "TODAY" section header through UiHelpers.SectionHeader. It
 * skips when nothing changed and records trace events only while tracing is on.
 */
package app.ui.screens3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.foundation.lazy.grid.LazyGridItemScope;
import app.ui.compose.UiHelpers;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class ScheduleTodayHeader implements Function3 {
    public static final ScheduleTodayHeader INSTANCE = new ScheduleTodayHeader();

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        LazyGridItemScope itemScope = (LazyGridItemScope) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        // The grid item scope must be non-null even though the body never uses it.
        Intrinsics.checkNotNullParameter(itemScope, "$this$item");
        // Skips the group when the flags show no change and the composer allows skipping.
        if ((intValue & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-824296962, intValue, -1, "global.tar.greatsage.ui.screens.ComposableSingletons$ScheduleScreenKt.lambda-1.<anonymous> (ScheduleScreen.kt:124)");
            }
            UiHelpers.SectionHeader(composer, 6, "TODAY");
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
