/*
 * Emits a single text element reading "Dismiss" in the active scheme's primary text color, as a
 * three-argument composable lambda whose shared INSTANCE serves every call.
 */
package app.ui.screens3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.theme.ThemeColors;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class DismissButtonContent2 implements Function3 {
    public static final DismissButtonContent2 INSTANCE = new DismissButtonContent2();

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        Composer composer2 = (Composer) p1;
        int i = ((Number) p2).intValue();
        // The body is skipped only when the flags in i have bit 16 set and bit 1 clear and the
        // composer also reports it may skip; in every other case the text is emitted again.
        if ((i & 17) == 16 && composer2.getSkipping()) {
            composer2.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-747178333, i, -1, "global.tar.greatsage.ui.screens.ComposableSingletons$ScheduleScreenKt.lambda-4.<anonymous> (ScheduleScreen.kt:144)");
            }
            w0.u3_2.b("Dismiss", null, ThemeColors.activeScheme.textPrimary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 6, 0, 131066);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
