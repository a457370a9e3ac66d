/*
 * Composable body, kept as a single shared instance, that draws the meeting island stack for the
 * active meeting. It collects the active-meeting and recording flows as state and decides whether
 * a change was recent. It then hands renderStack a remembered level provider that reads the latest
 * recording and loop values whenever it is called.
 */
package app.meetings;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;

import app.island.FlowBodyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class MeetingIslandLambda1 implements Function2 {
    public static final MeetingIslandLambda1 INSTANCE = new MeetingIslandLambda1();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // Skips the whole body only when the low two bits of the flags equal 2 and the composer
        // allows skipping; otherwise it composes.
        if ((intValue & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1698119388, intValue, -1, "global.tar.greatsage.ui.screens.meetings.ComposableSingletons$MeetingIslandKt.lambda-1.<anonymous> (MeetingIsland.kt:219)");
            }
            State collectAsState = SnapshotStateKt.collectAsState(MeetingApi.activeMeetingFlow, null, composer, 0, 1);
            State collectAsState2 = SnapshotStateKt.collectAsState(RecordingController.recordingActiveFlow, null, composer, 0, 1);
            MeetingIsland meetingIsland = MeetingIsland.INSTANCE;
            // Recent means under 9000 since lastChangeMillis on the tickingTime clock: with
            // tickingTime 20000 and lastChangeMillis 12000 the gap is 8000, so z is true; at 21000
            // it is false.
            boolean z = MeetingIsland.tickingTime(composer, 0) - MeetingIsland.lastChangeMillis.getLongValue() < 9000L;
            State islandLoop = FlowBodyKt.islandLoop(0.0f, 100.0f, 100000, composer, 438);
            Meeting value = (Meeting) collectAsState.getValue();
            composer.startReplaceGroup(-428963541);
            // The provider is rebuilt when the recording state, the recent flag or the loop state
            // changes, or on first composition. Otherwise the remembered one is reused.
            boolean changed = composer.changed(collectAsState2) | composer.changed(z) | composer.changed(islandLoop);
            Object rememberedValue = composer.rememberedValue();
            if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new StateValueAction(z, collectAsState2, islandLoop, 0);
                composer.updateRememberedValue(rememberedValue);
            }
            Function0 levelProvider = (Function0) rememberedValue;
            composer.endReplaceGroup();
            // Variant 0 of StateValueAction is the provider here, while the island renders with
            // size 22 and mode 0.
            meetingIsland.renderStack(value, (float) 22, z, levelProvider, 0, composer, 56, 16);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
