/*
 * Covers five constraints in one class, chosen by variant: 0 charging, 1 battery not low, 2
 * network type 2 needing a validated connection, 3 network type 3 or 6 needing an unmetered one,
 * and any other value storage not low. Variants 0, 1 and the rest read a Boolean value, while 2
 * and 3 read a ConstraintsState.
 */
package constraints;

import app.compose.util.WorkRequestSpec;
import data.flow.ConstraintsState;
import trackers.TrackerHolder;
import trackers.WorkConstraintsTracker;
import kotlin.jvm.internal.Intrinsics;

public final class StateConstraintController extends ConstraintController {
    public final int threshold;
    public final int variant;

    // variant selects which constraint is checked; threshold is the reason code reported when it is not met

    public StateConstraintController(WorkConstraintsTracker tracker, int variant) {
        super(tracker);
        Intrinsics.checkNotNullParameter(tracker, "tracker");
        this.variant = variant;
        // Example: variant 4 gives 9, variants 2 and 3 give 7, and 0, 1 or any unlisted value
        // gives 6.
        switch (variant) {
            case 2:
                this.threshold = 7;
                break;
            case 3:
                this.threshold = 7;
                break;
            case 4:
                this.threshold = 9;
                break;
            default:
                this.threshold = 6;
                break;
        }
    }

    /**
     * The holder goes straight to super, so TrackerHolder must be a WorkConstraintsTracker. This
     * path fixes variant 1 with threshold 5, not the 6 the other constructor gives variant 1.
     */
    public StateConstraintController(TrackerHolder trackerHolder) {
        super(trackerHolder);
        Intrinsics.checkNotNullParameter(trackerHolder, "tracker");
        this.variant = 1;
        this.threshold = 5;
    }

    @Override
    public final int getThreshold() {
        // Every branch returns the same field, so the result is simply what the constructor
        // stored.
        switch (this.variant) {
            case 0:
                return this.threshold;
            case 1:
                return this.threshold;
            case 2:
                return this.threshold;
            case 3:
                return this.threshold;
            default:
                return this.threshold;
        }
    }

    @Override
    public final boolean isViolated(Object obj) {
        // For Boolean variants false counts as violated; a value of the other type throws
        // ClassCastException.
        switch (this.variant) {
            case 0:
                return !((Boolean) obj).booleanValue();
            case 1:
                return !((Boolean) obj).booleanValue();
            case 2:
                ConstraintsState value = (ConstraintsState) obj;
                Intrinsics.checkNotNullParameter(value, "value");
                return !value.isConnected || !value.isValidated;
            case 3:
                ConstraintsState value2 = (ConstraintsState) obj;
                Intrinsics.checkNotNullParameter(value2, "value");
                // Here a metered connection counts as a violation, so connected and unmetered is
                // the only passing state.
                return !value2.isConnected || value2.isMetered;
            default:
                return !((Boolean) obj).booleanValue();
        }
    }

    @Override
    public final boolean isConstrained(WorkRequestSpec workRequestSpec) {
        switch (this.variant) {
            case 0:
                return workRequestSpec.constraints.requiresCharging;
            case 1:
                return workRequestSpec.constraints.requiresBatteryNotLow;
            case 2:
                return workRequestSpec.constraints.requiredNetworkType == 2;
            case 3:
                int networkType = workRequestSpec.constraints.requiredNetworkType;
                return networkType == 3 || networkType == 6;
            default:
                return workRequestSpec.constraints.requiresStorageNotLow;
        }
    }
}
