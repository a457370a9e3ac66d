/*
 * Singleton content lambda that emits a full-width Close label in the theme's outline colour, at
 * 13 sp and semi-bold. When the changed flags equal 2 under mask 3 and the composer allows
 * skipping, the label is skipped. The trace start and end calls are each guarded by
 * isTraceInProgress, so they stay paired.
 */
package app.ui.screens3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.theme.ThemeColors;
import androidx.compose.ui.unit.TextUnitKt;

public final class VoiceMatchCloseLambda implements kotlin.jvm.functions.Function2 {
    public static final VoiceMatchCloseLambda INSTANCE = new VoiceMatchCloseLambda();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int intValue = ((Number) changedArg).intValue();
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1979528591, intValue, -1, "global.tar.greatsage.ui.screens.ComposableSingletons$VoiceMatchEnrollDialogKt.lambda-7.<anonymous> (VoiceMatchEnrollDialog.kt:455)");
            }
            // fillMaxWidth with fraction 1.0 is applied on top of the modifier that the a_2.l call
            // builds with 12.
            androidx.compose.ui.Modifier modifier = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(androidx.compose.foundation.layout.a_2.l(androidx.compose.ui.Modifier.Companion, 12), 1.0f);
            ThemeColors.INSTANCE.getClass();
            // The outline colour is read from ThemeColors on every non-skipped call, so a theme
            // change shows on the next recomposition without a new instance.
            w0.u3_2.b("Close", modifier, ThemeColors.getOutlineColor(), TextUnitKt.getSp(13), null, androidx.compose.ui.text.font.FontWeight.Companion.getSemiBold(), null, 0L, null, r1.i_2.a(3), 0L, 0, false, 0, 0, null, null, composer, 199734, 0, 130512);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
