package app.ui.screens3;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function6;
import kotlin.jvm.internal.Intrinsics;

/**
 * Starts a quest from six arguments supplied by a form: activity, an int, an optional note and
 * three flags (the order the step-away sheet, AwayFreeSheet, passes them: activity, minutes,
 * reason, dnd, calls, alarms). The two states are handed to the coroutine to update later.
 */
public final class LaunchHandler implements Function6 {
    public final kotlinx.coroutines.CoroutineScope $scope;
    public final Context $context;
    public final Function0<Unit> $onDone;
    public final MutableState $runningActivity$delegate;
    public final MutableState $startResult$delegate;

    public LaunchHandler(kotlinx.coroutines.CoroutineScope scope, Context context, MutableState runningActivity, MutableState startResult, Function0 onDone) {
        this.$scope = scope;
        this.$runningActivity$delegate = runningActivity;
        this.$startResult$delegate = startResult;
        this.$context = context;
        this.$onDone = onDone;
    }

    @Override // Function6
    public final Object invoke(Object arg1, Object arg2, Object arg3, Object arg4, Object arg5, Object arg6) {
        String activity = (String) arg1;
        // The int and the three flags are unboxed, so a null in any of them throws before any
        // state changes.
        int intValue = ((Integer) arg2).intValue();
        boolean booleanValue = ((Boolean) arg4).booleanValue();
        boolean booleanValue2 = ((Boolean) arg5).booleanValue();
        boolean booleanValue3 = ((Boolean) arg6).booleanValue();
        String note = (String) arg3;
        Intrinsics.checkNotNullParameter(activity, "activity");
        MutableState running = this.$runningActivity$delegate;
        // Running is set and the previous result is cleared before the coroutine is handed off.
        // Otherwise a stale result could appear next to the new run.
        running.setValue(Boolean.TRUE);
        MutableState startResult = this.$startResult$delegate;
        startResult.setValue(null);
        StartQuestCoroutine coroutine = new StartQuestCoroutine(this.$context, activity, intValue, booleanValue, booleanValue2, booleanValue3, note, this.$onDone, running, startResult, null);
        I7.C_2.u(this.$scope, null, null, coroutine, 3);
        return Unit.INSTANCE;
    }
}
