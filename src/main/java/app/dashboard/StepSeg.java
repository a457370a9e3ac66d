/*
 * A TurnSegment that wraps a single ToolStep; equality, hashing and text all depend only on that
 * step.
 */
package app.dashboard;

import kotlin.jvm.internal.Intrinsics;

public final class StepSeg extends TurnSegment {
    public final ToolStep step;

    public StepSeg(ToolStep step) {
        this.step = step;
    }
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof StepSeg)) return false;
        StepSeg o = (StepSeg) other;
        if (!Intrinsics.areEqual(this.step, o.step)) return false;
        return true;
    }
    public int hashCode() {
        // The hash is just the step's hash, so segments with equal steps are equal and hash alike.
        // step must be non-null here.
        int n = this.step.hashCode();
        return n;
    }
    public String toString() {
        return "StepSeg(step=" + (Object) (this.step) + ")";
    }
}
