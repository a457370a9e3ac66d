/*
 * Immutable status value: done and total counts, a list of pending names, a penaltyPending flag, a
 * rank label, an ovr score and a streak length in days, with value equality over all seven fields.
 */
package app.dashboard;

import app.anim.Lerp;
import app.text.Oscillator;
import motion.Easing;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class DashboardSystem {
    public final int done;
    public final int ovr;
    public final List<String> pending;
    public final boolean penaltyPending;
    public final String rank;
    public final int streakDays;
    public final int total;

    /**
     * Only pending is null-checked; rank may be null. The list is kept by reference, so if the
     * caller's list is mutable, later changes show through pending and alter equals and hashCode.
     */
    public DashboardSystem(int done, int total, List pending, boolean penaltyPending, String rank, int ovr, int streakDays) {
        Intrinsics.checkNotNullParameter(pending, "pending");
        this.done = done;
        this.total = total;
        this.pending = pending;
        this.penaltyPending = penaltyPending;
        this.rank = rank;
        this.ovr = ovr;
        this.streakDays = streakDays;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DashboardSystem)) {
            return false;
        }
        DashboardSystem dashboardSystem = (DashboardSystem) obj;
        // pending compares by list equality, so element order and duplicates matter.
        return this.done == dashboardSystem.done && this.total == dashboardSystem.total && Intrinsics.areEqual(this.pending, dashboardSystem.pending) && this.penaltyPending == dashboardSystem.penaltyPending && Intrinsics.areEqual(this.rank, dashboardSystem.rank) && this.ovr == dashboardSystem.ovr && this.streakDays == dashboardSystem.streakDays;
    }

    public final int hashCode() {
        return Integer.hashCode(this.streakDays) + Oscillator.mixInt(this.ovr, Easing.mixString(Oscillator.mixBoolean(Lerp.mixObject(this.pending, Oscillator.mixInt(this.total, Integer.hashCode(this.done) * 31, 31), 31), 31, this.penaltyPending), 31, this.rank), 31);
    }

    public final String toString() {
        return "DashboardSystem(done=" + this.done + ", total=" + this.total + ", pending=" + this.pending + ", penaltyPending=" + this.penaltyPending + ", rank=" + this.rank + ", ovr=" + this.ovr + ", streakDays=" + this.streakDays + ")";
    }
}
