/*
 * Shows the fixed label "Mood (optional)" at 12sp in the app font family, as a stateless
 * composable shared through a singleton.
 */
package app.ui.screens3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.theme.AppFonts;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.unit.TextUnitKt;

public final class CurseMoodLabel implements Function2 {
    /**
     * One shared instance is enough because invoke reads nothing but its arguments.
     */
    public static final CurseMoodLabel INSTANCE = new CurseMoodLabel();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int iIntValue = ((Number) obj2).intValue();
        // The body is skipped only when the low two bits of the changed mask equal 2 and the
        // composer allows skipping. A mask of 2 skips, while a mask of 0 runs the body.
        if ((iIntValue & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(110932077, iIntValue, -1, "global.tar.greatsage.ui.screens.ComposableSingletons$CurseScreenKt.lambda-12.<anonymous> (CurseScreen.kt:684)");
            }
            w0.u3_2.b("Mood (optional)", null, 0L, TextUnitKt.getSp(12), null, null, AppFonts.fontFamily, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1575942, 0, 130998);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
