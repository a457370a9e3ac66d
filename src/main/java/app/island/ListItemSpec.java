/*
 * Holds one list row's id, sort order, composable slots and optional callbacks as final fields,
 * after the constructor applies a default mask.
 */
package app.island;

import androidx.compose.runtime.internal.ComposableLambda;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class ListItemSpec {
    public final Function0 actionA;
    public final Function0 actionB;
    public final Function2 leading;
    public final Function0 onDismiss;
    public final Function0 onSwipe;
    public final Function2 secondary;
    public final Function2 tertiary;
    public final long tick;
    public final Function2 trailing;
    public final String id;
    public final int sortOrder;

    /**
     * Bits 4, 8, 64, 128, 256 and 512 null out the matching optional arguments, and bit 1024
     * zeroes tick. Bit 32 swaps in IslandLambdas.composableLambda1 for trailing. id, sortOrder and
     * leading have no default. For example, i10 = 1056 (32|1024) keeps the callbacks but defaults
     * trailing and tick. id, leading and the resolved trailing must be non-null, or the checks
     * throw.
     */
    public ListItemSpec(String str, int i2, Function0 function0, Function0 function02, ComposableLambda composableLambda, ComposableLambda composableLambda2, ComposableLambda composableLambda3, ComposableLambda composableLambda4, Function0 function03, Function0 function04, long j7, int i10) {
        // Set bits of i10 replace the matching arguments with their defaults
        function0 = (i10 & 4) != 0 ? null : function0;
        function02 = (i10 & 8) != 0 ? null : function02;
        if ((i10 & 32) != 0) {
            IslandLambdas.INSTANCE.getClass();
            composableLambda2 = IslandLambdas.composableLambda1;
        }
        composableLambda3 = (i10 & 64) != 0 ? null : composableLambda3;
        composableLambda4 = (i10 & 128) != 0 ? null : composableLambda4;
        function03 = (i10 & 256) != 0 ? null : function03;
        function04 = (i10 & 512) != 0 ? null : function04;
        j7 = (i10 & 1024) != 0 ? 0L : j7;
        Intrinsics.checkNotNullParameter(str, "id");
        Intrinsics.checkNotNullParameter(composableLambda, "leading");
        Intrinsics.checkNotNullParameter(composableLambda2, "trailing");
        this.id = str;
        this.sortOrder = i2;
        this.onSwipe = function0;
        this.onDismiss = function02;
        this.leading = composableLambda;
        this.trailing = composableLambda2;
        this.secondary = composableLambda3;
        this.tertiary = composableLambda4;
        this.actionA = function03;
        this.actionB = function04;
        this.tick = j7;
    }
}
