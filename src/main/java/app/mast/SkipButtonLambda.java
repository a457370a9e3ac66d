/*
 * Shared, stateless content lambda for a BoxScope receiver that hands the literal "Skip", 13 sp,
 * AppFonts.fontFamily and a color from G0.v_2.c to u3_2.b, inside Compose's skip and tracing
 * checks.
 */
package app.mast;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.theme.AppFonts;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import w0.u3_2;
import androidx.compose.ui.unit.TextUnitKt;

public final class SkipButtonLambda implements Function3 {
    public static final SkipButtonLambda INSTANCE = new SkipButtonLambda();

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        androidx.compose.foundation.layout.BoxScope Tap = (androidx.compose.foundation.layout.BoxScope) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        // Null check on the receiver, done before any use of the composer.
        Intrinsics.checkNotNullParameter(Tap, "$this$Tap");
        // Skips only when the flags masked with 17 equal 16 and the composer allows it; for
        // example 16 skips and 17 renders.
        if ((intValue & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1500273816, intValue, -1, "global.tar.greatsage.ui.screens.mast.ComposableSingletons$RebuildScreenKt.lambda-7.<anonymous> (RebuildScreen.kt:402)");
            }
            androidx.compose.ui.text.font.FontFamily fontFamily = AppFonts.fontFamily;
            long intToSp = TextUnitKt.getSp(13);
            // The color here is G0.v_2.c applied to G0.v_2.d and 0.6f, rather than a RebuildColors
            // field.
            u3_2.b("Skip", null, G0.v_2.c(G0.v_2.d, 0.6f), intToSp, null, null, fontFamily, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1576326, 0, 130994);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
