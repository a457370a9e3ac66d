/*
 * Lazy-list item content that draws the empty-desk placeholder through ExpensePartsKt.DeskEmpty.
 * It captures nothing, so the one shared INSTANCE serves every use.
 */
package app.ui.screens3;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class ExpenseScreenItem implements Function3 {
    public static final ExpenseScreenItem INSTANCE = new ExpenseScreenItem();

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object scopeObj, Object composerObj, Object changedObj) {
        LazyItemScope item = (LazyItemScope) scopeObj;
        Composer composer = (Composer) composerObj;
        int changed = ((Number) changedObj).intValue();
        Intrinsics.checkNotNullParameter(item, "$this$item");
        // The body is skipped only when force bit 0 is clear, bit 4 is set and the composer allows
        // skipping. For example, changed = 16 gives 16 & 17 = 16 and can skip, while changed = 17
        // gives 17 and always composes.
        if ((changed & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The trace start and end calls run only while a trace is in progress, and they
            // bracket the DeskEmpty call.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(647112818, changed, -1, "global.tar.greatsage.ui.screens.ComposableSingletons$ExpenseScreenKt.lambda-2.<anonymous> (ExpenseScreen.kt:175)");
            }
            ExpensePartsKt.DeskEmpty(composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
