/*
 * Coroutine body that takes the job stored in RenderState.pendingJob and clears the slot. It
 * launches a LaunchBody in the receiving scope, handing it that earlier job (or null) and the
 * state. It then tries to put the new job into the empty slot. It returns TRUE if the job was
 * stored and FALSE if another job got there first.
 */
package app.input;

import kotlinx.coroutines.Job;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import compat.kotlin.SuspendLambda;
import kotlin.jvm.functions.Function2;
import app.core.threads.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

import java.util.concurrent.atomic.AtomicReference;

public final class SessionLauncher extends SuspendLambda implements Function2 {
    public final RenderState state;
    /**
     * Set by create to the CoroutineScope that invokeSuspend later launches into.
     */
    public Object receiver;

    public SessionLauncher(RenderState state, Continuation continuation) {
        super(2, continuation);
        this.state = state;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        SessionLauncher sessionLauncher = new SessionLauncher(state, continuation);
        sessionLauncher.receiver = obj;
        return sessionLauncher;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SessionLauncher) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.receiver;
        RenderState renderState = this.state;
        // getAndSet(null) both reads and empties the slot in one step, so two launchers can never
        // receive the same earlier job.
        Job cachedScene = (Job) renderState.pendingJob.getAndSet(null);
        Job launched = BuildersKt.launch$default(coroutineScope, null, null, new LaunchBody(cachedScene, renderState, null), 3, null);
        AtomicReference atomicReference = renderState.pendingJob;
        // Store the new job unless another one was set in the meantime.
        do {
            if (atomicReference.compareAndSet(null, launched)) {
                return Boolean.TRUE;
            }
        } while (atomicReference.get() == null);
        return Boolean.FALSE;
    }
}
