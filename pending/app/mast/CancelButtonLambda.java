package app.mast;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import w0.u3_2;

/**
 * Stateless content for the Cancel text button. It holds no fields, so one shared INSTANCE serves
 * every call site.
 */
public final class CancelButtonLambda implements Function3 {
    public static final CancelButtonLambda INSTANCE = new CancelButtonLambda();

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        androidx.compose.foundation.layout.RowScope TextButton = (androidx.compose.foundation.layout.RowScope) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(TextButton, "$this$TextButton");
        // Skips only when the force bit is clear, bit 4 is set and the composer may skip.
        if ((intValue & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-911338993, intValue, -1, "global.tar.greatsage.ui.screens.mast.ComposableSingletons$RebuildScreenKt.lambda-4.<anonymous> (RebuildScreen.kt:240)");
            }
            RebuildColors.INSTANCE.getClass();
            u3_2.b("Cancel", null, RebuildColors.accentMuted, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 390, 0, 131066);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
