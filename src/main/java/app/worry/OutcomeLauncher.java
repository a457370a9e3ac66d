/*
 * Starts a FetchRemoteData coroutine from four string arguments, together with the captured scope,
 * context, item and completion callback.
 */
package app.worry;

import android.content.Context;

import app.core.threads.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;

public final class OutcomeLauncher implements Function4 {
    public final CoroutineScope scope;
    public final Context appContext;
    public final WorryItem store;
    public final Function0 onDone;

    public OutcomeLauncher(CoroutineScope scope, Context appContext, WorryItem store, Function0 function0) {
        this.scope = scope;
        this.appContext = appContext;
        this.store = store;
        this.onDone = function0;
    }

    @Override
    public final Object invoke(Object v, Object v2, Object v3, Object v4) {
        // The arguments arrive in the order outcome, action, who, options, and are passed on to
        // the job in that same order.
        String outcome = (String) v;
        String action = (String) v2;
        String who = (String) v3;
        String options = (String) v4;
        // Each of the four arguments must be non-null; a null one throws before any coroutine is
        // launched.
        Intrinsics.checkNotNullParameter(outcome, "outcome");
        Intrinsics.checkNotNullParameter(action, "action");
        Intrinsics.checkNotNullParameter(who, "who");
        Intrinsics.checkNotNullParameter(options, "options");
        // invoke returns as soon as the job is launched. The completion callback is handed to the
        // job and is not called here.
        BuildersKt.launch$default(scope, null, null, new FetchRemoteData(appContext, store, outcome, action, who, options, onDone, null), 3, null);
        return Unit.INSTANCE;
    }
}
