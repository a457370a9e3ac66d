/*
 * Stateless Compose content for a button's row: it receives the RowScope receiver, the composer
 * and the change flags, and either skips the group or passes the fixed text "Add Event" and a
 * semi-bold weight to u3_2.b. Trace events wrap the call only while tracing is in progress.
 */
package app.ui.screens3;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import w0.u3_2;
import kotlin.jvm.internal.Intrinsics;

public final class AddEventButtonLambda2 implements Function3 {
    /**
     * One shared instance serves every call, since the lambda captures nothing.
     */
    public static final AddEventButtonLambda2 INSTANCE = new AddEventButtonLambda2();

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        RowScope panelScope = (RowScope) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(panelScope, "$this$Button");
        // Draws unless the change flags report no change and the composer allows skipping; in that
        // case the whole group is skipped.
        if ((intValue & 17) != 16 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(510802718, intValue, -1, "global.tar.greatsage.ui.screens.ComposableSingletons$ScheduleScreenKt.lambda-7.<anonymous> (ScheduleScreen.kt:235)");
            }
            u3_2.b("Add Event", null, 0L, 0L, null, androidx.compose.ui.text.font.FontWeight.Companion.getSemiBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196614, 0, 131038);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
