/*
 * Composable content for a button row that shows the label "I Relapsed" in bold with the app font,
 * reached through the shared INSTANCE since it holds no state.
 */
package app.ui.screens3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.functions.Function3;
import kotlin.Unit;
import androidx.compose.foundation.layout.RowScope;
import app.font.FontWeight;
import app.theme.AppFonts;
import app.ui5.TextComposable;
import kotlin.jvm.internal.Intrinsics;

public final class ButtonLabelLambda implements Function3 {
    public static final ButtonLabelLambda INSTANCE = new ButtonLabelLambda();

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        RowScope panelScope = (RowScope) scope;
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        Intrinsics.checkNotNullParameter(panelScope, "$this$Button");
        // The group is skipped only when bit 0 of changed is clear, bit 4 is set and the composer
        // allows skipping: changed 16 gives 16 & 17 = 16 and may skip, while changed 17 gives 17
        // and always redraws.
        if ((changed & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Trace start and end are each guarded by the same check, so every started trace event
            // is closed below.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1457273639, changed, -1, "global.tar.greatsage.ui.screens.ComposableSingletons$CurseScreenKt.lambda-15.<anonymous> (CurseScreen.kt:740)");
            }
            // All arguments other than the text, weight and font family are left at defaults, and
            // the trailing ints are the flag masks Text reads for them, so passing a different
            // argument set means changing those masks too.
            TextComposable.Text("I Relapsed", null, 0L, 0L, null, FontWeight.Bold, AppFonts.fontFamily, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1769478, 0, 130974);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
