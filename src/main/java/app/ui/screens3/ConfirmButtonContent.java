package app.ui.screens3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import w0.u3_2;

/**
 * The new event's title field placeholder, "Title" (ComposableSingletons4.Lambda6, the schedule sheet's text field
 * placeholder in ScheduleSheetLambda). Used by that caller, the placeholder slot it fills, and ScheduleScreen.kt,
 * whose title field's placeholder reads "Title". Stateless, so one shared instance serves every use.
 */
public final class ConfirmButtonContent implements Function2 {
    public static final ConfirmButtonContent INSTANCE = new ConfirmButtonContent();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = ((Number) obj2).intValue();
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-318517963, changed, -1, "app.ui.screens3.ConfirmButtonContent");
            }
            u3_2.b("Title", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
