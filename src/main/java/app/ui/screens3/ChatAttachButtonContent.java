/*
 * Composable lambda that shows the attach icon. It fetches the Painter held by
 * DesignTokens.attachIcon and hands it to IconComposable.AppIcon with the label "Attach" and a
 * modifier built from the value 16.
 */
package app.ui.screens3;

import compat.compose.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.graphics.painter.Painter;
import app.ui.components3.DesignTokens;
import app.ui5.IconComposable;

public final class ChatAttachButtonContent implements Function2 {
    /**
     * Holds no state, so this one instance can serve every use.
     */
    public static final ChatAttachButtonContent INSTANCE = new ChatAttachButtonContent();

    @Override
    public final Object invoke(Object o1, Object o2) {
        Composer $composer = (Composer) o1;
        int $changed = ((Number) o2).intValue();
        // When the changed flags report no change and the composer may skip, the earlier output is
        // kept and nothing below runs.
        if ((($changed & 3) == 2) && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            // Tracing runs only while a trace is active, and each start must pair with the
            // traceEventEnd below.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(854279134, $changed, -1, "global.tar.greatsage.ui.screens.ComposableSingletons$ChatScreenKt.lambda-6.<anonymous> (ChatScreen.kt:2469)");
            }

            DesignTokens.INSTANCE.getClass();
            Painter painterInvoke = (Painter) DesignTokens.attachIcon.getValue();

            Modifier modifier = SizeKt.o(Modifier.Companion, 16);


            IconComposable.AppIcon(painterInvoke, "Attach", modifier, 0L, $composer, 432, 8);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // Unit is returned on both the skip path and the draw path.
        return Unit.INSTANCE;
    }
}
