/*
 * Stateless composable content that shows the placeholder text "Add email..." at 13 sp. It is
 * shared through the single INSTANCE.
 */
package app.ui.screens3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.ui5.TextComposable;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.unit.TextUnitKt;

public final class AddEmailPlaceholder implements Function2 {
    public static final AddEmailPlaceholder INSTANCE = new AddEmailPlaceholder();

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // The body is skipped only when the low two bits of the changed flags equal 2 and the
        // composer is skipping. Otherwise it draws the text, wrapped in trace events while tracing
        // is on.
        if ((intValue & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1614802927, intValue, -1, "global.tar.greatsage.ui.screens.ComposableSingletons$SettingsScreenKt.lambda-6.<anonymous> (SettingsScreen.kt:1489)");
            }
            // Only the text and the 13 sp size are given explicitly. The other arguments are null,
            // zero or false.
            TextComposable.Text("Add email...", null, 0L, TextUnitKt.getSp(13), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131062);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
