/*
 * Draws the send arrow icon with the content description "Send", as one stateless composable
 * lambda shared through INSTANCE.
 */
package app.ui.screens3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.chart.ArtImageKt;
import kotlin.jvm.functions.Function2;
import global.tar.greatsage.R;
import kotlin.Unit;
import app.ui5.ButtonHelper;
import androidx.compose.ui.Modifier;

public final class SendIconSingleton implements Function2 {
    public static final SendIconSingleton INSTANCE = new SendIconSingleton();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // When the low two bits of the changed mask equal 2 and the composer allows skipping, the
        // earlier output is kept: a mask of 6 gives 6 & 3 = 2 and skips, while 7 gives 3 and
        // draws.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Trace events bracket the draw only while a trace is being recorded.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-837114522, intValue, -1, "global.tar.greatsage.ui.screens.ComposableSingletons$ChatScreenKt.lambda-8.<anonymous> (ChatScreen.kt:2552)");
            }
            ButtonHelper.drawIcon(ArtImageKt.loadDrawable(R.drawable.ic_arrow_send, 0, composer), "Send", androidx.compose.foundation.layout.c_2.o(Modifier.Companion, 18), 0L, composer, 432, 8);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
