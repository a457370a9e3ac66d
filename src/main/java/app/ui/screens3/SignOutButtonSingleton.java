/*
 * Stateless composable body, shared as a single instance, that draws the Sign Out label in the
 * active scheme's error colour at 13 sp.
 */
package app.ui.screens3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.theme.ThemeColors;
import app.ui5.TextComposable;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.TextUnitKt;

public final class SignOutButtonSingleton implements Function2 {
    public static final SignOutButtonSingleton INSTANCE = new SignOutButtonSingleton();

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int flags = ((Number) obj2).intValue();
        // Skips when bit 0, the forced bit, is clear and bit 1 reports unchanged, as with flags 2,
        // and the composer allows skipping; flags 3 always draws.
        if ((flags & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2116648556, flags, -1, "global.tar.greatsage.ui.screens.ComposableSingletons$SettingsScreenKt.lambda-2.<anonymous> (SettingsScreen.kt:358)");
            }
            long fontSize = TextUnitKt.getSp(13);
            ThemeColors themeColors = ThemeColors.INSTANCE;
            themeColors.getClass();
            // The colour is read from the active scheme each time the body runs, not held in this
            // instance.
            long color = ThemeColors.activeScheme.errorColor;
            TextComposable.Text("Sign Out", androidx.compose.foundation.layout.a_2.l(Modifier.Companion, 16), color, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3126, 0, 131056);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
