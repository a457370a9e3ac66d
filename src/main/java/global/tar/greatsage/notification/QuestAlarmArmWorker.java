/*
 * Work request that finishes at once: doWork does nothing and reports success.
 */
package global.tar.greatsage.notification;


import android.content.Context;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.work.CoroutineWorker;
import androidx.work.WorkerParameters;

import kotlin.coroutines.Continuation;
import androidx.work.ListenableWorker;

@StabilityInferred(parameters = 1)
public final class QuestAlarmArmWorker extends CoroutineWorker {

    public QuestAlarmArmWorker(Context context, WorkerParameters params) {
        super(context, params);
    }

    @Override
    public Object doWork(Continuation continuation)
    {
        // Because the result is always success, WorkManager never retries this work or marks it
        // failed.
        return ListenableWorker.Result.success();
    }
}
