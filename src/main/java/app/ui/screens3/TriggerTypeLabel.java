/*
 * Stateless singleton composable that passes the fixed text "Type of trigger" at 12 sp in
 * AppFonts.fontFamily to w0.u3_2.b. The call is wrapped in the usual skip check and optional trace
 * markers.
 */
package app.ui.screens3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.theme.AppFonts;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.unit.TextUnitKt;

public final class TriggerTypeLabel implements Function2 {
    public static final TriggerTypeLabel INSTANCE = new TriggerTypeLabel();

    @Override
    public final Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // With no parameters only the low two bits matter: changed 2 with a skipping composer
        // skips, while changed 1 (the force bit) or 0 runs the body.
        if (((changed & 3) != 2 || !composer.getSkipping())) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1509406474, changed, -1, "global.tar.greatsage.ui.screens.ComposableSingletons$CurseScreenKt.lambda-6.<anonymous> (CurseScreen.kt:513)");
            }
            androidx.compose.ui.text.font.FontFamily fontFamily = AppFonts.fontFamily;
            w0.u3_2.b("Type of trigger", null, 0L, TextUnitKt.getSp(12), null, null, fontFamily, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1575942, 0, 130998);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
    }
}
