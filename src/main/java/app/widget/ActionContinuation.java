/*
 * Resumable frame for MusicWidget.provideGlance: invokeSuspend keeps the value it was resumed
 * with, sets the top bit of label, then re-enters provideGlance with null arguments and itself as
 * continuation.
 */
package app.widget;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ActionContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final MusicWidget widget;

    public ActionContinuation(MusicWidget musicWidget, ContinuationImpl continuation) {
        super(continuation);
        this.widget = musicWidget;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Reports whatever provideGlance returns, suspension or a result.
        return this.widget.provideGlance(null, null, this);
    }
}
