/*
 * Gesture value carrying a duration in totalMs; two Hold instances are equal, and hash alike,
 * exactly when their totalMs values match.
 */
package app.anim;

public final class Hold implements Gesture {
    public final long totalMs;

    public Hold(long totalMs) {
        this.totalMs = totalMs;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof Hold) && this.totalMs == ((Hold) obj).totalMs;
    }

    @Override
    public final int hashCode() {
        // Equal durations always give equal hashes, as equals requires.
        return Long.hashCode(this.totalMs);
    }

    @Override
    public final String toString() {
        return "Hold(totalMs=" + this.totalMs + ")";
    }
}
