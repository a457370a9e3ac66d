/*
 * A restart lambda for two composables. When invoked with a Composer it calls
 * ContactsParts.contentFrame in mode 0 and TaskScreenKt.contentPanel in any other mode. Each call
 * passes the stored modifier, the content lambda and the flags, so Compose can rerun the
 * composable with the arguments it had.
 */
package app.ui.screens3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;

import app.ui.screens.TaskScreenKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RecomposeForwarder2 implements Function2 {
    public final int mode;
    public final ComposableLambda content;
    public final int changed;
    public final int flags;
    public final androidx.compose.ui.Modifier modifier;

    public RecomposeForwarder2(androidx.compose.ui.Modifier modifier, ComposableLambda composableLambda, int changed, int flags, int mode) {
        this.mode = mode;
        this.modifier = modifier;
        this.content = composableLambda;
        this.changed = changed;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        switch (this.mode) {
            default:
                {
                    // changed | 1 sets the low force bit before updateChangedFlags adjusts the
                    // value for the restarted call; for example, 6 becomes 7 before the
                    // adjustment.
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    ComposableLambda lambda = this.content;
                    int flags = this.flags;
                    TaskScreenKt.contentPanel(this.modifier, lambda, (Composer) obj, updateChangedFlags, flags);
                    return Unit.INSTANCE;
                }
            case 0:
                {
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    ComposableLambda lambda = this.content;
                    int flags = this.flags;
                    ContactsParts.contentFrame(this.modifier, lambda, (Composer) obj, updateChangedFlags, flags);
                    return Unit.INSTANCE;
                }
        }
    }
}
