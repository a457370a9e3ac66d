/*
 * Stateless singleton lambda that composes one lazy-list item: a section head with a fixed title
 * and subtitle. It skips when Compose allows it, and it brackets the call with trace events only
 * while tracing is active.
 */
package app.ui.screens3;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.ui.components2.ThinkingOrbsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class WellbeingMoveItem implements Function3 {
    /**
     * The lambda captures nothing, so this one instance can serve every use.
     */
    public static final WellbeingMoveItem INSTANCE = new WellbeingMoveItem();

    public WellbeingMoveItem() {
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        LazyItemScope item = (LazyItemScope) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(item, "$this$item");
        // Flags of 16 let it skip when the composer allows; flags of 17 or 0 always compose the
        // head.
        if (((intValue & 17) == 16) && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1766049379, intValue, -1, "global.tar.greatsage.ui.screens.ComposableSingletons$WellbeingScreenKt.lambda-4.<anonymous> (WellbeingScreen.kt:175)");
            }
            // Both strings are constant, so a recomposition here always produces the same head.
            ThinkingOrbsKt.sectionHead("Move", "walk or run, Sage follows", composer, 54);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
