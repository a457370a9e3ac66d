/*
 * Pairs a verdict's tone with its text as an immutable value, equal, hashed and printed by both
 * fields.
 */
package app.tribunal;

import app.text2.Strings;
import kotlin.jvm.internal.Intrinsics;


public final class Verdict {
    public final String tone;
    public final String text;

    public Verdict(String tone, String text) {
        this.tone = tone;
        this.text = text;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Verdict)) {
            return false;
        }
        Verdict verdict = (Verdict) obj;
        if (!Intrinsics.areEqual(this.tone, verdict.tone)) {
            return false;
        }
        return Intrinsics.areEqual(this.text, verdict.text);
    }

    /**
     * Tone hash times 31 plus text hash, matching the two fields that equals compares.
     */
    public final int hashCode() {
        return this.text.hashCode() + (this.tone.hashCode() * 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("Verdict(tone=");
        sb.append(this.tone);
        sb.append(", text=");
        return Strings.n(sb, this.text, ")");
    }
}
