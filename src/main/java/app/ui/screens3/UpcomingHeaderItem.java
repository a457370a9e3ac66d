/*
 * Renders a lazy grid item holding a section header with the fixed text "UPCOMING". It holds no
 * state, so a single shared instance is reused. The body is skipped when the flags allow it and
 * the Composer is skipping.
 */
package app.ui.screens3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import androidx.compose.foundation.lazy.grid.LazyGridItemScope;
import app.ui.compose.UiHelpers;
import kotlin.jvm.internal.Intrinsics;

public final class UpcomingHeaderItem implements Function3 {
    public static final UpcomingHeaderItem INSTANCE = new UpcomingHeaderItem();

    public UpcomingHeaderItem() {
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        LazyGridItemScope lazyItemScope = (LazyGridItemScope) obj;
        Composer composer = (Composer) obj2;
        int flags = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(lazyItemScope, "$this$item");
        // The header is emitted unless flag bits 1 and 16 read exactly 16 and the Composer is
        // skipping; in that case skipToGroupEnd keeps the previous output.
        if ((flags & 17) != 16 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-2008224842, flags, -1, "global.tar.greatsage.ui.screens.ComposableSingletons$ScheduleScreenKt.lambda-3.<anonymous> (ScheduleScreen.kt:132)");
            }
            UiHelpers.SectionHeader(composer, 6, "UPCOMING");
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
