// Stands in for WorkManager's WorkRequest (androidx.work.WorkRequest) under the short name R3.C_2:
// an id, a work spec (a4.p_2) and tags. toWorkRequest() hands the spec on to androidx.work.
package R3;

import androidx.work.ListenableWorker;
import androidx.work.OneTimeWorkRequest;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkRequest;

import java.util.Set;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

public abstract class C_2 {
    public final UUID a;
    public final a4.p_2 b;
    public final Set c;

    public C_2(UUID id, a4.p_2 workSpec, Set tags) {
        this.a = id;
        this.b = workSpec;
        this.c = tags;
    }

    /** The same request as androidx.work builds it: periodic when the spec has an interval. */
    public final WorkRequest toWorkRequest() {
        Class<? extends ListenableWorker> worker;
        try {
            worker = Class.forName(b.c).asSubclass(ListenableWorker.class);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        WorkRequest.Builder builder = b.h > 0
                ? new PeriodicWorkRequest.Builder(worker, b.h, TimeUnit.MILLISECONDS)
                : new OneTimeWorkRequest.Builder(worker);
        builder.setConstraints(b.j.constraints);
        builder.setInputData(b.e);
        builder.setInitialDelay(b.g, TimeUnit.MILLISECONDS);
        for (Object tag : c) {
            builder.addTag((String) tag);
        }
        return builder.build();
    }
}
