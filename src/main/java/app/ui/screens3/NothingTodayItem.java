/*
 * Stateless lazy-list item content that shows one muted 14 sp line of text. It is shared through
 * the single INSTANCE, since it captures nothing.
 */
package app.ui.screens3;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.theme.ThemeColors;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.unit.TextUnitKt;

public final class NothingTodayItem implements Function3 {

    public static final NothingTodayItem INSTANCE = new NothingTodayItem();

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        LazyItemScope itemScope = (LazyItemScope) p1;
        Composer composer = (Composer) p2;
        int intValue = ((Number) p3).intValue();
        Intrinsics.checkNotNullParameter(itemScope, "$this$item");
        // Mask 17 checks bits 0 and 4 together. 16 & 17 = 16 lets a skipping composer jump past
        // the group. 17 & 17 = 17 and 0 & 17 = 0 always draw the text.
        if ((intValue & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Trace start and end sit behind the same check, so trace events stay paired.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-366055739, intValue, -1, "global.tar.greatsage.ui.screens.ComposableSingletons$FocusScreenKt.lambda-1.<anonymous> (FocusScreen.kt:401)");
            }
            long size = TextUnitKt.getSp(14);
            // Reading ThemeColors.INSTANCE makes sure the class is set up before its static
            // activeScheme is read. The getClass result is thrown away.
            ThemeColors.INSTANCE.getClass();
            // The text color is read from the active scheme's mutedText each time this runs.
            w0.u3_2.b("Nothing over thirty seconds yet today. Good.", androidx.compose.foundation.layout.a_2.n(20, 0.0f, 2, androidx.compose.ui.Modifier.Companion), ThemeColors.activeScheme.mutedText, size, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3126, 0, 131056);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
