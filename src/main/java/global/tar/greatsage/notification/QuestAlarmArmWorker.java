package global.tar.greatsage.notification;

import R3.n_2;

import android.content.Context;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.work.CoroutineWorker;
import androidx.work.WorkerParameters;

import kotlin.coroutines.Continuation;

@StabilityInferred(parameters = 1)
public final class QuestAlarmArmWorker extends CoroutineWorker {

    public QuestAlarmArmWorker(Context context, WorkerParameters params) {
        super(context, params);
    }

    @Override
    public Object doWork(Continuation continuation)
    {
        return n_2.a();
    }
}
