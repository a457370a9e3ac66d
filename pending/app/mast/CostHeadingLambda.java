package app.mast;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.theme.AppFonts;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import w0.u3_2;

/**
 * Stateless heading content, shared through INSTANCE because nothing is captured.
 */
public final class CostHeadingLambda implements Function2 {
    public static final CostHeadingLambda INSTANCE = new CostHeadingLambda();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // With no receiver, only bits 0 and 1 are checked. It skips only when the force bit is
        // clear, bit 1 is set and the composer allows skipping.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2133042474, intValue, -1, "global.tar.greatsage.ui.screens.mast.ComposableSingletons$RebuildScreenKt.lambda-5.<anonymous> (RebuildScreen.kt:234)");
            }
            l1.s_2 fontFamily = AppFonts.fontFamily;
            RebuildColors.INSTANCE.getClass();
            u3_2.b("What it cost", null, RebuildColors.darkPanel, 0L, null, null, fontFamily, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1573254, 0, 131002);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
