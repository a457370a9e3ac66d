/*
 * Controller for work whose required network type is 4. It always reports threshold 7, and a
 * ConstraintsState counts as violating when the network is disconnected or is roaming.
 */
package constraints;

import app.compose.util.WorkRequestSpec;
import app.work.constraints.Logger2;
import data.flow.ConstraintsState;
import trackers.WorkConstraintsTracker;
import kotlin.jvm.internal.Intrinsics;

public final class NetworkNotRoamingController extends ConstraintController {
    static {
        String tagWithPrefix = Logger2.tagWithPrefix("NetworkNotRoamingCtrlr");
        Intrinsics.checkNotNullExpressionValue(tagWithPrefix, "tagWithPrefix(\"NetworkNotRoamingCtrlr\")");
    }

    public final int threshold;

    public NetworkNotRoamingController(WorkConstraintsTracker tracker) {
        super(tracker);
        Intrinsics.checkNotNullParameter(tracker, "tracker");
        this.threshold = 7;
    }

    @Override
    public final int getThreshold() {
        return this.threshold;
    }

    @Override
    public final boolean isViolated(Object obj) {
        // obj must be a ConstraintsState or the cast throws, and a null value makes the not-null
        // check throw.
        ConstraintsState value = (ConstraintsState) obj;
        Intrinsics.checkNotNullParameter(value, "value");
        // Example: connected with isNotRoaming true gives false; connected while roaming, or
        // disconnected, gives true.
        return !value.isConnected || !value.isNotRoaming;
    }

    @Override
    public final boolean isConstrained(WorkRequestSpec workRequestSpec) {
        return workRequestSpec.constraints.requiredNetworkType == 4;
    }
}
