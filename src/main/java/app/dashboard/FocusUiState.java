/*
 * Holds one immutable snapshot of the focus screen: permission, a loading flag, total minutes, app
 * and limit lists, an optional error and sync time, a window label and a source. The mask
 * constructor builds an initial snapshot from defaults, and copy derives a new snapshot that
 * changes only permission, loading and error. All nine fields take part in equals, hashCode and
 * toString.
 */
package app.dashboard;

import app.text.Oscillator;
import app.text2.Strings;
import easing.Easing;
import java.util.ArrayList;
import java.util.List;
import app.anim.Lerp;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

public final class FocusUiState {
    public final List apps;
    public final String error;
    public final boolean hasPermission;
    public final String lastSynced;
    public final List limits;
    public final boolean loading;
    public final String source;
    public final int totalMinutes;
    public final String windowLabel;

    /**
     * apps, limits, windowLabel and source must not be null. error and lastSynced may be null.
     */
    public FocusUiState(boolean hasPermission, boolean loading, int totalMinutes, List apps, List limits, String error, String lastSynced, String windowLabel, String source) {
        Intrinsics.checkNotNullParameter(apps, "apps");
        Intrinsics.checkNotNullParameter(limits, "limits");
        Intrinsics.checkNotNullParameter(windowLabel, "windowLabel");
        Intrinsics.checkNotNullParameter(source, "source");
        this.hasPermission = hasPermission;
        this.loading = loading;
        this.totalMinutes = totalMinutes;
        this.apps = apps;
        this.limits = limits;
        this.error = error;
        this.lastSynced = lastSynced;
        this.windowLabel = windowLabel;
        this.source = source;
    }

    /**
     * This constructor always sets loading to false and error to null. Bits 1, 4, 8, 16, 64, 128
     * and 256 select the defaults false, 0, empty list, empty list, null, "" and "" for the
     * matching parameter. For example, mask 65 (1|64) gives no permission and no sync time, and
     * keeps the passed minutes, lists, label and source.
     */
    public FocusUiState(boolean hasPermission, int totalMinutes, List apps, ArrayList limits, String lastSynced, String windowLabel, String source, int mask) {
        this((mask & 1) != 0 ? false : hasPermission, false, (mask & 4) != 0 ? 0 : totalMinutes, (mask & 8) != 0 ? EmptyList.INSTANCE : apps, (mask & 16) != 0 ? EmptyList.INSTANCE : limits, null, (mask & 64) != 0 ? null : lastSynced, (mask & 128) != 0 ? "" : windowLabel, (mask & 256) != 0 ? "" : source);
    }

    /**
     * In copy, bits 1 and 2 mean "keep the old hasPermission or loading", while error is always
     * taken from the argument. Passing null therefore clears an earlier error: copy(s, false,
     * true, null, 1) keeps the permission, sets loading to true and removes the error.
     */
    public static FocusUiState copy(FocusUiState focusUiState, boolean hasPermission, boolean loading, String error, int mask) {
        boolean newHasPermission = (mask & 1) != 0 ? focusUiState.hasPermission : hasPermission;
        boolean newLoading = (mask & 2) != 0 ? focusUiState.loading : loading;
        int totalMinutes = focusUiState.totalMinutes;
        // The lists and strings are reused from the old snapshot, not rebuilt, so both snapshots
        // refer to the same list objects.
        List apps = focusUiState.apps;
        List limits = focusUiState.limits;
        String lastSynced = focusUiState.lastSynced;
        String windowLabel = focusUiState.windowLabel;
        String source = focusUiState.source;
        focusUiState.getClass();
        Intrinsics.checkNotNullParameter(apps, "apps");
        Intrinsics.checkNotNullParameter(limits, "limits");
        Intrinsics.checkNotNullParameter(windowLabel, "windowLabel");
        Intrinsics.checkNotNullParameter(source, "source");
        return new FocusUiState(newHasPermission, newLoading, totalMinutes, apps, limits, error, lastSynced, windowLabel, source);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FocusUiState)) {
            return false;
        }
        FocusUiState focusUiState = (FocusUiState) obj;
        if (this.hasPermission != focusUiState.hasPermission || this.loading != focusUiState.loading || this.totalMinutes != focusUiState.totalMinutes || !Intrinsics.areEqual(this.apps, focusUiState.apps) || !Intrinsics.areEqual(this.limits, focusUiState.limits) || !Intrinsics.areEqual(this.error, focusUiState.error) || !Intrinsics.areEqual(this.lastSynced, focusUiState.lastSynced) || !Intrinsics.areEqual(this.windowLabel, focusUiState.windowLabel) || !Intrinsics.areEqual(this.source, focusUiState.source)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // The hash is folded with multiplier 31 in this order: hasPermission, loading,
        // totalMinutes, apps, then limits. A null error or lastSynced adds 0.
        int hash = Lerp.hashObject(this.limits, Lerp.hashObject(this.apps, Oscillator.hashInt(this.totalMinutes, Oscillator.hashBoolean(Boolean.hashCode(this.hasPermission) * 31, 31, this.loading), 31), 31), 31);
        String errorText = this.error;
        int withError = (hash + (errorText == null ? 0 : errorText.hashCode())) * 31;
        String synced = this.lastSynced;
        // The source hash is added last with no final multiply by 31, the same pattern used for
        // the last field in FocusAppRow.
        return this.source.hashCode() + Easing.hashString((withError + (synced != null ? synced.hashCode() : 0)) * 31, 31, this.windowLabel);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("FocusUiState(hasPermission=");
        sb.append(this.hasPermission);
        sb.append(", loading=");
        sb.append(this.loading);
        sb.append(", totalMinutes=");
        sb.append(this.totalMinutes);
        sb.append(", apps=");
        sb.append(this.apps);
        sb.append(", limits=");
        sb.append(this.limits);
        sb.append(", error=");
        sb.append(this.error);
        sb.append(", lastSynced=");
        sb.append(this.lastSynced);
        sb.append(", windowLabel=");
        sb.append(this.windowLabel);
        sb.append(", source=");
        return Strings.appendAndBuild(sb, this.source, ")");
    }
}
