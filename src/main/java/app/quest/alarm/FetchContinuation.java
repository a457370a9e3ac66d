/*
 * Continuation that re-enters scheduleDeadlines on the QuestDeadlineScheduler given at
 * construction, passing null and itself. The context and metadata fields are free slots. Each
 * resume stores the result and sets the sign bit of state.
 */
package app.quest.alarm;

import android.content.Context;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public final QuestDeadlineScheduler source;
    public Context context;
    public QuestDeadlineScheduler metadata;

    public FetchContinuation(QuestDeadlineScheduler questDeadlineScheduler, ContinuationImpl continuation) {
        super(continuation);
        this.source = questDeadlineScheduler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.source.scheduleDeadlines(null, this);
    }
}
