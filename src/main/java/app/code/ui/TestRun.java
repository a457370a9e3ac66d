/*
 * Value object for a test run: passed, failed and skipped counts, a runner, a took string and a
 * failures list. equals, hashCode and toString cover all six fields.
 */
package app.code.ui;

import app.anim.Lerp;
import app.text.Oscillator;
import java.util.List;
import motion.Easing;
import kotlin.jvm.internal.Intrinsics;

public final class TestRun {
    public final int passed;
    public final int failed;
    public final int skipped;
    public final String runner;
    public final String took;
    /**
     * Must not be null for hashCode, which calls failures.hashCode() directly and would throw.
     * equals and toString accept a null list.
     */
    public final List failures;

    public TestRun(int passed, int failed, int skipped, String runner, String took, List failures) {
        this.passed = passed;
        this.failed = failed;
        this.skipped = skipped;
        this.runner = runner;
        this.took = took;
        this.failures = failures;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TestRun)) {
            return false;
        }
        TestRun testRun = (TestRun) obj;
        // The three counts are compared as ints first, then runner, took and failures through
        // Intrinsics.areEqual.
        if (this.passed != testRun.passed || this.failed != testRun.failed || this.skipped != testRun.skipped || !Intrinsics.areEqual(this.runner, testRun.runner) || !Intrinsics.areEqual(this.took, testRun.took) || !Intrinsics.areEqual(this.failures, testRun.failures)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // The hash starts from passed, folds in failed and then skipped with multiplier 31 through
        // Oscillator.hashInt, then adds runner, took and failures in that order.
        int hashCode = Integer.hashCode(this.passed);
        int e = Oscillator.hashInt(this.failed, hashCode * 31, 31);
        int e2 = Easing.hashString(Oscillator.hashInt(this.skipped, e, 31), 31, this.runner);
        // A null took hashes as 0. runner is passed to Easing.hashString as it is.
        String str = this.took;
        return this.failures.hashCode() + ((e2 + (str == null ? 0 : str.hashCode())) * 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("TestRun(passed=");
        sb.append(this.passed);
        sb.append(", failed=");
        sb.append(this.failed);
        sb.append(", skipped=");
        sb.append(this.skipped);
        sb.append(", runner=");
        sb.append(this.runner);
        sb.append(", took=");
        sb.append(this.took);
        sb.append(", failures=");
        // The text ends with the failures list and a closing parenthesis, for example "...,
        // failures=[])".
        return Lerp.appendEnd(sb, this.failures, ")");
    }
}
