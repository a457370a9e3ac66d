/*
 * Single shared lazy-list item body that draws the "Steps" section heading with the subtitle
 * "counted by the phone" through ThinkingOrbsKt.sectionHead, and skips that work when Compose
 * reports nothing changed.
 */
package app.ui.screens3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.ui.components2.ThinkingOrbsKt;

public final class StepsHeaderItem implements kotlin.jvm.functions.Function3 {
    public static final StepsHeaderItem INSTANCE = new StepsHeaderItem();

    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3) {
        androidx.compose.foundation.lazy.LazyItemScope item = (androidx.compose.foundation.lazy.LazyItemScope) arg1;
        Composer composer = (Composer) arg2;
        int intValue = ((Number) arg3).intValue();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item, "$this$item");
        // Skips only when bit 1 is clear, bit 16 is set and the composer allows skipping; for
        // example, a mask of 16 can skip, while 17 or 0 always redraws.
        if ((intValue & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-243271719, intValue, -1, "global.tar.greatsage.ui.screens.ComposableSingletons$WellbeingScreenKt.lambda-2.<anonymous> (WellbeingScreen.kt:152)");
            }
            ThinkingOrbsKt.sectionHead("Steps", "counted by the phone", composer, 54);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
