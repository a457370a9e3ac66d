/*
 * Continuation that resumes QuestMorningWorker.doWork. morningWorker, fixed at construction, is
 * the instance it re-enters, and worker is a free slot of the same type. Each resume stores the
 * result and sets the sign bit of state before calling doWork with itself.
 */
package app.quest.alarm;

import global.tar.greatsage.notification.QuestMorningWorker;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MorningWorkerContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public final QuestMorningWorker morningWorker;
    public QuestMorningWorker worker;

    public MorningWorkerContinuation(QuestMorningWorker questMorningWorker, ContinuationImpl continuation) {
        super(continuation);
        this.morningWorker = questMorningWorker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.morningWorker.doWork(this);
    }
}
