/*
 * Draws one icon inside the journal tap button: a drawable painter tinted with Color2.iconTint and
 * passed to ButtonHelper.Icon with no content description. TapLambdaHolder wraps the shared
 * INSTANCE as a composable lambda under the same key used for tracing here.
 */
package app.mast;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.chart.ArtImageKt;
import compose.canvas.Color2;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import app.ui5.ButtonHelper;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.Modifier;

/** Icon content of the journal screen's tap button. */
public final class JournalTapLambda implements Function3 {
    public static final JournalTapLambda INSTANCE = new JournalTapLambda();

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int intValue = ((Number) changedArg).intValue();
        // The icon is emitted unless bit 0 is clear, bit 4 is set and the composer can skip. For
        // example, changed = 16 with skipping on jumps to the group end, while 17 always draws.
        if (((intValue & 17) ^ 16) != 0 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1887828298, intValue, -1, "global.tar.greatsage.ui.screens.mast.ComposableSingletons$MastJournalKt.lambda-1.<anonymous> (MastJournal.kt:253)");
            }
            Painter painterFor = ArtImageKt.painterFor(2131231152, 0, composer);
            long iconTint = Color2.iconTint;
            Modifier iconModifier = androidx.compose.foundation.layout.c_2.o(Modifier.Companion, 22);
            ButtonHelper.Icon(painterFor, null, iconModifier, iconTint, composer, 3504, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
