/*
 * Holds an array of row strings with an offset and a limit, where the mask can zero either number.
 */
package app.anim;

import kotlin.jvm.internal.Intrinsics;


public final class RowSpec {
    public final String[] rows;
    public final int offset;
    public final int limit;

    // bits 2 and 4 of mask replace offset and limit with 0
    public RowSpec(String[] rows, int offset, int limit, int mask) {
        Intrinsics.checkNotNullParameter(rows, "rows");
        int resolvedOffset = (mask & 2) != 0 ? 0 : offset;
        int resolvedLimit = (mask & 4) != 0 ? 0 : limit;
        // The array is kept by reference, so later changes to it show through this object.
        this.rows = rows;
        this.offset = resolvedOffset;
        this.limit = resolvedLimit;
    }
}
