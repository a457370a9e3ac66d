/*
 * Composable content for a close glyph, kept as one shared INSTANCE because it captures no state.
 * It emits the "✕" character in the active theme's onSurface colour at 18 sp. The emission is
 * wrapped in trace events when tracing is on.
 */
package app.overlay;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.unit.TextUnitKt;

import app.theme.ThemeColors;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CloseIconContent implements Function2 {
    public static final CloseIconContent INSTANCE = new CloseIconContent();

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = ((Number) obj2).intValue();
        // A value of 2 in the low two bits of changed, together with a skipping composer, means
        // the earlier output still holds, so the whole group is skipped.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1789241789, changed, -1, "global.tar.greatsage.service.ComposableSingletons$SageOverlayManagerKt.lambda-3.<anonymous> (SageOverlayManager.kt:2747)");
            }
            w0.u3_2.b("✕", null, ThemeColors.activeScheme.onSurface, TextUnitKt.getSp(18), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131058);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
