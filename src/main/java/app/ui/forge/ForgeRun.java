/*
 * Immutable record of one run as read by ForgeParser.parseRun, with value equality over all nine
 * fields, a hash over the same fields and a labelled toString.
 */
package app.ui.forge;

import app.text.Oscillator;
import kotlin.jvm.internal.Intrinsics;
import app.text.Oscillator;
import app.text2.Strings;

public final class ForgeRun {
    public final String source, state, headline, live, output, display, timestamp;
    /**
     * Nullable, so true, false and unknown are all kept apart, and equals treats null as a value
     * in its own right.
     */
    public final Boolean succeeded;
    public final int imageCount;

    public ForgeRun(String source, String state, Boolean succeeded, String headline, String live, String output, String display, int imageCount, String timestamp) {
        this.source = source;
        this.state = state;
        this.succeeded = succeeded;
        this.headline = headline;
        this.live = live;
        this.output = output;
        this.display = display;
        this.imageCount = imageCount;
        this.timestamp = timestamp;
    }

    public final boolean isRunning() {
        // Only the exact state "running" counts; the parser's default "done" and any other value
        // return false.
        return Intrinsics.areEqual(state, "running");
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ForgeRun)) {
            return false;
        }
        ForgeRun other = (ForgeRun) o;
        // Fields are compared with null-aware equality, so two runs that differ only in imageCount
        // or timestamp are still unequal.
        if (!Intrinsics.areEqual(source, other.source)) {
            return false;
        }
        if (!Intrinsics.areEqual(state, other.state)) {
            return false;
        }
        if (!Intrinsics.areEqual(succeeded, other.succeeded)) {
            return false;
        }
        if (!Intrinsics.areEqual(headline, other.headline)) {
            return false;
        }
        if (!Intrinsics.areEqual(live, other.live)) {
            return false;
        }
        if (!Intrinsics.areEqual(output, other.output)) {
            return false;
        }
        if (!Intrinsics.areEqual(display, other.display)) {
            return false;
        }
        if (imageCount != other.imageCount) {
            return false;
        }
        if (!Intrinsics.areEqual(timestamp, other.timestamp)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // source and timestamp are dereferenced directly, so both must be non-null; parseRun gives
        // every string it reads from JSON a non-null default. A null succeeded adds 0, and every
        // field that equals compares feeds the hash.
        int hash = Oscillator.combine(source.hashCode() * 31, 31, state);
        Boolean succeeded = this.succeeded;
        int hash1 = Oscillator.combine(Oscillator.combine(Oscillator.combine(Oscillator.combine(
                (hash + (succeeded == null ? 0 : succeeded.hashCode())) * 31, 31, headline), 31, live), 31,
                output), 31, display);
        int hash2 = Oscillator.combine(imageCount, hash1, 31);
        return timestamp.hashCode() + hash2;
    }

    @Override
    public final String toString() {
        // Labels use the JSON key names ok, show and at rather than the field names succeeded,
        // display and timestamp.
        return Strings.appendAndBuild(new StringBuilder("ForgeRun(src=").append(source).append(", state=").append(state)
                .append(", ok=").append(succeeded).append(", headline=").append(headline).append(", live=").append(live)
                .append(", output=").append(output).append(", show=").append(display).append(", images=")
                .append(imageCount).append(", at="), timestamp, ")");
    }
}
