/*
 * A stateless composable lambda that draws the "Retake" button label, with one shared instance
 * serving every use.
 */
package app.ui.screens3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import app.theme.ThemeColors;
import app.ui5.TextComposable;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import r1.i_2;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.TextUnitKt;

public final class RetakeButtonContent implements Function2 {
    /**
     * Holds no fields, so one shared instance is enough.
     */
    public static final RetakeButtonContent INSTANCE = new RetakeButtonContent();

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        int changed = ((Number)changedArg).intValue();
        // When the mask shows no change and skipping is allowed, the label is not redrawn.
        if((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if(ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1224917218, changed, -1, "global.tar.greatsage.ui.screens.ComposableSingletons$VoiceMatchEnrollDialogKt.lambda-2.<anonymous> (VoiceMatchEnrollDialog.kt:318)");
            }

            // The label fills the width of a modifier built by a_2.l with 12, in the active
            // scheme's button text color at 13 sp.
            TextComposable.Text("Retake", androidx.compose.foundation.layout.SizeKt.fillMaxWidth(androidx.compose.foundation.layout.a_2.l(Modifier.Companion, 12), 1f), ThemeColors.activeScheme.buttonText, TextUnitKt.getSp(13), null, null, null, 0L, null, i_2.a(3), 0L, 0, false, 0, 0, null, null, composer, 3126, 0, 130544);
            if(ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }

        // Returns Unit whether or not the draw was skipped.
        return Unit.INSTANCE;
    }
}
