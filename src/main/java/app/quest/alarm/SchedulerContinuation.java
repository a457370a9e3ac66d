/*
 * Continuation object for QuestAlarms.scheduleAlarms. Its public fields give that call room to
 * keep its context, event list, iterator, current items and index across suspensions. Each resume
 * stores the result, sets the sign bit of state and re-enters scheduleAlarms with two null
 * arguments and itself.
 */
package app.quest.alarm;

import android.content.Context;

import java.util.Iterator;
import java.util.List;

import kotlin.Triple;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SchedulerContinuation extends ContinuationImpl {
    public Context context;
    public List events;
    public Iterator iterator;
    public Object first;
    public Object second;
    public Triple pending;
    public int index;
    public Object lastResult;
    public int state;
    public final QuestAlarms scheduler;

    public SchedulerContinuation(QuestAlarms questAlarms, ContinuationImpl continuation) {
        super(continuation);
        this.scheduler = questAlarms;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.lastResult = result;
        this.state |= Integer.MIN_VALUE;
        return this.scheduler.scheduleAlarms(null, null, this);
    }
}
