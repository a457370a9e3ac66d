/*
 * Continuation frame for MusicScreenKt.trackJobProgress: its fields keep that function's state
 * between suspensions, and invokeSuspend stores the resumed value and re-enters the function.
 */
package app.music;

import androidx.compose.runtime.MutableState;

import global.tar.greatsage.data.MusicStore;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchJobsContinuation extends ContinuationImpl {
    public MutableState item;
    public MusicStore.Job job;
    public MusicStore.Job latestJob;
    public int label;
    public Object result;
    public android.content.Context context;
    public MutableState state;

    public FetchJobsContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the top bit of label marks this object as a resumed frame rather than a new
        // caller's continuation, following the usual Kotlin coroutine convention.
        this.label |= Integer.MIN_VALUE;
        return MusicScreenKt.trackJobProgress(null, null, null, null, this);
    }
}
