/*
 * Singleton composable body that hands the string "Clear voiceprint" to w0.u3_2.b with a
 * full-width modifier, the active scheme's muted text color and a 13 sp size; it keeps no state
 * and reads the color from ThemeColors.activeScheme on every run.
 */
package app.ui.screens3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.theme.ThemeColors;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.unit.TextUnitKt;

public final class ClearVoiceprintLambda implements Function2<Composer, Integer, Object> {
    public static final ClearVoiceprintLambda INSTANCE = new ClearVoiceprintLambda();

    @Override
    public final Object invoke(Composer composer, Integer changed) {
        // The body is skipped only when the low two bits of changed equal 2 and the composer
        // reports it may skip; in every other case the text call runs again.
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1632589124, changed, -1, "global.tar.greatsage.ui.screens.ComposableSingletons$SettingsScreenKt.lambda-5.<anonymous> (SettingsScreen.kt:763)");
            }
            // fillMaxWidth with fraction 1.0F takes the whole available width, applied on top of
            // the modifier built from Modifier.Companion and 14.
            androidx.compose.ui.Modifier modifier = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(androidx.compose.foundation.layout.a_2.l(androidx.compose.ui.Modifier.Companion, 14), 1.0F);
            w0.u3_2.b("Clear voiceprint", modifier, ThemeColors.activeScheme.textMuted, TextUnitKt.getSp(13), null, null, null, 0L, null, r1.i_2.a(3), 0L, 0,
                    false, 0, 0, null, null, composer, 3126, 0, 130544);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
