/*
 * Immutable record of one conversation turn: id, fromHim flag, text, optional quote, parsed lines,
 * done flag and optional error. The short constructor starts a turn with no lines and no error.
 * copy builds a changed turn that always keeps id, fromHim, text and quote. Equality, hashing and
 * printing cover all seven fields.
 */
package app.reader;

import app.anim.Lerp;
import app.motion.Easing;
import app.text.Oscillator;
import app.text2.Strings;
import java.util.ArrayList;
import java.util.List;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

public final class Turn {

    public final int id;

    public final boolean fromHim;

    public final String text;

    public final String quote;

    public final List<Line> lines;

    public final boolean done;

    public final String error;

    public Turn(int id, boolean fromHim, String text, String quote, List lines, boolean done, String error) {
        // lines must be non-null; the check throws before any field is set.
        Intrinsics.checkNotNullParameter(lines, "lines");
        this.id = id;
        this.fromHim = fromHim;
        this.text = text;
        this.quote = quote;
        this.lines = lines;
        this.done = done;
        this.error = error;
    }

    public Turn(int id, boolean fromHim, String text, String quote, int flags) {
        // Bit 8 drops the quote and bit 0x20 marks the turn done. E.g. flags 0x28 gives a done
        // turn with no quote, and flags 0 gives an open turn that keeps its quote.
        this(id, fromHim, text, (flags & 8) != 0 ? null : quote, EmptyList.INSTANCE, (flags & 0x20) != 0, null);
    }

    // A set bit in flags keeps the turn's own value instead of the given one
    public static Turn copy(Turn turn, ArrayList lines, boolean done, String error, int flags) {
        int id = turn.id;
        boolean fromHim = turn.fromHim;
        String text = turn.text;
        String quote = turn.quote;
        // E.g. flags 0x30 keeps lines and done and takes the new error, so copy(t, null, false,
        // "x", 0x30) changes only the error. Null lines without bit 0x10 fail the constructor's
        // check.
        List newLines = (flags & 0x10) != 0 ? turn.lines : lines;
        boolean newDone = (flags & 0x20) != 0 ? turn.done : done;
        String newError = (flags & 0x40) != 0 ? turn.error : error;
        return new Turn(id, fromHim, text, quote, newLines, newDone, newError);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof Turn)) return false;

        Turn currentQuality = (Turn) obj;
        if (this.id != currentQuality.id) return false;
        if (this.fromHim != currentQuality.fromHim) return false;
        if (!Intrinsics.areEqual(this.text, currentQuality.text)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.quote, currentQuality.quote)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lines, currentQuality.lines)) {
            return false;
        }
        if (this.done != currentQuality.done) return false;
        if (!Intrinsics.areEqual(this.error, currentQuality.error)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Fields are folded in the order equals compares them, passing 31 to each helper; a null
        // quote or error adds 0.
        int hashCode = Integer.hashCode(this.id) * 31;

        int hashCode2 = Oscillator.mixBoolean(hashCode, 31, this.fromHim);

        int hashCode3 = Easing.mixString(hashCode2, 31, this.text);

        String str = this.quote;
        int reward = str == null ? 0 : str.hashCode();

        int boon = Lerp.mixList(this.lines, (hashCode3 + reward) * 31, 31);

        int boonHash = Oscillator.mixBoolean(boon, 31, this.done);

        String attrsHash = this.error;
        return boonHash + (attrsHash == null ? 0 : attrsHash.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Turn(id=");
        sb.append(this.id);
        sb.append(", fromHim=");
        sb.append(this.fromHim);
        sb.append(", text=");
        sb.append(this.text);
        sb.append(", quote=");
        sb.append(this.quote);
        sb.append(", lines=");
        sb.append(this.lines);
        sb.append(", done=");
        sb.append(this.done);
        sb.append(", error=");
        return Strings.finish(sb, this.error, ")");
    }
}
