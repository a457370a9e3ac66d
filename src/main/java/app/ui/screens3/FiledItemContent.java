/*
 * Lazy-list item content that draws a "FILED" section label in the active theme's label colour,
 * shared through a single instance.
 */
package app.ui.screens3;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.chart.ArtImageKt;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;
import app.theme.ThemeColors;
import kotlin.jvm.internal.Intrinsics;

public final class FiledItemContent implements Function3 {
    public static final FiledItemContent INSTANCE = new FiledItemContent();

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        LazyItemScope itemScope = (LazyItemScope) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(itemScope, "$this$item");
        // Compose skip check: the body is drawn unless the change flags report no input change and
        // the composer allows skipping, in which case the group is skipped whole.
        if ((intValue & 17) != 16 || !composer.getSkipping()) {
            // Trace events are emitted only while a composition trace is running, and both paths
            // return Unit afterwards.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1076079707, intValue, -1, "global.tar.greatsage.ui.screens.ComposableSingletons$ActivityScreenKt.lambda-2.<anonymous> (ActivityScreen.kt:106)");
            }
            ArtImageKt.SectionLabel("FILED", ThemeColors.activeScheme.labelColor, composer, 6);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return Unit.INSTANCE;
            }
            return Unit.INSTANCE;
        }
        composer.skipToGroupEnd();
        return Unit.INSTANCE;
    }
}
