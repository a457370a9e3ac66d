// Stands in for WorkManager's PeriodicWorkRequest.Builder (androidx.work.PeriodicWorkRequest.Builder)
// under the short name R3.x_2.
package R3;

import java.util.Set;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

public final class x_2 extends B5.f_2 {
    public x_2(Class cls, long repeatInterval, TimeUnit unit) {
        super(cls);
        ((a4.p_2) this.b).h = unit.toMillis(repeatInterval);
    }

    @Override
    public final C_2 c() {
        return new y_2((UUID) this.a, (a4.p_2) this.b, (Set) this.c);
    }

    @Override
    public final B5.f_2 i() {
        return this;
    }
}
