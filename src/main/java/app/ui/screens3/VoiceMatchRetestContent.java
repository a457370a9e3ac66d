/*
 * Stateless singleton composable body that draws the text Retest at full width, in the active
 * theme's primary text color, at 13 sp. It skips its work when the changed bits allow and the
 * composer is skipping. It emits trace events only while tracing is on.
 */
package app.ui.screens3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import androidx.compose.ui.Modifier;
import app.ui5.TextComposable;
import app.theme.ThemeColors;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.ui.unit.TextUnitKt;

public final class VoiceMatchRetestContent implements Function2 {
    public static final VoiceMatchRetestContent INSTANCE = new VoiceMatchRetestContent();

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        int intValue = ((Number) p1).intValue();
        // Only the two low changed bits are tested. A value of 2 with a skipping composer leaves
        // the existing text untouched.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1523754840, intValue, -1, "global.tar.greatsage.ui.screens.ComposableSingletons$VoiceMatchEnrollDialogKt.lambda-6.<anonymous> (VoiceMatchEnrollDialog.kt:442)");
            }
            // The modifier from a_2.l is wrapped by fillMaxWidth with fraction 1.0, so the text
            // takes the whole available width.
            Modifier modifier = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(androidx.compose.foundation.layout.a_2.l(Modifier.Companion, 12), 1.0F);
            ThemeColors.INSTANCE.getClass();
            TextComposable.Text("Retest", modifier, ThemeColors.activeScheme.primaryText, TextUnitKt.getSp(13), null, null, null, 0L, null, r1.i_2.a(3), 0L, 0, false, 0, 0, null, null, composer, 3126, 0, 130544);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
