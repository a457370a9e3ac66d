/*
 * A shared composable body that draws a fixed two-line hint in the active scheme color. It uses a
 * copy of the tabular body style with two sp values, 9 and 12, set on it. The text and style are
 * rebuilt on each run that is not skipped, with no remembered state. When it is not skipped, the
 * body is wrapped in a trace start and end, which fire only while tracing is active.
 */
package app.animation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.theme.TextStyles;
import app.theme.ThemeColors;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import w0.u3_2;
import androidx.compose.ui.unit.TextUnitKt;

public final class SystemDeckFingersHint implements Function2 {
    /**
     * A single stateless instance, reused wherever the hint is shown.
     */
    public static final SystemDeckFingersHint INSTANCE = new SystemDeckFingersHint();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // Skips only when the low two flag bits equal 2 and the composer permits skipping.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1353466725, changed, -1,
                        "global.tar.greatsage.ui.screens.system.ComposableSingletons$SystemDeckKt.lambda-2.<anonymous> (SystemDeck.kt:256)");
            }
            androidx.compose.ui.text.TextStyle textStyleCopy = g1.K_2.a(TextStyles.tabularBodyStyle, 0L, TextUnitKt.getSp(9), null, null, null, null, 0L,
                    null, null, 0, TextUnitKt.getSp(12), null, null, 16646141);
            // The embedded newline is what splits the hint across two lines. The text color is
            // read from ThemeColors.activeScheme on each run.
            u3_2.b("fingers beside\nthe food", null, ThemeColors.activeScheme.k, 0L, null, null, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, textStyleCopy, composer, 6, 0, 65530);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
