/*
 * Continuation state for SystemViewModel.localizeNotice, holding a notice, a list builder, a label
 * and the resume result across suspension. Resuming re-enters localizeNotice with this object.
 */
package app.dashboard;

import global.tar.greatsage.data.SystemNotice;
import kotlin.collections.builders.ListBuilder;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class NoticeContinuation extends ContinuationImpl {
    public SystemNotice L$0;
    public ListBuilder L$1;
    public int label;
    public Object result;
    public final SystemViewModel this$0;

    public NoticeContinuation(SystemViewModel systemViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = systemViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The resume value is stored on this object before re-entry.
        this.result = result;
        // Marks the state machine as being resumed.
        this.label |= Integer.MIN_VALUE;
        // Passes null as the notice argument together with this continuation, and returns the
        // re-entered call's result as is.
        return this.this$0.localizeNotice(null, this);
    }
}
