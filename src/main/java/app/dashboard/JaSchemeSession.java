/*
 * Immutable progress record for a lesson scheme, holding four counters and four lesson strings.
 * Equality and hashing cover all eight fields. Only percent has an accessor; the other fields are
 * read directly.
 */
package app.dashboard;

import app.motion.Easing;
import app.text.Oscillator;
import kotlin.jvm.internal.Intrinsics;

public final class JaSchemeSession {
    public final int n;
    public final int total;
    public final int done;
    /**
     * Stored exactly as passed; nothing in this class derives it from done and total or keeps the
     * three in step.
     */
    public final int percent;
    public final String module;
    public final String lesson;
    public final String pass;
    public final String nextLesson;

    public JaSchemeSession(final int n, final int total, final int done, final int percent, final String module, final String lesson, final String pass, final String nextLesson) {
        this.n = n;
        this.total = total;
        this.done = done;
        this.percent = percent;
        this.module = module;
        this.lesson = lesson;
        this.pass = pass;
        this.nextLesson = nextLesson;
    }

    public final int getPercent() {
        return this.percent;
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof JaSchemeSession)) {
            return false;
        }
        final JaSchemeSession jaSchemeSession = (JaSchemeSession)other;
        // The four counters are compared as ints first and the strings with the null-safe
        // areEqual, so two null strings count as equal here.
        return this.n == jaSchemeSession.n && this.total == jaSchemeSession.total && this.done == jaSchemeSession.done && this.percent == jaSchemeSession.percent && Intrinsics.areEqual((Object)this.module, (Object)jaSchemeSession.module) && Intrinsics.areEqual((Object)this.lesson, (Object)jaSchemeSession.lesson) && Intrinsics.areEqual((Object)this.pass, (Object)jaSchemeSession.pass) && Intrinsics.areEqual((Object)this.nextLesson, (Object)jaSchemeSession.nextLesson);
    }

    @Override
    public final int hashCode() {
        // The counters n, total, done and percent are folded in first, then module, lesson and
        // pass through Easing.hashString with multiplier 31. nextLesson is added last without a
        // multiply, and it is dereferenced directly, so a null nextLesson fails here even though
        // equals accepts it.
        return Easing.hashString(Easing.hashString(Easing.hashString(Oscillator.hashInt(this.percent, Oscillator.hashInt(this.done, Oscillator.hashInt(this.total, Integer.hashCode(this.n) * 31, 31), 31), 31), 31, this.module), 31, this.lesson), 31, this.pass) + this.nextLesson.hashCode();
    }

    @Override
    public final String toString() {
        // Prints all eight fields in declaration order, for example "JaSchemeSession(n=1,
        // total=10, done=3, percent=30, ...".
        final StringBuilder sb = new StringBuilder();
        sb.append("JaSchemeSession(n=");
        sb.append(this.n);
        sb.append(", total=");
        sb.append(this.total);
        sb.append(", done=");
        sb.append(this.done);
        sb.append(", percent=");
        sb.append(this.percent);
        sb.append(", module=");
        sb.append(this.module);
        sb.append(", lesson=");
        sb.append(this.lesson);
        sb.append(", pass=");
        sb.append(this.pass);
        sb.append(", nextLesson=");
        sb.append(this.nextLesson);
        sb.append(")");
        return sb.toString();
    }
}
