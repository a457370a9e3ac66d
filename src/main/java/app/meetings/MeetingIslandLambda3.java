/*
 * Composable body, kept as a single shared instance, that renders the island stack in mode 1 for
 * the active meeting. It uses the same recent-change test as the other island bodies. The action
 * passed in is an ActionDispatcher that is remembered once and kept across recompositions.
 */
package app.meetings;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;

import app.ui.screens3.ActionDispatcher;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class MeetingIslandLambda3 implements Function2 {
    public static final MeetingIslandLambda3 INSTANCE = new MeetingIslandLambda3();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // Skips the body only when the low two bits of the flags equal 2 and the composer can
        // skip.
        if ((intValue & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(750067422, intValue, -1, "global.tar.greatsage.ui.screens.meetings.ComposableSingletons$MeetingIslandKt.lambda-3.<anonymous> (MeetingIsland.kt:238)");
            }
            State collectAsState = SnapshotStateKt.collectAsState(MeetingApi.activeMeetingFlow, null, composer, 0, 1);
            MeetingIsland meetingIsland = MeetingIsland.INSTANCE;
            long tickingTime = MeetingIsland.tickingTime(composer, 0);
            Meeting value = (Meeting) collectAsState.getValue();
            // True when the time since lastChangeMillis is under 9000; for example 5000 gives true
            // and 9000 gives false.
            boolean z = tickingTime - MeetingIsland.lastChangeMillis.getLongValue() < 9000L;
            composer.startReplaceGroup(-1708806342);
            Object rememberedValue = composer.rememberedValue();
            // The remembered value has no keys, so ActionDispatcher is built only on first
            // composition and the same instance is reused afterwards.
            if (rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new ActionDispatcher(21);
                composer.updateRememberedValue(rememberedValue);
            }
            Function0 action = (Function0) rememberedValue;
            composer.endReplaceGroup();
            // Size 20 and mode 1 here, against size 22 and mode 0 in the first island body.
            meetingIsland.renderStack(value, (float) 20, z, action, 1, composer, 27704, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
