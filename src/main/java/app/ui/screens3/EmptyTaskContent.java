/*
 * Singleton list-item content that shows an empty-state block titled "Nothing open" with a
 * two-line hint, through TaskScreenKt.EmptyState, unless Compose lets it skip.
 */
package app.ui.screens3;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import app.ui.screens.TaskScreenKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class EmptyTaskContent implements Function3 {
    public static final EmptyTaskContent INSTANCE = new EmptyTaskContent();

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        LazyItemScope lazyItemScope = (LazyItemScope) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(lazyItemScope, "$this$item");
        // When the masked change flags equal 16 and the composer reports it may skip, the whole
        // group is skipped and the content already shown stays.
        if ((intValue & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The trace start and trace end are each guarded by the same isTraceInProgress check,
            // so the two calls stay paired.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1985909149, intValue, -1, "global.tar.greatsage.ui.screens.ComposableSingletons$TaskScreenKt.lambda-1.<anonymous> (TaskScreen.kt:456)");
            }
            // first argument is a drawable resource id
            TaskScreenKt.EmptyState(2131231056, 432, composer, "Nothing open", "Tap Task, or tell Sage:\n\"remind me to renew the domain on Friday\"");
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
