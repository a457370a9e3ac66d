/*
 * Composable body that picks the live call and feeds the call island. It collects the call list,
 * the audio state and the active meeting as Compose state, so a new emission on any of them
 * recomposes it. It takes the first call whose phase is not Ended. It then hands three content
 * lambdas to FlowBodyKt.islandOpen: one remembered around the chosen call, the shared Clock
 * singleton from ComposableSingletons, and one remembered around the call, meeting and audio
 * state.
 */
package app.call;

import app.actions.ComposeLambda;
import app.island.FlowBodyKt;
import app.meetings.MeetingApi;
import app.ui.screens3.ComposeBlocks;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import java.util.Iterator;
import java.util.List;

public final class CallIslandLambda4 implements Function2 {

    public static final CallIslandLambda4 INSTANCE = new CallIslandLambda4();

    CallIslandLambda4() {

    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer $composer = (Composer) p0;
        int $changed = ((Number) p1).intValue();
        Object fallbackResult;
        // The group is skipped whole only when the change bits equal 2 while the composer is
        // skipping.
        if (($changed & 3) != 2 || !$composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1450444011, $changed, -1, "global.tar.greatsage.ui.screens.call.ComposableSingletons$CallIslandKt.lambda-4.<anonymous> (CallIsland.kt:170)");
            }

            CallManager.INSTANCE.getClass();
            State callsState = SnapshotStateKt.collectAsState(CallManager.callsState, null, $composer, 0, 1);
            State audioState = SnapshotStateKt.collectAsState(CallManager.audioState, null, $composer, 0, 1);
            MeetingApi.INSTANCE.getClass();
            State meetingSession = SnapshotStateKt.collectAsState(MeetingApi.activeMeetingFlow, null, $composer, 0, 1);

            // This is a linear search in list order. If the first call has Ended and the next two
            // have other phases, the second call is picked. An empty list, or one where every call
            // has Ended, leaves activeCall null, and that null is still passed on to both
            // remembered lambdas.
            List<?> calls = (List<?>) callsState.getValue();
            Iterator<?> iterator = calls.iterator();
            Object call;
            while (true) {
                if (!iterator.hasNext()) {
                    fallbackResult = null;
                    break;
                }
                Object element = iterator.next();
                SageCall candidate = (SageCall) element;

                if (candidate.phase != CallState.Ended) {
                    fallbackResult = element;
                    break;
                }
            }
            call = fallbackResult;
            SageCall activeCall = (SageCall) call;

            // rememberComposableLambda keeps one lambda instance under this key across
            // recompositions and updates its captured block each pass, so the island content sees
            // the newest activeCall.
            ComposableLambda rememberedIsland = ComposableLambdaKt.rememberComposableLambda(-1082345823, true, new ComposeLambda(activeCall, 9), $composer, 54);

            ComposableSingletons.INSTANCE.getClass();
            ComposableLambda composableLambdaInstance = ComposableSingletons.callIslandLambda3;
            ComposableLambda rememberedExpanded = ComposableLambdaKt.rememberComposableLambda(-583789021, true, new ComposeBlocks(6, activeCall, meetingSession, audioState, false), $composer, 54);

            FlowBodyKt.islandOpen((kotlin.jvm.functions.Function2) rememberedIsland, (kotlin.jvm.functions.Function2) composableLambdaInstance, (kotlin.jvm.functions.Function2) rememberedExpanded, $composer, 438);

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

}
