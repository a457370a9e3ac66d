/*
 * Value object for a step: non-null tool and title strings plus a live flag. equals, hashCode and
 * toString all use these three fields, so equal steps always hash alike.
 */
package app.code.ui;

import app.text2.Strings;
import motion.Easing;
import kotlin.jvm.internal.Intrinsics;

public final class Step {

    public final String tool;

    public final String title;

    public final boolean live;

    /**
     * Both strings go through Intrinsics.checkNotNullParameter, each with its own name, before being stored.
     */
    public Step(String tool, String title, boolean live) {
        Intrinsics.checkNotNullParameter(tool, "tool");
        Intrinsics.checkNotNullParameter(title, "title");
        this.tool = tool;
        this.title = title;
        this.live = live;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof Step)) {
                return false;
            }
            Step step = (Step) obj;
            // The strings are compared with Intrinsics.areEqual and the flag directly. The same
            // reference skips this check and returns true.
            if (!Intrinsics.areEqual(this.tool, step.tool) || !Intrinsics.areEqual(this.title, step.title) || this.live != step.live) {
                return false;
            }
        }
        return true;
    }

    public final int hashCode() {
        // Folds the tool hash times 31 with the title through Easing.hashString, then adds
        // Boolean.hashCode(live), which is 1231 for true and 1237 for false.
        return Boolean.hashCode(this.live) + Easing.hashString(this.tool.hashCode() * 31, 31, this.title);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("Step(tool=");
        sb.append(this.tool);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", live=");
        // For example, Step(tool=read, title=Open, live=true).
        return Strings.appendBoolean(sb, this.live, ")");
    }
}
