/*
 * A singleton composable that shows a close mark as 16 sp text in the active theme's text colour.
 */
package app.overlay;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.theme.ThemeColors;
import app.ui5.TextComposable;
import androidx.compose.ui.unit.TextUnitKt;

public final class OverlayCloseIconComposable implements kotlin.jvm.functions.Function2 {
    public static final OverlayCloseIconComposable INSTANCE = new OverlayCloseIconComposable();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = ((Number) obj2).intValue();
        // Skips recomposition when the low change bits report no changed inputs and the composer
        // allows skipping.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Trace start and end are paired, so tooling sees one event per composition of this
            // body.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1242608480, changed, -1, "global.tar.greatsage.service.ComposableSingletons$SageOverlayManagerKt.lambda-6.<anonymous> (SageOverlayManager.kt:2895)");
            }
            ThemeColors.INSTANCE.getClass();
            // Reads the text colour from the current scheme on each composition instead of caching
            // it.
            TextComposable.text("\u2715", null, ThemeColors.activeScheme.textColor, TextUnitKt.getSp(16), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131058);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
