/*
 * Continuation that resumes QuestEveningWorker.doWork. eveningWorker, fixed at construction, is
 * the instance it re-enters, and worker is a free slot of the same type. Each resume stores the
 * result and sets the sign bit of state before calling doWork with itself.
 */
package app.quest.alarm;

import global.tar.greatsage.notification.QuestEveningWorker;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EveningWorkerContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public final QuestEveningWorker eveningWorker;
    public QuestEveningWorker worker;

    public EveningWorkerContinuation(QuestEveningWorker questEveningWorker, ContinuationImpl continuation) {
        super(continuation);
        this.eveningWorker = questEveningWorker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.eveningWorker.doWork(this);
    }
}
