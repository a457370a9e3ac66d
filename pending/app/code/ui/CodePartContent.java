/*
 * Composable lambda that holds a code part, its state, a task record and changed-flags, and
 * re-renders CodeRobotsKt.subSteps with them when invoked with a Composer. Both switch branches
 * make the same call, so the value of variant does not change what is drawn.
 */
package app.code.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import global.tar.greatsage.data.code.CodePart;
import global.tar.greatsage.data.code.CodeState;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CodePartContent implements Function2 {

    // Selects the branch taken in invoke.
    public final int variant;

    public final CodePart part;

    public final CodeState state;

    public final TaskRecord record;

    public final int flags;

    public CodePartContent(CodePart part, CodeState state, TaskRecord record, int flags, int variant) {
        this.variant = variant;
        this.part = part;
        this.state = state;
        this.record = record;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int i = this.variant;
        // A Composer of another type fails the cast with ClassCastException. changedArg is unboxed
        // on the next line only as a type and null check. Its value is never used; only the
        // captured flags reach the callee.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        switch (i) {
            case 0:
                // The value 1 is OR-ed into the captured flags before updateChangedFlags rewrites
                // them, so flags 6 becomes 7.
                int changed = this.flags | 1;
                CodeRobotsKt.subSteps(this.part, this.state, this.record, composer, RecomposeScopeImplKt.updateChangedFlags(changed));
                return kotlin.Unit.INSTANCE;
            default:
                int otherChanged = this.flags | 1;
                CodeRobotsKt.subSteps(this.part, this.state, this.record, composer, RecomposeScopeImplKt.updateChangedFlags(otherChanged));
                return kotlin.Unit.INSTANCE;
        }
    }
}
