/*
 * Immutable value holder for a workout summary: a list of lifts, a done count, logged minutes,
 * logged calories and a list of logged types. The no-argument constructor gives an instance with
 * empty lists and zero counts. copy$default builds a new instance from an existing one, taking
 * each field from either the arguments or the original according to a bit mask. equals, hashCode
 * and toString cover all five fields in declaration order, so two instances with equal lists and
 * counts behave the same as map keys.
 */
package app.dashboard;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class DashboardWorkouts {
    public final List lifts;
    public final int doneCount;
    public final int loggedMinutes;
    public final int loggedCalories;
    public final List loggedTypes;

    /**
     * Only lifts and loggedTypes are rejected when null; nothing checks the three ints, so
     * negative values are accepted.
     */
    public DashboardWorkouts(List lifts, int doneCount, int loggedMinutes, int loggedCalories, List loggedTypes) {
        Intrinsics.checkNotNullParameter(lifts, "lifts");
        Intrinsics.checkNotNullParameter(loggedTypes, "loggedTypes");
        this.lifts = lifts;
        this.doneCount = doneCount;
        this.loggedMinutes = loggedMinutes;
        this.loggedCalories = loggedCalories;
        this.loggedTypes = loggedTypes;
    }

    public DashboardWorkouts() {
        // EmptyList.INSTANCE is a shared singleton, so every default instance holds the same two
        // list objects.
        this(EmptyList.INSTANCE, 0, 0, 0, EmptyList.INSTANCE);
    }

    // Each set bit of mask keeps the original value instead of the argument.
    public static DashboardWorkouts copy$default(DashboardWorkouts dashboardWorkouts, ArrayList lifts, int doneCount, int loggedMinutes, int loggedCalories, List loggedTypes, int mask) {
        List newLifts;
        if ((mask & 1) != 0) {
            newLifts = dashboardWorkouts.lifts;
        } else {
            newLifts = lifts;
        }
        // Bits map to fields in order: 1 lifts, 2 doneCount, 4 loggedMinutes, 8 loggedCalories, 16
        // loggedTypes. For example, mask 29 (16+8+4+1) keeps every original field except
        // doneCount, which comes from the argument.
        int newDoneCount = (mask & 2) != 0 ? dashboardWorkouts.doneCount : doneCount;
        int newLoggedMinutes = (mask & 4) != 0 ? dashboardWorkouts.loggedMinutes : loggedMinutes;
        int newLoggedCalories = (mask & 8) != 0 ? dashboardWorkouts.loggedCalories : loggedCalories;
        List newLoggedTypes = (mask & 16) != 0 ? dashboardWorkouts.loggedTypes : loggedTypes;
        // The null checks run after the mask is applied, so a null argument passes when its bit is
        // set and the original value is kept.
        Intrinsics.checkNotNullParameter(newLifts, "lifts");
        Intrinsics.checkNotNullParameter(newLoggedTypes, "loggedTypes");
        return new DashboardWorkouts(newLifts, newDoneCount, newLoggedMinutes, newLoggedCalories, newLoggedTypes);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DashboardWorkouts)) {
            return false;
        }
        DashboardWorkouts dashboardWorkouts = (DashboardWorkouts) other;
        if (!Intrinsics.areEqual(this.lifts, dashboardWorkouts.lifts) || this.doneCount != dashboardWorkouts.doneCount || this.loggedMinutes != dashboardWorkouts.loggedMinutes || this.loggedCalories != dashboardWorkouts.loggedCalories || !Intrinsics.areEqual(this.loggedTypes, dashboardWorkouts.loggedTypes)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the fields with multiplier 31:
        // ((((h(lifts)*31+doneCount)*31+minutes)*31+calories)*31+h(types)). Int overflow wraps,
        // and lists hash by content, so equal lists give equal hashes.
        return (((((((this.lifts.hashCode() * 31) + this.doneCount) * 31) + this.loggedMinutes) * 31) + this.loggedCalories) * 31) + this.loggedTypes.hashCode();
    }

    @Override
    public String toString() {
        return "DashboardWorkouts(lifts=" + this.lifts + ", doneCount=" + this.doneCount + ", loggedMinutes=" + this.loggedMinutes + ", loggedCalories=" + this.loggedCalories + ", loggedTypes=" + this.loggedTypes + ")";
    }
}
