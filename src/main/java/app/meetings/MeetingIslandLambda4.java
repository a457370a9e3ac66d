/*
 * Composable body, kept as a single shared instance, that shows the record indicator, a 7-wide
 * spacer and the clock in a row of calls with no state of its own.
 */
package app.meetings;

import compat.compose.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.layout.ContentBox;
import androidx.compose.ui.Modifier;

public final class MeetingIslandLambda4 implements Function2 {
    public static final MeetingIslandLambda4 INSTANCE = new MeetingIslandLambda4();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // Skips when the low two bits of the flags equal 2 and the composer can skip; otherwise it
        // draws all three parts.
        if ((intValue & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(96501228, intValue, -1, "global.tar.greatsage.ui.screens.meetings.ComposableSingletons$MeetingIslandKt.lambda-4.<anonymous> (MeetingIsland.kt:253)");
            }
            MeetingIsland meetingIsland = MeetingIsland.INSTANCE;
            meetingIsland.Rec(composer, 0);
            ContentBox.spacer(SizeKt.width(Modifier.Companion, 7), composer, 6);
            // Clock gets true here, while the wave row passes false.
            meetingIsland.Clock(true, composer, 6, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
