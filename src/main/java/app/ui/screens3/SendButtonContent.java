/*
 * Supplies the row content of a send button: the send icon with a size-14 modifier, then a "Send"
 * label placed with a spacer modifier of 4. It captures nothing, so one shared instance serves
 * every call. The body is skipped when the flags allow it and the Composer is skipping.
 */
package app.ui.screens3;

import compat.compose.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import androidx.compose.foundation.layout.RowScope;
import app.overlay.OverlayUtilsKt;
import app.ui.components3.DesignTokens;
import app.ui5.ButtonHelper;
import app.ui5.TextComposable;
import androidx.compose.ui.Modifier;
import kotlin.jvm.internal.Intrinsics;

public final class SendButtonContent implements Function3 {
    /**
     * Holds no fields, so this one instance can be reused everywhere.
     */
    public static final SendButtonContent INSTANCE = new SendButtonContent();

    public SendButtonContent() {
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        RowScope panelScope = (RowScope) obj;
        Composer composer = (Composer) obj2;
        int flags = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(panelScope, "$this$Button");
        // Runs the body unless the flag bits 1 and 16 read exactly 16 and the Composer is
        // skipping; otherwise skipToGroupEnd keeps the previous output.
        if ((flags & 17) != 16 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(531954308, flags, -1, "global.tar.greatsage.ui.screens.ComposableSingletons$ActivityScreenKt.lambda-5.<anonymous> (ActivityScreen.kt:316)");
            }
            androidx.compose.ui.Modifier.Companion modifierCompanion = Modifier.Companion;
            ButtonHelper.Button(DesignTokens.sendIcon(), null, SizeKt.size(modifierCompanion, 14), 0L, composer, 432, 8);
            // The label's modifier comes from spacerWithUnits with 4 as its spacing.
            TextComposable.Text("Send", null, 0L, OverlayUtilsKt.spacerWithUnits(modifierCompanion, 4, composer, 6, 12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131062);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
