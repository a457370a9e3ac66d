/*
 * Stateless lazy-list item that only draws a 20-unit spacer, wrapped in the usual skip check and
 * trace start and end.
 */
package app.ui.screens3;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import app.ui.components3.WaveMath;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.Modifier;

public final class WellbeingSpacerItem implements Function3 {
    public static final WellbeingSpacerItem INSTANCE = new WellbeingSpacerItem();

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        LazyItemScope lazyItemScope = (LazyItemScope) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(lazyItemScope, "$this$item");
        // Skips the group when the flags show no change and the composer allows skipping.
        if ((intValue & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(160609349, intValue, -1, "global.tar.greatsage.ui.screens.ComposableSingletons$WellbeingScreenKt.lambda-6.<anonymous> (WellbeingScreen.kt:260)");
            }
            // draws the spacer and reports whether tracing is on
            if (WaveMath.spacerAndCheckTrace(Modifier.Companion, 20, composer, 6)) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
