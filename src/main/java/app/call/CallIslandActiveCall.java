/*
 * Compose lambda that watches the call list held by CallManager.callsState and shows
 * CallIsland.Duo for the first call whose phase is not Ended. If the list is empty or every call
 * has ended, it emits nothing.
 */
package app.call;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.SnapshotStateKt;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CallIslandActiveCall implements Function2 {
    public static final CallIslandActiveCall INSTANCE = new CallIslandActiveCall();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // When the low two bits of the change mask equal 2 and the composer allows skipping, the
        // output from the last composition is kept and the list is not read again.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Tracing runs only when a trace is active, and traceEventEnd below closes the same
            // event.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(472814418, intValue, -1, "global.tar.greatsage.ui.screens.call.ComposableSingletons$CallIslandKt.lambda-1.<anonymous> (CallIsland.kt:157)");
            }
            CallManager.INSTANCE.getClass();
            // collectAsState subscribes this lambda to the state, so a change to the call list
            // recomposes it and the search below runs again.
            Iterator it = ((List) SnapshotStateKt.collectAsState(CallManager.callsState, null, composer, 0, 1).getValue()).iterator();
            // first call that has not ended yet
            Object obj3 = null;
            while (it.hasNext()) {
                Object next = it.next();
                if (((SageCall) next).phase != CallState.Ended) {
                    obj3 = next;
                    break;
                }
            }
            // obj3 stays null when no call is still active, and that skips the Duo call.
            SageCall sageCall = (SageCall) obj3;
            if (sageCall != null) {
                CallIsland.INSTANCE.Duo(sageCall, 22, false, composer, 48, 4);
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
