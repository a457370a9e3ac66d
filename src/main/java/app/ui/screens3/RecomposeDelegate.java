/*
 * Restarts one of three composables in PanicOverlayCalls with the captured UI state, view model
 * and flags. Kind 0 picks panicOverlay, 1 picks panicLogTrigger, and any other value picks
 * RelapseDialog. Each branch sets the lowest bit of changedFlags and runs it through
 * updateChangedFlags before the call.
 */
package app.ui.screens3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import app.dashboard.CurseUiState;
import app.dashboard.SageViewModel3;
import kotlin.jvm.functions.Function2;

// Recompose-scope lambda that re-invokes one of three composables
public final class RecomposeDelegate implements Function2 {
    public final int kind;
    public final CurseUiState firstArg;
    public final SageViewModel3 secondArg;
    public final int changedFlags;

    /**
     * The two captured arguments go unchanged to whichever composable kind selects.
     */
    public RecomposeDelegate(CurseUiState uiState, SageViewModel3 viewModel, int changedFlags, int kind) {
        this.kind = kind;
        this.firstArg = uiState;
        this.secondArg = viewModel;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        int kind = this.kind;
        Composer composer500 = (Composer) o1;
        ((Integer) o2).intValue();
        switch (kind) {
            case 0:
            { int i = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                PanicOverlayCalls.panicOverlay(this.firstArg, this.secondArg, composer500, i);
                return Unit.INSTANCE;
            }
            case 1:
            { int i = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                PanicOverlayCalls.panicLogTrigger(this.firstArg, this.secondArg, composer500, i);
                return Unit.INSTANCE;
            }
            // Any kind other than 0 or 1, negatives included, shows the relapse dialog.
            default:
            { int i = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                PanicOverlayCalls.RelapseDialog(this.firstArg, this.secondArg, composer500, i);
                return Unit.INSTANCE; }
        }
    }
}
