/*
 * Composes a fixed full-width "Test match" label in the active theme's label colour at 13 sp, held
 * as a shared singleton lambda. It skips work when Compose reports the call can be skipped. While
 * tracing is active, it brackets its output with trace events.
 */
package app.ui.screens3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.theme.ThemeColors;
import app.ui5.TextComposable;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import r1.i_2;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.TextUnitKt;

public final class TestMatchButtonSingleton implements Function2 {
    public static final TestMatchButtonSingleton INSTANCE = new TestMatchButtonSingleton();

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        Composer composer = (Composer) composerValue;
        int changed = ((Number) changedValue).intValue();
        // Low two bits equal to 2 mean nothing changed and nothing is forced, so when the composer
        // allows skipping, the previous output is kept.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(310676359, changed, -1, "global.tar.greatsage.ui.screens.ComposableSingletons$VoiceMatchEnrollDialogKt.lambda-4.<anonymous> (VoiceMatchEnrollDialog.kt:382)");
            }
            // The colour is read from ThemeColors.activeScheme on each composition, so a theme
            // switch shows up on the next recomposition.
            ThemeColors.INSTANCE.getClass();
            TextComposable.Text("Test match", androidx.compose.foundation.layout.SizeKt.fillMaxWidth(androidx.compose.foundation.layout.a_2.l(Modifier.Companion, 12), 1.0f), ThemeColors.activeScheme.labelColor, TextUnitKt.getSp(13), null, null, null, 0L, null, i_2.a(3), 0L, 0, false, 0, 0, null, null, composer, 3126, 0, 130544);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
