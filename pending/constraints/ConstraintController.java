/*
 * Base for controllers that decide whether a work request depends on one constraint and whether a
 * tracked value breaks it. getThreshold supplies the code reported when the value does.
 */
package constraints;

import app.compose.util.WorkRequestSpec;
import trackers.WorkConstraintsTracker;
import kotlin.jvm.internal.Intrinsics;

public abstract class ConstraintController {
    public final WorkConstraintsTracker tracker;

    public ConstraintController(WorkConstraintsTracker workConstraintsTracker) {
        Intrinsics.checkNotNullParameter(workConstraintsTracker, "tracker");
        this.tracker = workConstraintsTracker;
    }

    public abstract int getThreshold();

    public abstract boolean isConstrained(WorkRequestSpec workRequestSpec);

    public abstract boolean isViolated(Object obj);
}
