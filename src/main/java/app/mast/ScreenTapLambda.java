/*
 * Draws the icon inside the mast screen's tap button: one painter tinted with AppColors.headerText
 * and handed to ButtonHelper.Icon without a content description. It captures nothing, so the one
 * INSTANCE serves every call.
 */
package app.mast;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.chart.ArtImageKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import app.ui5.ButtonHelper;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.Modifier;

/** Icon content of the mast screen's tap button. */
public final class ScreenTapLambda implements Function3 {
    public static final ScreenTapLambda INSTANCE = new ScreenTapLambda();

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int intValue = ((Number) changedArg).intValue();
        // Draws unless the mask has bit 0 clear and bit 4 set while the composer is skipping. For
        // example, changed 16 on a skipping pass jumps to the group end, while changed 17 always
        // draws.
        if (((intValue & 17) ^ 16) != 0 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1514298037, intValue, -1, "global.tar.greatsage.ui.screens.mast.ComposableSingletons$MastScreenKt.lambda-1.<anonymous> (MastScreen.kt:223)");
            }
            Painter painterFor = ArtImageKt.painterFor(2131231082, 0, composer);
            long tint = AppColors.headerText;
            Modifier iconModifier = androidx.compose.foundation.layout.c_2.o(Modifier.Companion, 21);
            ButtonHelper.Icon(painterFor, null, iconModifier, tint, composer, 3504, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
