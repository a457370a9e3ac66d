/*
 * Composable lambda that holds a title, a subtitle, a checked flag, a Function1 callback and
 * changed-flags. When invoked with a Composer, it renders CodeRoomComponents.lookToggle for
 * variant 0 and ReliquaryScreen.SwitchRow for any other value. Both get the same captured
 * arguments. The incoming changed value is only type-checked, never used.
 */
package app.code.ui;

import app.animation.ReliquaryScreen;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ActionContent implements Function2 {

    // Selects the branch taken in invoke.
    public final int variant;

    public final String title;

    public final String subtitle;

    public final boolean checked;

    public final Function1 onCheckedChange;

    public final int flags;

    public ActionContent(String title, String subtitle, boolean checked, Function1 onCheckedChange, int flags, int variant) {
        this.variant = variant;
        this.title = title;
        this.subtitle = subtitle;
        this.checked = checked;
        this.onCheckedChange = onCheckedChange;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0:
                // Unboxing changedArg only checks it: a non-Integer throws ClassCastException and
                // a null throws NullPointerException.
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // OR-ing 1 into the captured flags turns 4 into 5. updateChangedFlags then
                // rewrites the result before the callee sees it.
                int changed = this.flags | 1;
                CodeRoomComponents.lookToggle(this.title, this.subtitle, this.checked, this.onCheckedChange, composer, RecomposeScopeImplKt.updateChangedFlags(changed));
                return kotlin.Unit.INSTANCE;
            default:
                Composer otherComposer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int otherChanged = this.flags | 1;
                ReliquaryScreen.SwitchRow(this.title, this.subtitle, this.checked, this.onCheckedChange, otherComposer, RecomposeScopeImplKt.updateChangedFlags(otherChanged));
                return kotlin.Unit.INSTANCE;
        }
    }
}
