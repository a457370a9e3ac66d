/*
 * Holds the suspended state of loadLibrary between its suspensions: a context, two mutable states,
 * the last result and the resume label.
 */
package app.music;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StateContinuation extends ContinuationImpl {
    public Context context;
    public Object result;
    public MutableState dataState;
    public int label;
    public MutableState expandedState;

    public StateContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the continuation as resumed so load() picks up its state machine.
        this.label |= Integer.MIN_VALUE;
        // Resumes by re-entering loadLibrary with this object as the continuation and null for its
        // other arguments.
        return MusicScreenKt.loadLibrary(null, null, null, this);
    }
}
