/*
 * Immutable value holding a code run's output, optional error text and two flags, passed and
 * timedOut; equality, hashing and the text form all cover the same four fields.
 */
package app.dashboard;

import app.text.Oscillator;
import app.text2.Strings;
import kotlin.jvm.internal.Intrinsics;

public final class CodeRunResult {
    public final String error;
    public final String output;
    public final boolean passed;
    public final boolean timedOut;

    /**
     * The constructor takes output first and error second, though the fields are declared in the
     * other order.
     */
    public CodeRunResult(String str, String str2, boolean z, boolean z2) {
        this.output = str;
        this.error = str2;
        this.passed = z;
        this.timedOut = z2;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CodeRunResult)) {
            return false;
        }
        CodeRunResult codeRunResult = (CodeRunResult) obj;
        // areEqual compares the strings null-safely, so two results that both have a null error
        // still match.
        return Intrinsics.areEqual(this.output, codeRunResult.output) && Intrinsics.areEqual(this.error, codeRunResult.error) && this.passed == codeRunResult.passed && this.timedOut == codeRunResult.timedOut;
    }

    public final int hashCode() {
        // error is the only field null-checked here: a null error adds 0 to the hash.
        int iHashCode = this.output.hashCode() * 31;
        String str = this.error;
        return Boolean.hashCode(this.timedOut) + Oscillator.hashBoolean((iHashCode + (str == null ? 0 : str.hashCode())) * 31, 31, this.passed);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("CodeRunResult(output=");
        sb.append(this.output);
        sb.append(", error=");
        sb.append(this.error);
        sb.append(", passed=");
        sb.append(this.passed);
        sb.append(", timedOut=");
        return Strings.finishBoolean(sb, this.timedOut, ")");
    }
}
