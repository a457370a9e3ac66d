/*
 * Immutable record of start, end, index, integer refs and a long-array payload, whose constructor
 * flag bits replace chosen arguments with defaults.
 */
package app.reader;

import java.util.List;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

public final class Annotation {

    public final int start;

    public final int end;

    public final int index;

    public final List<Integer> refs;

    public final List<long[]> payload;

    public Annotation(List refs, int start, int end, int index, int flag, List payload) {
        // Bits 1, 2 and 4 set start, end and index to -1, and bit 8 empties refs, so flag 14 lets
        // a null refs pass the check below.
        if ((flag & 1) != 0) start = -1;

        if ((flag & 2) != 0) end = -1;
        if ((flag & 4) != 0) index = -1;
        if ((flag & 8) != 0) refs = EmptyList.INSTANCE;

        Intrinsics.checkNotNullParameter(refs, "refs");
        this.start = start;
        this.end = end;
        this.index = index;
        this.refs = refs;
        this.payload = payload;
    }
}
