/*
 * Value type for one step of a lifting sequence: an exercise name, an integer target and
 * done/current flags. It compares field by field, builds its hash from the same fields and has a
 * readable toString.
 */
package app.anim;

import L0.L_2;

import Z.v0_2;
import kotlin.jvm.internal.Intrinsics;


public final class LiftStep {
    public final String exercise;
    public final int target;
    public final boolean done;
    public final boolean current;

    /**
     * The constructor takes target before exercise, unlike the field and toString order; a null
     * exercise throws at once.
     */
    public LiftStep(int target, String exercise, boolean done, boolean current) {
        Intrinsics.checkNotNullParameter(exercise, "exercise");
        this.exercise = exercise;
        this.target = target;
        this.done = done;
        this.current = current;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LiftStep)) {
            return false;
        }
        LiftStep other = (LiftStep) obj;
        // Exercise uses null-safe equality, while the int and the two flags are compared with ==.
        if (!Intrinsics.areEqual(this.exercise, other.exercise)) {
            return false;
        }
        if ((this.target == other.target) && this.done == other.done) {
            return this.current == other.current;
        }
        return false;
    }

    public int hashCode() {
        // Uses all four fields that equals compares, so equal steps get equal hashes.
        return Boolean.hashCode(this.current) + L_2.g(L_2.e(this.target, this.exercise.hashCode() * 31, 31), 31, this.done);
    }

    public String toString() {
        return v0_2.o(new StringBuilder("LiftStep(exercise=").append(this.exercise).append(", target=").append(this.target)
                .append(", done=").append(this.done).append(", current="), this.current, ")");
    }
}
