/*
 * Stateless composable item content that emits an 80-unit spacer through WaveMath, wrapped in
 * Compose tracing.
 */
package app.ui.screens3;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.functions.Function3;
import kotlin.Unit;
import app.ui.components3.WaveMath;
import androidx.compose.ui.Modifier;
import kotlin.jvm.internal.Intrinsics;

public final class ProgressItemContent implements Function3 {
    public static final ProgressItemContent INSTANCE = new ProgressItemContent();

    public ProgressItemContent() {
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        LazyItemScope itemScope = (LazyItemScope) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(itemScope, "$this$item");
        // Skips only when the masked change flags equal 16 and the composer allows skipping; any
        // other flag combination draws the spacer again.
        if ((intValue & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                // The trace event is opened only while tracing is active and is closed in the
                // branch below.
                ComposerKt.traceEventStart(-1580759437, intValue, -1, "global.tar.greatsage.ui.screens.ComposableSingletons$BlackBoxScreenKt.lambda-1.<anonymous> (BlackBoxScreen.kt:146)");
            }
            // the helper reports whether tracing is still in progress
            if (WaveMath.spacer(Modifier.Companion, 80, composer, 6)) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
