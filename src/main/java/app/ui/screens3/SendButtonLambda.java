/*
 * Stateless row content for the send button, shared through INSTANCE. It draws the send icon from
 * DesignTokens followed by the text "Send", with the same icon-then-text layout as the Edit button
 * content.
 */
package app.ui.screens3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.overlay.OverlayUtilsKt;
import app.ui.components3.DesignTokens;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class SendButtonLambda implements Function3 {
    public static final SendButtonLambda INSTANCE = new SendButtonLambda();

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        androidx.compose.foundation.layout.RowScope Button = (androidx.compose.foundation.layout.RowScope) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(Button, "$this$Button");
        // When the changed mask shows 16 in the bits that 17 selects and the composer allows
        // skipping, the content is left as it was. Otherwise the icon and text are emitted again.
        if ((intValue & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1794273613, intValue, -1, "global.tar.greatsage.ui.screens.ComposableSingletons$ActivityScreenKt.lambda-8.<anonymous> (ActivityScreen.kt:353)");
            }
            DesignTokens.INSTANCE.getClass();
            androidx.compose.ui.graphics.vector.ImageVector contentLambda = DesignTokens.getSendIcon();
            androidx.compose.ui.Modifier.Companion modifierCompanion = androidx.compose.ui.Modifier.Companion;
            // No content description is given, so the "Send" text below is what labels the button.
            w0.k1_2.b(contentLambda, null, androidx.compose.foundation.layout.c_2.o(modifierCompanion, 14), 0L, composer, 432, 8);
            w0.u3_2.b("Send", null, 0L, OverlayUtilsKt.spacerWithUnits(modifierCompanion, 4, composer, 6, 12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131062);
            // Trace end is guarded by the same check as trace start, so begin and end stay paired
            // while a trace runs.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
