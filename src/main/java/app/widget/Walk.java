/*
 * Immutable value of six fields; equality checks all six and the hash folds them with factor 31 so
 * equal values hash alike.
 */
package app.widget;

import app.text.Oscillator;
import app.text.Oscillator;
import kotlin.jvm.internal.Intrinsics;

public final class Walk {

    public final double distanceM;

    public final double goalMin;

    public final long startedAt;

    public final boolean run;

    public final float progress;

    public final String title;

    /**
     * Arguments come in the order run, distanceM, goalMin, startedAt, progress, title, unlike the
     * field order; title must not be null.
     */
    public Walk(boolean z, double d, double d2, long j, float f, String str) {
        Intrinsics.checkNotNullParameter(str, "title");
        this.run = z;
        this.distanceM = d;
        this.goalMin = d2;
        this.startedAt = j;
        this.progress = f;
        this.title = str;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Walk)) {
            return false;
        }
        Walk walk = (Walk) obj;
        if (this.run != walk.run) {
            return false;
        }
        // Double.compare treats NaN as equal to NaN and tells 0.0 from -0.0, unlike ==.
        if (Double.compare(this.distanceM, walk.distanceM) != 0) {
            return false;
        }
        if (Double.compare(this.goalMin, walk.goalMin) != 0) {
            return false;
        }
        if (this.startedAt != walk.startedAt) {
            return false;
        }
        // Float.compare is used the same way for progress.
        if (Float.compare(this.progress, walk.progress) != 0) {
            return false;
        }
        return Intrinsics.areEqual(this.title, walk.title);
    }

    public final int hashCode() {
        // Fields are folded from run through progress, then the title's hash is added.
        return this.title.hashCode() + Oscillator.addFloat(this.progress, Oscillator.addLong(this.startedAt, Oscillator.addDouble(this.goalMin, Oscillator.addDouble(this.distanceM, Boolean.hashCode(this.run) * 31, 31), 31), 31), 31);
    }

    public final String toString() {
        return "Walk(run=" + this.run + ", distanceM=" + this.distanceM + ", goalMin=" + this.goalMin + ", startedAt=" + this.startedAt + ", progress=" + this.progress + ", title=" + this.title + ")";
    }
}
