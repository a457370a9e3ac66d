/*
 * Restart lambda that calls ListUtils.SystemScreen again when the composer recomposes that call's
 * scope. It reuses the view model, the two actions, the content and the dismiss callback captured
 * from the first call. The incoming changed argument is only checked as an Integer; the flags
 * passed on are built from the captured changedFlags.
 */
package app.ui.screens3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.system.ListUtils;
import app.dashboard.SystemViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class RecomposeLambda2 implements Function2 {
    public final int mode;
    public final SystemViewModel viewModel;
    public final Function1 primaryAction;
    public final Function1 secondaryAction;
    public final Function2 content;
    public final Function0 onDismiss;
    /**
     * Flags from the original call, reused on every restart.
     */
    public final int changedFlags;

    public RecomposeLambda2(SystemViewModel systemViewModel, Function1 primaryAction, Function1 secondaryAction, Function2 content, Function0 onDismiss, int changedFlags, int mode) {
        this.mode = mode;
        this.viewModel = systemViewModel;
        this.primaryAction = primaryAction;
        this.secondaryAction = secondaryAction;
        this.content = content;
        this.onDismiss = onDismiss;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.mode) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // OR-ing in bit 0 marks the call as forced so that SystemScreen does not skip
                // itself, and updateChangedFlags then adjusts the captured bits for a restart.
                // Example: captured flags 6 become 7 before the update.
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                Function2 content = this.content;
                Function0 onDismiss = this.onDismiss;
                ListUtils.SystemScreen(this.viewModel, this.primaryAction, this.secondaryAction, content, onDismiss, composer, updatedFlags);
                break;
            }
            default: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                Function2 content = this.content;
                Function0 onDismiss = this.onDismiss;
                ListUtils.SystemScreen(this.viewModel, this.primaryAction, this.secondaryAction, content, onDismiss, composer, updatedFlags);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
