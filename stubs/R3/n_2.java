// Stands in for WorkManager's ListenableWorker.Result.Success (androidx.work.ListenableWorker.Result)
// under the short name R3.n_2: a() = Result.success(), handed on to androidx.work.
package R3;

import androidx.work.ListenableWorker;

public final class n_2 {
    private n_2() {
    }

    public static ListenableWorker.Result a() {
        return ListenableWorker.Result.success();
    }
}
