/*
 * Composable lambda with no state that shows the fixed label "6-digit code" at 13 sp through
 * TextComposable.Text, and emits nothing new when the composer can skip.
 */
package app.ui.screens3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.ui5.TextComposable;
import androidx.compose.ui.unit.TextUnitKt;

/* compiled from: SettingsScreen.kt */
public final class SixDigitCodeLabel implements Function2 {
    /**
     * Single shared instance; there are no fields, so every caller gets the same lambda.
     */
    public static final SixDigitCodeLabel INSTANCE = new SixDigitCodeLabel();

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer $composer = (Composer) o;
        int $changed = ((Number) o1).intValue();
        // Renders unless the changed flags report no change and the composer may skip. The else
        // branch keeps the earlier output.
        if ((($changed & 3) != 2) || !$composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-2111821128, $changed, -1, "global.tar.greatsage.ui.screens.ComposableSingletons$SettingsScreenKt.lambda-7.<anonymous> (SettingsScreen.kt:1540)");
            }
            String label = "6-digit code";
            // getSp packs 13 sp into the long unit value used as the font size argument.
            long fontSize = TextUnitKt.getSp(13);

            TextComposable.Text(label, null, 0L, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 3078, 0, 131062);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
