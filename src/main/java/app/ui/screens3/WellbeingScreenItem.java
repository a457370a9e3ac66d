/*
 * Lazy-list item content that captures nothing and draws one section header through
 * ThinkingOrbsKt.sectionHead with the texts "Away" and "the phone held", so a single INSTANCE is
 * reused.
 */
package app.ui.screens3;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import app.ui.components2.ThinkingOrbsKt;
import kotlin.jvm.internal.Intrinsics;

public final class WellbeingScreenItem implements Function3 {
    /**
     * Because nothing is captured, every list that uses this content shares one object.
     */
    public static final WellbeingScreenItem INSTANCE = new WellbeingScreenItem();

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object scopeObj, Object composerObj, Object changedObj) {
        LazyItemScope item = (LazyItemScope) scopeObj;
        Composer composer = (Composer) composerObj;
        int changed = ((Number) changedObj).intValue();
        Intrinsics.checkNotNullParameter(item, "$this$item");
        // Skips only when force bit 0 is clear, bit 4 is set and the composer is skipping. For
        // example, changed = 16 gives 16 & 17 = 16 and can skip, while changed = 17 always
        // composes.
        if ((changed & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The trace calls run only while a trace is in progress, and they bracket the header
            // call.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-132437850, changed, -1, "global.tar.greatsage.ui.screens.ComposableSingletons$WellbeingScreenKt.lambda-1.<anonymous> (WellbeingScreen.kt:125)");
            }
            // The header texts are fixed literals, so every composition of this item shows the
            // same header.
            ThinkingOrbsKt.sectionHead("Away", "the phone held", composer, 54);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
