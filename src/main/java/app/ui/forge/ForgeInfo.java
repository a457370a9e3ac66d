/*
 * Immutable value holder for nine fields: seven strings and two ints. The constructor rejects null
 * for all seven strings. equals, hashCode and toString each cover all nine fields, so two
 * instances built from equal values are equal, hash alike and print alike.
 */
package app.ui.forge;

import app.text.Oscillator;
import app.easing.Easing;
import app.text2.Strings;
import kotlin.jvm.internal.Intrinsics;

public final class ForgeInfo {
    public final String name;
    public final String language;
    public final String title;
    public final String goal;
    public final String done;
    public final String kind;
    public final int index;
    public final int total;
    public final String checkHeadline;

    /**
     * Each checkNotNullParameter throws on a null string. The two int fields need no check.
     */
    public ForgeInfo(String name, String language, String title, String goal, String done, String kind, int index, int total, String checkHeadline) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(language, "language");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(goal, "goal");
        Intrinsics.checkNotNullParameter(done, "done");
        Intrinsics.checkNotNullParameter(kind, "kind");
        Intrinsics.checkNotNullParameter(checkHeadline, "checkHeadline");
        this.name = name;
        this.language = language;
        this.title = title;
        this.goal = goal;
        this.done = done;
        this.kind = kind;
        this.index = index;
        this.total = total;
        this.checkHeadline = checkHeadline;
    }

    @Override
    public final boolean equals(Object obj) {
        // A reference to itself is equal at once. Otherwise the other object must be a ForgeInfo
        // whose nine fields all match, the strings by Intrinsics.areEqual and the ints by ==.
        if (this != obj) {
            if (!(obj instanceof ForgeInfo)) {
                return false;
            }
            ForgeInfo forgeInfo = (ForgeInfo) obj;
            if (!Intrinsics.areEqual(this.name, forgeInfo.name) || !Intrinsics.areEqual(this.language, forgeInfo.language) || !Intrinsics.areEqual(this.title, forgeInfo.title) || !Intrinsics.areEqual(this.goal, forgeInfo.goal) || !Intrinsics.areEqual(this.done, forgeInfo.done) || !Intrinsics.areEqual(this.kind, forgeInfo.kind) || this.index != forgeInfo.index || this.total != forgeInfo.total || !Intrinsics.areEqual(this.checkHeadline, forgeInfo.checkHeadline)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The fields are folded into the hash in declaration order, with 31 as the multiplier
        // argument at each step. checkHeadline is added last, outside the nested calls.
        return this.checkHeadline.hashCode() + Oscillator.combineInt(this.total, Oscillator.combineInt(this.index, Easing.combineHash(Easing.combineHash(Easing.combineHash(Easing.combineHash(Easing.combineHash(this.name.hashCode() * 31, 31, this.language), 31, this.title), 31, this.goal), 31, this.done), 31, this.kind), 31), 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ForgeInfo(name=");
        sb.append(this.name);
        sb.append(", language=");
        sb.append(this.language);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", goal=");
        sb.append(this.goal);
        sb.append(", done=");
        sb.append(this.done);
        sb.append(", kind=");
        sb.append(this.kind);
        sb.append(", index=");
        sb.append(this.index);
        sb.append(", total=");
        sb.append(this.total);
        sb.append(", checkHeadline=");
        // The last field and the closing parenthesis go to Strings.appendClose, which also yields
        // the finished string.
        return Strings.appendClose(sb, this.checkHeadline, ")");
    }
}
