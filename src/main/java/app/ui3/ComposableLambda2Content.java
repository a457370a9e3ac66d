/*
 * Stateless singleton composable that calls MeetingsScreen with three nulls. The generic invoke
 * casts its arguments and delegates to the typed overload.
 */
package app.ui3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.meetings.MeetingsScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableLambda2Content implements Function2 {
    public static final ComposableLambda2Content INSTANCE = new ComposableLambda2Content();

    @Override
    public Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // With changed 2 and skipping on, only skipToGroupEnd runs and MeetingsScreen is not
        // called. Any other low-bit value, such as 0, always recomposes.
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1889515964, changed, -1, "global.tar.greatsage.ui.ComposableSingletons$GreatSageAppKt.lambda-2.<anonymous> (GreatSageApp.kt:561)");
            }
            MeetingsScreenKt.MeetingsScreen(null, null, null, composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return;
            }
            return;
        }
        composer.skipToGroupEnd();
    }
}
