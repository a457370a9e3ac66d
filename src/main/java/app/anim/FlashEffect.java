/*
 * A coroutine body that, when the captured active flag is set, adds a "yes!!" speech bubble at the
 * captured level to the shared bubble list. It finishes in one step without suspending, and the
 * list is the only state it changes.
 */
package app.anim;

import kotlinx.coroutines.CoroutineScope;

import androidx.compose.runtime.snapshots.SnapshotStateList;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import compat.kotlin.SuspendLambda;

import kotlin.jvm.functions.Function2;

public final class FlashEffect extends SuspendLambda implements Function2 {
    public final boolean active;
    public final SnapshotStateList bubbles;
    public final float level;

    public FlashEffect(boolean active, SnapshotStateList sl, float level, Continuation $completion) {
        super(2, $completion);
        this.active = active;
        this.bubbles = sl;
        this.level = level;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each launch gets a fresh instance that carries the same captured values and is bound to
        // the new continuation.
        return new FlashEffect(this.active, this.bubbles, this.level, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The cast to CoroutineScope fails at once on a wrong receiver; the body then runs
        // immediately with Unit as its resume value.
        return ((FlashEffect) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if resumed with a failure, before any bubble is added.
        ResultKt.throwOnFailure(result);
        if (this.active) {
            SnapshotStateList arg0 = this.bubbles;
            float level = this.level;
            StickAthleteKt.addSpeechBubble(arg0, level, "yes!!");
        }
        return Unit.INSTANCE;
    }
}
