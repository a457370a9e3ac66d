/*
 * Composes the "Traits" section heading with the subtitle "measured from the record" as a lazy
 * list item, kept as a single shared instance.
 */
package app.ui.screens3;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.ui.evolution.EvoKitKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class TraitsLazyItemSingleton implements Function3 {
    public static final TraitsLazyItemSingleton INSTANCE = new TraitsLazyItemSingleton();

    @Override
    public final Object invoke(Object scope, Object composerValue, Object changedValue) {
        LazyItemScope itemScope = (LazyItemScope) scope;
        Composer composer = (Composer) composerValue;
        int changed = ((Number) changedValue).intValue();
        Intrinsics.checkNotNullParameter(itemScope, "$this$item");
        // Bits 0 and 4 of changed decide skipping: 16 alone means unchanged and not forced, so the
        // previous heading is kept if the composer allows it.
        if ((changed & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // traceEventStart and traceEventEnd run under the same isTraceInProgress check, so
            // they stay balanced.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-804120947, changed, -1, "global.tar.greatsage.ui.screens.ComposableSingletons$EvolutionScreenKt.lambda-2.<anonymous> (EvolutionScreen.kt:163)");
            }
            // Title and subtitle are constants, so every recomposition passes SectionTitle the
            // same two strings.
            EvoKitKt.SectionTitle("Traits", "measured from the record", composer, 54);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
