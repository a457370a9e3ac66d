/*
 * Continuation that resumes JapaneseStreakWorker.doWork. streakWorker, fixed at construction, is
 * the instance it re-enters; context and worker are free slots. Each resume stores the result and
 * sets the sign bit of state, keeping its lower bits, before calling doWork with itself.
 */
package app.quest.alarm;

import android.content.Context;

import global.tar.greatsage.notification.JapaneseStreakWorker;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class JapaneseStreakContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public final JapaneseStreakWorker streakWorker;
    public Context context;
    public JapaneseStreakWorker worker;

    public JapaneseStreakContinuation(JapaneseStreakWorker japaneseStreakWorker, ContinuationImpl continuation) {
        super(continuation);
        this.streakWorker = japaneseStreakWorker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.streakWorker.doWork(this);
    }
}
