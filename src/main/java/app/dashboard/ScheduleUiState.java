/*
 * Holds the schedule screen's list of events, a loading flag and an optional error message, with
 * value equality and a copy helper. copy always keeps the existing events list. It uses a bit mask
 * to decide whether isLoading and error come from its arguments or from the old state.
 */
package app.dashboard;

import app.text.Oscillator;
import app.text2.Strings;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class ScheduleUiState {
    public final List<ScheduleEvent> events;
    public final boolean isLoading;
    public final String error;

    public ScheduleUiState(List events, boolean isLoading, String error) {
        // A null events list throws here, before any field is set.
        Intrinsics.checkNotNullParameter(events, "events");
        this.events = events;
        this.isLoading = isLoading;
        this.error = error;
    }

    /**
     * Bit 2 keeps the old isLoading and bit 4 keeps the old error. For example, copy(s, true,
     * null, 4) gives isLoading=true with s.error kept, while mask 0 takes both arguments as given.
     */
    public static ScheduleUiState copy(ScheduleUiState state, boolean isLoading, String error, int mask) {
        List list = state.events;
        if ((mask & 2) != 0) {
            isLoading = state.isLoading;
        }
        if ((mask & 4) != 0) {
            error = state.error;
        }
        state.getClass();
        Intrinsics.checkNotNullParameter(list, "events");
        return new ScheduleUiState(list, isLoading, error);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ScheduleUiState)) return false;
        ScheduleUiState other = (ScheduleUiState) obj;
        if (!Intrinsics.areEqual(this.events, other.events)) return false;
        if (this.isLoading != other.isLoading) return false;
        if (!Intrinsics.areEqual(this.error, other.error)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // The events hash is multiplied by 31 and then combined with the loading flag. A null
        // error then adds 0.
        int g = Oscillator.hashStep(this.events.hashCode() * 31, 31, this.isLoading);
        String value = error;
        return g + (value == null ? 0 : value.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder str = new StringBuilder("ScheduleUiState(events=");
        str.append(events);
        str.append(", isLoading=");
        str.append(isLoading);
        str.append(", error=");
        return Strings.appendAndBuild(str, error, ")");
    }
}
