/*
 * Restart callback for the tool trace views: it keeps a ToolTrace, a Modifier and the caller's
 * changed flags, and when invoked with a Composer it calls one of five ToolTraceViewKt functions,
 * picked by classId, with those stored values and adjusted flags.
 */
package app.ui.components3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import global.tar.greatsage.data.ToolTrace;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ToolTraceContentBlock implements Function2 {
    // Selects which tool trace view this instance recomposes
    public final int classId;
    public final int changed;
    public final androidx.compose.ui.Modifier modifier;
    public final ToolTrace trace;

    /**
     * Parameter order is trace, modifier, changed flags, then classId last.
     */
    public ToolTraceContentBlock(ToolTrace toolTrace, androidx.compose.ui.Modifier modifier, int i, int i2) {
        this.classId = i2;
        this.trace = toolTrace;
        this.modifier = modifier;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.classId;
        // Both casts run before the switch, so every branch needs a Composer as the first argument
        // and a non-null Integer as the second, whose value is then ignored.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Ids 0 to 3 pick listTrace, grepTrace, bashTrace and readTrace; every other id, negative
        // ones included, goes to diffTrace.
        switch (i) {
            case 0:
                // Each branch sets bit zero of the stored flags before updateChangedFlags, e.g. 4
                // becomes 5, and passes the same trace and modifier to its view.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ToolTraceViewKt.listTrace(this.trace, this.modifier, composer, updateChangedFlags);
                return Unit.INSTANCE;
            case 1:
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ToolTraceViewKt.grepTrace(this.trace, this.modifier, composer, updateChangedFlags2);
                return Unit.INSTANCE;
            case 2:
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ToolTraceViewKt.bashTrace(this.trace, this.modifier, composer, updateChangedFlags3);
                return Unit.INSTANCE;
            case 3:
                int updateChangedFlags4 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ToolTraceViewKt.readTrace(this.trace, this.modifier, composer, updateChangedFlags4);
                return Unit.INSTANCE;
            default:
                int updateChangedFlags5 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Fallback branch: an unexpected classId still renders through diffTrace instead
                // of throwing.
                ToolTraceViewKt.diffTrace(this.trace, this.modifier, composer, updateChangedFlags5);
                return Unit.INSTANCE;
        }
    }
}
