// Stands in for WorkManager's Constraints (androidx.work.Constraints) under the short name R3.d_2.
// The network type comes as the enum's ordinal plus one (1 = NOT_REQUIRED, 2 = CONNECTED ...), as
// the callers pass it; the values are handed on to a real androidx.work.Constraints.
package R3;

import androidx.work.Constraints;
import androidx.work.NetworkType;

import java.util.Set;

public final class d_2 {
    public final Constraints constraints;

    public d_2(int networkType, boolean requiresCharging, boolean requiresDeviceIdle,
               boolean requiresBatteryNotLow, boolean requiresStorageNotLow,
               long contentTriggerUpdateDelayMillis, long contentTriggerMaxDelayMillis, Set contentUriTriggers) {
        this.constraints = new Constraints(NetworkType.values()[networkType - 1], requiresCharging,
                requiresDeviceIdle, requiresBatteryNotLow, requiresStorageNotLow,
                contentTriggerUpdateDelayMillis, contentTriggerMaxDelayMillis, contentUriTriggers);
    }
}
