/*
 * Holds one road node as an immutable value: a key, a phase number, text fields, optional current
 * and target numbers with a unit, and a list of paths. equals, hashCode and toString all cover the
 * nine fields in declaration order, so two nodes built from the same data compare equal.
 */
package app.ui.evolution;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class RoadNode {
    public final String key;
    public final int phase;
    public final String label;
    public final String detail;
    public final String status;
    public final Double current;
    public final Double target;
    public final String unit;
    public final List paths;

    public RoadNode(String key, int phase, String label, String detail, String status, Double current, Double target, String unit, List paths) {
        this.key = key;
        this.phase = phase;
        this.label = label;
        this.detail = detail;
        this.status = status;
        this.current = current;
        this.target = target;
        this.unit = unit;
        this.paths = paths;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RoadNode)) {
            return false;
        }
        RoadNode otherNode = (RoadNode) other;
        if (!Intrinsics.areEqual(this.key, otherNode.key)) {
            return false;
        }
        if (this.phase != otherNode.phase) {
            return false;
        }
        if (!Intrinsics.areEqual(this.label, otherNode.label)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.detail, otherNode.detail)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.status, otherNode.status)) {
            return false;
        }
        // current and target go through Double.equals via areEqual, so two NaN values match while
        // 0.0 and -0.0 do not.
        if (!Intrinsics.areEqual(this.current, otherNode.current)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.target, otherNode.target)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.unit, otherNode.unit)) {
            return false;
        }
        return Intrinsics.areEqual(this.paths, otherNode.paths);
    }

    @Override
    public final int hashCode() {
        // key and paths are dereferenced without a null check, so hashCode needs both non-null
        // even though equals accepts null there; current, target and unit add 0 when null.
        int h = (((q0.i_2.e(q0.i_2.e(q0.i_2.e(L0.L_2.e(this.phase, this.key.hashCode() * 31, 31), 31, this.label), 31, this.detail), 31, this.status) + (this.current == null ? 0 : Double.hashCode(this.current.doubleValue()))) * 31) + (this.target == null ? 0 : Double.hashCode(this.target.doubleValue()))) * 31;
        String str = this.unit;
        return ((h + (str == null ? 0 : str.hashCode())) * 31) + this.paths.hashCode();
    }

    @Override
    public final String toString() {
        return "RoadNode(key=" + this.key + ", phase=" + this.phase + ", label=" + this.label + ", detail=" + this.detail + ", status=" + this.status + ", current=" + this.current + ", target=" + this.target + ", unit=" + this.unit + ", paths=" + this.paths + ")";
    }
}
