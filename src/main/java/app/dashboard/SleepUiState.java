/*
 * Immutable screen state for sleep data: the history list, the most recent entry, a loading flag
 * and an optional error message. copy builds a changed state while always keeping history and
 * last, and equals and hashCode use all four fields so that a state holder can detect changes.
 */
package app.dashboard;

import app.text.Oscillator;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class SleepUiState {
    public final String error;

    public final List history;

    public final boolean isLoading;

    /**
     * May be null when there is no latest entry; it then adds 0 to the hash.
     */
    public final SleepEntry last;

    public SleepUiState(List history, SleepEntry last, boolean isLoading, String error) {
        Intrinsics.checkNotNullParameter(history, "history");
        this.history = history;
        this.last = last;
        this.isLoading = isLoading;
        this.error = error;
    }

    /**
     * isLoading always comes from the argument, while bit 8 of mask keeps the old error. For
     * example, copy(s, true, null, 8) gives a loading state with s.error, and copy(s, false, "x",
     * 0) gives error "x".
     */
    public static SleepUiState copy(SleepUiState sleepUiState, boolean isLoading, String error, int mask) {
        List list = sleepUiState.history;
        SleepEntry sleepEntry = sleepUiState.last;
        if ((mask & 8) != 0) {
            error = sleepUiState.error;
        }
        Intrinsics.checkNotNullParameter(list, "history");
        return new SleepUiState(list, sleepEntry, isLoading, error);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SleepUiState)) {
            return false;
        }
        SleepUiState sleepUiState = (SleepUiState) obj;
        if (!Intrinsics.areEqual(this.history, sleepUiState.history) || !Intrinsics.areEqual(this.last, sleepUiState.last) || this.isLoading != sleepUiState.isLoading || !Intrinsics.areEqual(this.error, sleepUiState.error)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hash = this.history.hashCode() * 31;
        SleepEntry sleepEntry = this.last;
        // Mixes the loading flag into the hash of history and last before the error's hash is
        // added; a null error adds 0.
        int withLoading = Oscillator.mixBoolean((hash + (sleepEntry == null ? 0 : sleepEntry.hashCode())) * 31, 31, this.isLoading);
        String str = this.error;
        return withLoading + (str != null ? str.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "SleepUiState(history=" + this.history + ", last=" + this.last + ", isLoading=" + this.isLoading + ", error=" + this.error + ")";
    }
}
