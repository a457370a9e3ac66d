/*
 * Immutable value holding a snapshot of the snow world: an ordered list of SnowStation entries,
 * the phase, location, gate and deadline texts, a day count, an overall value and a stale flag.
 * Two lookups search the list. One finds the current station by status, falling back to the last
 * station marked "done"; the other finds a station by key. equals, hashCode and toString cover all
 * eight fields, so two states with equal contents compare equal and hash alike.
 */
package app.scene3;

import app.motion.Easing;
import app.math.Lerp;
import app.text.Oscillator;
import app.text2.Strings;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import kotlin.jvm.internal.Intrinsics;

public final class SnowWorldState {

    /**
     * Both lookups cast the elements to SnowStation, so an element of another type throws
     * ClassCastException once it is reached; list order decides which match wins.
     */
    public final List stations;

    public final String phaseName;

    public final String youAreHere;

    public final String nextGate;

    public final String deadline;

    public final int daysLeft;

    public final double overall;

    public final boolean stale;

    /**
     * The list and the four strings must be non-null, or checkNotNullParameter throws. daysLeft
     * and overall are stored unchecked.
     */
    public SnowWorldState(List stations,
                          String phaseName,
                          String youAreHere,
                          String nextGate,
                          String deadline,
                          int daysLeft,
                          double overall,
                          boolean stale) {
        Intrinsics.checkNotNullParameter(stations, "stations");
        Intrinsics.checkNotNullParameter(phaseName, "phaseName");
        Intrinsics.checkNotNullParameter(youAreHere, "youAreHere");
        Intrinsics.checkNotNullParameter(nextGate, "nextGate");
        Intrinsics.checkNotNullParameter(deadline, "deadline");
        this.stations = stations;
        this.phaseName = phaseName;
        this.youAreHere = youAreHere;
        this.nextGate = nextGate;
        this.deadline = deadline;
        this.daysLeft = daysLeft;
        this.overall = overall;
        this.stale = stale;
    }

    // The station marked "here", else the last one marked "done".
    public final SnowStation findHereStation() {
        // The forward pass stops at the first "here", so if several stations carry that status the
        // earliest wins. An empty list, or one with neither status, returns null.
        // Intrinsics.areEqual lets a null status simply fail to match.
        Object found;
        Iterator iterator0 = stations.iterator();
        while (true) {
            if (iterator0.hasNext()) {
                found = iterator0.next();
                if (Intrinsics.areEqual(((SnowStation) found).status, "here")) {
                    break;
                }
            } else {
                found = null;
                break;
            }
        }
        if (((SnowStation) found) == null) {
            // The fallback walks backward from the end with a ListIterator, so the first "done" it
            // meets is the last one in list order.
            ListIterator listIterator1 = stations.listIterator(stations.size());
            while (true) {
                if (listIterator1.hasPrevious()) {
                    Object o = listIterator1.previous();
                    if (Intrinsics.areEqual(((SnowStation) o).status, "done")) {
                        found = o;
                        break;
                    }
                } else {
                    found = null;
                    break;
                }
            }
            return (SnowStation) found;
        }
        return (SnowStation) found;
    }

    /**
     * Returns the first station whose key equals str, or null if none does; a null str matches
     * nothing, because String.equals(null) is false.
     */
    public final SnowStation findStationByName(String str) {
        Object found;
        Iterator iterator0 = stations.iterator();
        while (true) {
            if (iterator0.hasNext()) {
                found = iterator0.next();
                if (((SnowStation) found).key.equals(str)) {
                    break;
                }
            } else {
                found = null;
                break;
            }
        }
        return (SnowStation) found;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof SnowWorldState)) {
            return false;
        }
        SnowWorldState other = (SnowWorldState) object;
        List station1 = other.stations;
        // List equality here is element-wise and order-sensitive, following List.equals.
        if (!Intrinsics.areEqual(stations, station1)) {
            return false;
        }
        if (!phaseName.equals(other.phaseName)) {
            return false;
        }
        if (!youAreHere.equals(other.youAreHere)) {
            return false;
        }
        if (!nextGate.equals(other.nextGate)) {
            return false;
        }
        if (!deadline.equals(other.deadline)) {
            return false;
        }
        if (daysLeft != other.daysLeft) {
            return false;
        }
        // Double.compare makes NaN equal to NaN and 0.0 unequal to -0.0, which keeps equals
        // consistent with hashing the double.
        if (Double.compare(overall, other.overall) != 0) {
            return false;
        }
        return stale == other.stale;
    }

    @Override
    public final int hashCode() {
        // The fields are folded in declaration order with multiplier 31 through the helper
        // combiners, and stale's Boolean.hashCode is added last.
        int textHash = Easing.combineHash(Easing.combineHash(Easing.combineHash(Easing.combineHash(
                stations.hashCode() * 31, 31, phaseName), 31, youAreHere), 31, nextGate), 31, deadline);
        int daysHash = Oscillator.combineHash(daysLeft, textHash, 31);
        int overallHash = Lerp.hashDouble(overall, daysHash, 31);
        return Boolean.hashCode(stale) + overallHash;
    }

    @Override
    public final String toString() {
        StringBuilder append = new StringBuilder("SnowWorldState(stations=").append(stations)
                .append(", phaseName=")
                .append(phaseName)
                .append(", youAreHere=")
                .append(youAreHere)
                .append(", nextGate=")
                .append(nextGate)
                .append(", deadline=")
                .append(deadline)
                .append(", daysLeft=")
                .append(daysLeft)
                .append(", overall=")
                .append(overall)
                .append(", stale=");
        // Strings.closeWithFlag finishes the text, given the stale flag and the closing ")".
        return Strings.closeWithFlag(append, stale, ")");
    }
}
