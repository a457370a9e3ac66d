/*
 * Composable content that draws the word Continue as full-width text in the theme's content
 * colour, at 13 sp and semibold weight. It holds no state, so one shared INSTANCE serves every
 * use.
 */
package app.ui.screens3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.theme.ThemeColors;
import androidx.compose.ui.unit.TextUnitKt;

public final class VoiceEnrollContinueButton implements kotlin.jvm.functions.Function2 {
    public static final VoiceEnrollContinueButton INSTANCE = new VoiceEnrollContinueButton();

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        int intValue = ((Number) o1).intValue();
        // Example: a mask of 2 (bit 0x2 set, 0x1 clear) while the composer can skip skips the
        // whole group; any other mask, or a composer that cannot skip, composes the text.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(812682877, intValue, -1, "global.tar.greatsage.ui.screens.ComposableSingletons$VoiceMatchEnrollDialogKt.lambda-3.<anonymous> (VoiceMatchEnrollDialog.kt:332)");
            }
            androidx.compose.ui.Modifier modifier = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(androidx.compose.foundation.layout.a_2.l(androidx.compose.ui.Modifier.Companion, 12), 1.0f);
            ThemeColors.INSTANCE.getClass();
            // The colour is read from ThemeColors.contentColor() on each composition, so it
            // follows the theme active at that moment.
            w0.u3_2.b("Continue", modifier, ThemeColors.contentColor(), TextUnitKt.getSp(13), null, androidx.compose.ui.text.font.FontWeight.Companion.getSemiBold(), null, 0L, null, r1.i_2.a(3), 0L, 0,
                    false, 0, 0, null, null, composer, 199734, 0, 130512);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
