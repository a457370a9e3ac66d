/*
 * Level provider whose invoke returns MeetingIsland.ringLevel as a Float. It uses the current
 * recording flag, the recent flag fixed at construction, and the current loop value. The states
 * are read on each call, so one instance follows later state changes without being rebuilt.
 */
package app.meetings;

import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function0;

public final class StateValueAction implements Function0 {
    public final int variant;
    public final boolean active;
    public final State recordingState;
    public final State loopState;

    /**
     * The variant is the last argument. The island bodies pass 0 and 1.
     */
    public StateValueAction(boolean z, State state, State state2, int i) {
        this.variant = i;
        this.active = z;
        this.recordingState = state;
        this.loopState = state2;
    }

    @Override
    public final Object invoke() {
        // Every branch makes the same ringLevel call, so the variant does not change the result.
        switch (this.variant) {
            case 0:
                MeetingIsland meetingIsland = MeetingIsland.INSTANCE;
                return Float.valueOf(MeetingIsland.ringLevel(((Boolean) this.recordingState.getValue()).booleanValue(), this.active, ((Number) this.loopState.getValue()).floatValue()));
            case 1:
                MeetingIsland meetingIsland2 = MeetingIsland.INSTANCE;
                return Float.valueOf(MeetingIsland.ringLevel(((Boolean) this.recordingState.getValue()).booleanValue(), this.active, ((Number) this.loopState.getValue()).floatValue()));
            default:
                MeetingIsland meetingIsland3 = MeetingIsland.INSTANCE;
                return Float.valueOf(MeetingIsland.ringLevel(((Boolean) this.recordingState.getValue()).booleanValue(), this.active, ((Number) this.loopState.getValue()).floatValue()));
        }
    }
}
