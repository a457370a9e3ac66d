// Stands in for WorkManager's WorkRequest.Builder (androidx.work.WorkRequest.Builder) under the
// short name B5.f_2: a = id, b = work spec (a4.p_2), c = tags; n = setInitialDelay, b() = build,
// c() = the subclass's request, i() = the subclass itself.
package B5;

import java.util.LinkedHashSet;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

public abstract class f_2 {
    public Object a;
    public Object b;
    public Object c;

    public f_2(Class cls) {
        this.a = UUID.randomUUID();
        this.b = new a4.p_2(cls.getName());
        this.c = new LinkedHashSet();
    }

    public abstract R3.C_2 c();

    public abstract f_2 i();

    public final f_2 n(long duration, TimeUnit unit) {
        ((a4.p_2) this.b).g = unit.toMillis(duration);
        return i();
    }

    public final R3.C_2 b() {
        return c();
    }
}
