/*
 * Composes the "Tongues" section heading with the subtitle "one at a time" as a lazy list item. It
 * is held as a shared singleton, so every use gets the same lambda instance.
 */
package app.ui.screens3;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.ui.evolution.EvoKitKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class TonguesLazyItemSingleton implements Function3 {
    public static final TonguesLazyItemSingleton INSTANCE = new TonguesLazyItemSingleton();

    @Override
    public final Object invoke(Object scope, Object composerValue, Object changedValue) {
        LazyItemScope itemScope = (LazyItemScope) scope;
        Composer composer = (Composer) composerValue;
        int changed = ((Number) changedValue).intValue();
        Intrinsics.checkNotNullParameter(itemScope, "$this$item");
        // Bit 4 set with bit 0 clear means nothing changed and nothing is forced, so the item
        // keeps its previous output when the composer allows skipping.
        if ((changed & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Trace events are recorded only while a trace is running, and they stay paired with
            // the end call below under the same check.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(611931595, changed, -1, "global.tar.greatsage.ui.screens.ComposableSingletons$EvolutionScreenKt.lambda-3.<anonymous> (EvolutionScreen.kt:177)");
            }
            EvoKitKt.SectionTitle("Tongues", "one at a time", composer, 54);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
