/*
 * Continuation for a suspending VerseWidget call. Each resume stores the value in result, sets the
 * top bit of state, and calls VerseWidget.resumeVerse again, passing itself.
 */
package app.widget;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class SuspendContinuation extends ContinuationImpl {
    public final VerseWidget widget;
    public Object result;
    public int state;

    public SuspendContinuation(VerseWidget verseWidget, ContinuationImpl continuationImpl) {
        // The caller's continuation becomes the completion that this one resumes when the call
        // finishes.
        super(continuationImpl);
        this.widget = verseWidget;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // mark the continuation as resumed
        this.state |= Integer.MIN_VALUE;
        VerseWidget.resumeVerse(this.widget, null, this);
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
