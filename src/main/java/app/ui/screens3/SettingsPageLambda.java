/*
 * Stateless composable body for a ColumnScope that draws the voice picker, wrapped in optional
 * trace events and skipped when the change flags and the composer allow it.
 */
package app.ui.screens3;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class SettingsPageLambda implements Function3<ColumnScope, Composer, Integer, Unit> {
    /**
     * One shared instance serves every call; it holds no fields.
     */
    public static final SettingsPageLambda INSTANCE = new SettingsPageLambda();

    public SettingsPageLambda() {
    }

    @Override // kotlin.jvm.functions.Function3
    public Unit invoke(ColumnScope columnScope, Composer composer, Integer num) {
        invoke(columnScope, composer, num.intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(ColumnScope SettingsPage, Composer composer, int i) {
        Intrinsics.checkNotNullParameter(SettingsPage, "$this$SettingsPage");
        // Skips only when bit 16 is set, bit 1 is clear and the composer is skipping: i = 16 can
        // skip, while i = 0 or i = 17 always draws.
        if ((i & 17) != 16 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-303105057, i, -1, "global.tar.greatsage.ui.screens.ComposableSingletons$SettingsScreenKt.lambda-3.<anonymous> (SettingsScreen.kt:413)");
            }
            VoicePickerKt.drawVoicePicker(composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Skipping leaves the picker output from the previous composition in place.
            composer.skipToGroupEnd();
        }
    }
}
