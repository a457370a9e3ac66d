/*
 * Continuation frame for MusicScreenKt.trackJobsProgress: its fields carry that function's saved
 * state, and invokeSuspend re-enters it with the resumed value.
 */
package app.music;

import androidx.compose.runtime.MutableState;

import java.util.Set;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchSelectionContinuation extends ContinuationImpl {
    public MutableState audio;
    public MutableState job;
    public int label;
    public Object result;
    public Object sent;
    public Set update;
    public MutableState video;

    public FetchSelectionContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit of label flags a resumption, so the re-entered function can tell this frame
        // apart from a caller's continuation.
        this.label |= Integer.MIN_VALUE;
        return MusicScreenKt.trackJobsProgress(null, null, null, null, null, this);
    }
}
