// Stands in for WorkManager's PeriodicWorkRequest (androidx.work.PeriodicWorkRequest) under the
// short name R3.y_2; R3.C_2 hands it on to androidx.work.
package R3;

import java.util.Set;
import java.util.UUID;

public final class y_2 extends C_2 {
    public y_2(UUID id, a4.p_2 workSpec, Set tags) {
        super(id, workSpec, tags);
    }
}
