// Stands in for WorkManager (androidx.work.WorkManager) under the short name S3.p_2: u0 = getInstance,
// t0 = enqueueUniquePeriodicWork with the KEEP policy, s0 = cancelUniqueWork, V = enqueueUniqueWork
// (policy as the enum's ordinal plus one). Each call is handed on to androidx.work.
package S3;

import android.content.Context;

import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.Operation;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

public class p_2 {
    public final WorkManager workManager;

    public p_2(WorkManager workManager) {
        this.workManager = workManager;
    }

    public static p_2 u0(Context context) {
        return new p_2(WorkManager.getInstance(context));
    }

    public final Operation t0(String uniqueWorkName, R3.C_2 request) {
        return workManager.enqueueUniquePeriodicWork(uniqueWorkName, ExistingPeriodicWorkPolicy.KEEP,
                (PeriodicWorkRequest) request.toWorkRequest());
    }

    public final Operation s0(String uniqueWorkName) {
        return workManager.cancelUniqueWork(uniqueWorkName);
    }

    public final Operation V(String uniqueWorkName, int existingWorkPolicy, R3.C_2 request) {
        return workManager.enqueueUniqueWork(uniqueWorkName, ExistingWorkPolicy.values()[existingWorkPolicy - 1],
                (OneTimeWorkRequest) request.toWorkRequest());
    }

    /** The same, for a request already built with androidx.work's own builder. */
    public final Operation V(String uniqueWorkName, int existingWorkPolicy, OneTimeWorkRequest request) {
        return workManager.enqueueUniqueWork(uniqueWorkName, ExistingWorkPolicy.values()[existingWorkPolicy - 1], request);
    }
}
