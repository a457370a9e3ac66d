/*
 * Draws the fixed label "Note (optional)" at 12 sp in the app's default font family. It is a
 * stateless shared singleton that takes no inputs.
 */
package app.ui.screens3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.theme.AppFonts;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.unit.TextUnitKt;

public final class NoteFieldContent implements Function2 {
    public static final NoteFieldContent INSTANCE = new NoteFieldContent();

    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        int changed = ((Number)changedArg).intValue();
        // Skips drawing when the low two bits are 2, meaning nothing changed, and the composer
        // also permits skipping.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-67025154, changed, -1, "global.tar.greatsage.ui.screens.ComposableSingletons$CurseScreenKt.lambda-8.<anonymous> (CurseScreen.kt:551)");
            }

            androidx.compose.ui.text.font.FontFamily fontFamily = AppFonts.defaultFamily;
            // The label text, size and font family are constants, so this call needs no remembered
            // values or changed checks before it.
            w0.u3_2.b("Note (optional)", null, 0L, TextUnitKt.getSp(12), null, null, fontFamily, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,  1575942, 0, 130998);

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }

        Unit unit = Unit.INSTANCE;

        return unit;
    }

}
