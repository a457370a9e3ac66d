/*
 * Holds resume state for MusicScreenKt.loadPlaylists: two saved MutableStates, the last result in
 * S and a label word in T.
 */
package app.music;

import androidx.compose.runtime.MutableState;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MusicStateContinuation extends ContinuationImpl {
    public MutableState Q;
    public MutableState R;
    public Object S;
    public int T;

    public MusicStateContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.S = obj;
        // The result is stored before the sign bit of T is set, and then loadPlaylists is
        // re-entered with null arguments and this object.
        this.T |= Integer.MIN_VALUE;
        return MusicScreenKt.loadPlaylists(null, null, this);
    }
}
