/*
 * Continuation for SystemStateApi.fetchQuestCounts that keeps a Context slot. On resume it stores
 * the result, sets the sign bit of state and calls fetchQuestCounts again with null and itself.
 */
package app.quest.alarm;

import android.content.Context;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import org.json.JSONException;

public final class FirstContinuation extends ContinuationImpl {
    public Context context;
    public Object result;
    public int state;

    public FirstContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return SystemStateApi.fetchQuestCounts(null, this);
    }
}
