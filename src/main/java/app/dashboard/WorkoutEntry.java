/*
 * Immutable workout record with a description, a workout type, a duration in minutes and calories
 * burned, compared and hashed over all four fields.
 */
package app.dashboard;

import app.anim.Lerp;
import app.text.Oscillator;
import motion.Easing;
import kotlin.jvm.internal.Intrinsics;

public final class WorkoutEntry {
    public final int caloriesBurned;
    public final String description;
    public final int durationMin;
    public final String workoutType;

    /**
     * Two adjacent Strings and two adjacent ints: swapping description with workoutType or
     * durationMin with caloriesBurned compiles, so keep this order.
     */
    public WorkoutEntry(String description, String workoutType, int durationMin, int caloriesBurned) {
        this.description = description;
        this.workoutType = workoutType;
        this.durationMin = durationMin;
        this.caloriesBurned = caloriesBurned;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WorkoutEntry)) {
            return false;
        }
        WorkoutEntry workoutEntry = (WorkoutEntry) obj;
        return Intrinsics.areEqual(this.description, workoutEntry.description) && Intrinsics.areEqual(this.workoutType, workoutEntry.workoutType) && this.durationMin == workoutEntry.durationMin && this.caloriesBurned == workoutEntry.caloriesBurned;
    }

    public final int hashCode() {
        // description.hashCode() is called directly, so a null description makes hashCode throw.
        return Integer.hashCode(this.caloriesBurned) + Oscillator.mixInt(this.durationMin, Easing.mixString(this.description.hashCode() * 31, 31, this.workoutType), 31);
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("WorkoutEntry(description=");
        builder.append(this.description);
        builder.append(", workoutType=");
        builder.append(this.workoutType);
        builder.append(", durationMin=");
        builder.append(this.durationMin);
        builder.append(", caloriesBurned=");
        // The last field and the closing parenthesis go to Lerp.appendEnd, whose return value is
        // the finished text.
        return Lerp.appendEnd(builder, this.caloriesBurned, ")");
    }
}
