/*
 * Coroutine body that asks AppUpdater to check the given URL with the given interval, but only
 * while the observed updater state is Idle. The state is read once, when the body runs. create and
 * invoke copy the captured URL, interval and state into a new instance and run it straight through
 * without suspending.
 */
package app.ui.components3;

import androidx.compose.runtime.State;
import global.tar.greatsage.data.AppUpdater;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import compat.kotlin.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class UpdateCheck extends SuspendLambda implements Function2 {
    public final String $url;
    public final long $checkIntervalMs;
    public final State state;

    public UpdateCheck(String $url, long $checkIntervalMs, State state, Continuation $completion) {
        super(2, $completion);
        this.$url = $url;
        this.$checkIntervalMs = $checkIntervalMs;
        this.state = state;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new UpdateCheck(this.$url, this.$checkIntervalMs, this.state, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        UpdateCheck check = (UpdateCheck) create((CoroutineScope) coroutineScope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        check.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        ResultKt.throwOnFailure(value);
        // Only start a check while the updater is idle.
        if (this.state.getValue() instanceof AppUpdater.State.Idle) {
            // The interval is passed on unchanged. Any state other than Idle, including a null
            // value, skips the call because instanceof is false.
            AppUpdater.INSTANCE.checkNow(this.$url, this.$checkIntervalMs);
        }
        return Unit.INSTANCE;
    }
}
