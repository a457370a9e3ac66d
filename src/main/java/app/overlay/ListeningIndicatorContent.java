/*
 * Composable block that draws a single orb in the LISTENING state, tinted with the orb color of
 * the theme's active scheme.
 */
package app.overlay;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.theme.ThemeColors;
import app.ui.components2.ThinkingOrbsKt;
import app.ui.components3.OrbState;
import compose.canvas.Color2;
import kotlin.jvm.functions.Function2;

public final class ListeningIndicatorContent implements Function2 {
    public static final ListeningIndicatorContent INSTANCE = new ListeningIndicatorContent();

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // When the change flags report nothing changed and the composer allows skipping, the
        // earlier output is kept and nothing is emitted again.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1848087772, intValue, -1, "global.tar.greatsage.service.ComposableSingletons$SageOverlayManagerKt.lambda-1.<anonymous> (SageOverlayManager.kt:2252)");
            }
            OrbState orbState = OrbState.LISTENING;
            ThemeColors.INSTANCE.getClass();
            // Read each time the block runs, so a later composition uses whatever scheme is active
            // at that moment.
            long orbColor = ThemeColors.activeScheme.orbColor;
            ThinkingOrbsKt.thinkingOrb(orbState, null, 26, true, 0.0f, new Color2(orbColor), null, composer, 3462, 82);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
