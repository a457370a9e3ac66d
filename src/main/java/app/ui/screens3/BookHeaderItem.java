/*
 * Lazy-list item content that draws a section title from two fixed strings through
 * EvoKitKt.SectionTitle. It holds no state, so the single shared INSTANCE serves every use.
 */
package app.ui.screens3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.ui.evolution.EvoKitKt;

public final class BookHeaderItem implements kotlin.jvm.functions.Function3 {
    public static final BookHeaderItem INSTANCE = new BookHeaderItem();

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        androidx.compose.foundation.lazy.LazyItemScope item = (androidx.compose.foundation.lazy.LazyItemScope) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item, "$this$item");
        // Skips when the mask has bit 0x10 set and bit 0x01 clear and the composer allows
        // skipping. Otherwise the title is composed, wrapped in trace events only while tracing is
        // active.
        if ((intValue & 0x11) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(15338000, intValue, -1, "global.tar.greatsage.ui.screens.ComposableSingletons$EvolutionScreenKt.lambda-1.<anonymous> (EvolutionScreen.kt:159)");
            }
            EvoKitKt.SectionTitle("The book", "to $100M", composer, 54);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
