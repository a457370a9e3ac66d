package app.overlay;

import android.content.Context;

import androidx.work.BackoffPolicy;
import androidx.work.Constraints;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import global.tar.greatsage.service.SleepSendWorker;

import java.util.concurrent.TimeUnit;

/**
 * The companion of SleepSendWorker: queues one upload of the sleep records waiting in
 * "sage_sleep_clock"/"queue" (the tile adds one, the app start retries what is left). The upload
 * waits for a network; a failed run retries with backoff. A run already queued or running gets
 * this one appended after it, so a record added while it uploads is still sent.
 */
public final class SleepSendScheduler {
    private static final String WORK_NAME = "sleep_send";

    public static void schedule(Context context) {
        Constraints constraints = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build();
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(SleepSendWorker.class)
                .setConstraints(constraints)
                .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 30, TimeUnit.SECONDS)
                .build();
        WorkManager.getInstance(context).enqueueUniqueWork(WORK_NAME, ExistingWorkPolicy.APPEND_OR_REPLACE, request);
    }
}
