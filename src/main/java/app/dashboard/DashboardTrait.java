/*
 * Immutable name and value pair with value equality: two traits are equal only when both name and
 * value match, and toString prints both fields.
 */
package app.dashboard;

import kotlin.jvm.internal.Intrinsics;


public final class DashboardTrait {
    public final String name;
    public final int value;

    public DashboardTrait(String name, int value) {
        this.name = name;
        this.value = value;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DashboardTrait)) {
            return false;
        }
        DashboardTrait dashboardTrait = (DashboardTrait) obj;
        return Intrinsics.areEqual(this.name, dashboardTrait.name) && this.value == dashboardTrait.value;
    }

    /**
     * Calls name.hashCode() directly, so name must be non-null here even though equals tolerates a
     * null name; e.g. name "a" (hash 97) and value 2 give 97*31+2 = 3009.
     */
    public final int hashCode() {
        return Integer.hashCode(this.value) + (this.name.hashCode() * 31);
    }

    public final String toString() {
        return "DashboardTrait(name=" + this.name + ", value=" + this.value + ")";
    }
}
