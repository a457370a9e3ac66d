/*
 * Shared composable body that draws a single glass chip labelled "Use ward", skipping the work
 * when Compose reports nothing changed.
 */
package app.ui.screens3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.ui.kit.PieceUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SystemScreenLabelLambda implements Function2 {
    public static final SystemScreenLabelLambda INSTANCE = new SystemScreenLabelLambda();

    @Override // Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // Skips only when the low two bits of changed equal 2 and the composer allows skipping;
        // changed 2 while skipping jumps to the group end, while changed 0 or 3 draws the chip.
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(958923544, changed, -1, "global.tar.greatsage.ui.screens.ComposableSingletons$SystemScreenKt.lambda-2.<anonymous> (SystemScreen.kt:1312)");
            }
            PieceUtils.GlassChip(54, 4, composer, "Use ward", null, true);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
