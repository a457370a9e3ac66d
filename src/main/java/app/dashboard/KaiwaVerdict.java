/*
 * Immutable verdict made of a pass flag, a transcript, feedback text and a list of wrong entries.
 * Equality and hashing cover all four fields, starting with ok.
 */
package app.dashboard;

import java.util.List;

public final class KaiwaVerdict {
    public final boolean ok;
    public final String transcript;
    public final String feedback;
    /**
     * Declared as Object, but the only constructor sets it from a List<String> argument.
     */
    public final Object wrong;

    /**
     * The argument order differs from the field order: ok comes last here.
     */
    public KaiwaVerdict(String transcript, String feedback, List<String> wrong, boolean ok) {
        this.ok = ok;
        this.transcript = transcript;
        this.feedback = feedback;
        this.wrong = wrong;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof KaiwaVerdict)) return false;
        KaiwaVerdict other = (KaiwaVerdict) o;
        if (this.ok != other.ok) return false;
        // transcript, feedback and wrong are compared with equals directly, so they must be
        // non-null; the constructor does not check them.
        if (!this.transcript.equals(other.transcript)) return false;
        if (!this.feedback.equals(other.feedback)) return false;
        if (!this.wrong.equals(other.wrong)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // The hash starts from Boolean.hashCode(ok), which is 1231 for true and 1237 for false,
        // then folds in the other fields with multiplier 31.
        int result = Boolean.hashCode(this.ok);
        result = 31 * result + this.transcript.hashCode();
        result = 31 * result + this.feedback.hashCode();
        result = 31 * result + this.wrong.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "KaiwaVerdict(ok=" + this.ok + ", transcript=" + this.transcript + ", feedback=" + this.feedback + ", wrong=" + ((Object) this.wrong) + ")";
    }
}
