// Stands in for WorkManager's work spec (androidx.work.impl.model.WorkSpec), which the app's
// WorkManager code names a4.p_2. It keeps the fields the builders fill in; R3.C_2 hands them to
// androidx.work when the request is enqueued.
package a4;

import androidx.work.Data;

import java.util.LinkedHashSet;

public final class p_2 {
    /** Class name of the worker that runs the request. */
    public final String c;
    /** Input data handed to the worker. */
    public Data e = Data.EMPTY;
    /** Initial delay in milliseconds. */
    public long g;
    /** Repeat interval in milliseconds; 0 for one-time work. */
    public long h;
    /** Constraints; none until a caller sets them. */
    public R3.d_2 j = new R3.d_2(1, false, false, false, false, -1L, -1L, new LinkedHashSet());

    public p_2(String workerClassName) {
        this.c = workerClassName;
    }
}
