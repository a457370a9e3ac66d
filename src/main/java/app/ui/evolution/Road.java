/*
 * Holds one road snapshot: node entries, an optional current position, phase number and name,
 * deadline text and a count of days left. It is compared by value over all six fields.
 */
package app.ui.evolution;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;


public final class Road {
    /**
     * Unlike the other five fields, nodes is dereferenced directly in equals and hashCode, so
     * those methods need it non-null.
     */
    public final ArrayList nodes;
    public final String here;
    public final Integer phase;
    public final String phaseName;
    public final String deadline;
    public final Integer daysLeft;

    public Road(ArrayList nodes, String here, Integer phase, String phaseName, String deadline, Integer daysLeft) {
        this.nodes = nodes;
        this.here = here;
        this.phase = phase;
        this.phaseName = phaseName;
        this.deadline = deadline;
        this.daysLeft = daysLeft;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Road)) {
            return false;
        }
        Road road = (Road) obj;
        // The String and Integer fields are compared null-safely. Two nulls count as equal.
        return this.nodes.equals(road.nodes) && Intrinsics.areEqual(this.here, road.here) && Intrinsics.areEqual(this.phase, road.phase) && Intrinsics.areEqual(this.phaseName, road.phaseName) && Intrinsics.areEqual(this.deadline, road.deadline) && Intrinsics.areEqual(this.daysLeft, road.daysLeft);
    }

    @Override
    public final int hashCode() {
        // Uses the usual multiply-by-31 chain, and a null field adds 0. With an empty nodes list,
        // whose hash is 1, and every other field null, the result is 28629151.
        int hash = this.nodes.hashCode() * 31;
        String here = this.here;
        int hash2 = (hash + (here == null ? 0 : here.hashCode())) * 31;
        Integer phase = this.phase;
        int hash3 = (hash2 + (phase == null ? 0 : phase.hashCode())) * 31;
        String phaseName = this.phaseName;
        int hash4 = (hash3 + (phaseName == null ? 0 : phaseName.hashCode())) * 31;
        String deadline = this.deadline;
        int hash5 = (hash4 + (deadline == null ? 0 : deadline.hashCode())) * 31;
        Integer daysLeft = this.daysLeft;
        return hash5 + (daysLeft != null ? daysLeft.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Prints all six fields in declaration order. Null fields appear as "null".
        return "Road(nodes=" + this.nodes + ", here=" + this.here + ", phase=" + this.phase + ", phaseName=" + this.phaseName + ", deadline=" + this.deadline + ", daysLeft=" + this.daysLeft + ")";
    }
}
