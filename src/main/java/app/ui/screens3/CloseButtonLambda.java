/*
 * Singleton row-scoped composable body that hands the string "CLOSE" to w0.u3_2.b with no
 * modifier, the active scheme's muted text color and an 11 sp size; the RowScope argument is never
 * read.
 */
package app.ui.screens3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.theme.ThemeColors;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import androidx.compose.ui.unit.TextUnitKt;

public final class CloseButtonLambda implements Function3<androidx.compose.foundation.layout.RowScope, Composer, Integer, Object> {
    public static final CloseButtonLambda INSTANCE = new CloseButtonLambda();

    @Override
    public final Object invoke(androidx.compose.foundation.layout.RowScope scope, Composer composer, Integer changed) {
        // With a scope parameter the mask is 17 instead of 3; the body runs unless the masked bits
        // equal 16 and the composer is skipping, in which case the whole group is skipped.
        if ((changed & 17) != 16 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1672654223, changed, -1, "global.tar.greatsage.ui.screens.ComposableSingletons$ChatScreenKt.lambda-4.<anonymous> (ChatScreen.kt:1780)");
            }
            w0.u3_2.b("CLOSE", null, ThemeColors.activeScheme.textMuted, TextUnitKt.getSp(11), null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, null, composer, 3078, 0, 131058);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
