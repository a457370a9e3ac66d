/*
 * Draws a fixed question label in the body font at 12 sp as a stateless composable lambda shared
 * through its singleton.
 */
package app.ui.screens3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

public final class TriggerQuestionLabel implements kotlin.jvm.functions.Function2 {
    public static final TriggerQuestionLabel INSTANCE = new TriggerQuestionLabel();

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int intValue = ((Number) changedArg).intValue();
        // Skips only when the flags masked by 3 equal 2 and the composer allows it; for example
        // flags 2 give 2 and may skip, while flags 3 give 3 and compose.
        if ((intValue & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1136976028, intValue, -1, "global.tar.greatsage.ui.screens.ComposableSingletons$CurseScreenKt.lambda-13.<anonymous> (CurseScreen.kt:703)");
            }
            app.ui5.TextComposable.text("What triggered it?", null, 0L, androidx.compose.ui.unit.TextUnitKt.getSp(12), null, null, app.theme.AppFonts.body, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1575942, 0, 130998);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // The skip path leaves the label as it was last composed.
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
