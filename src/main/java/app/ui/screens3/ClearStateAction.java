/*
 * Clears a Compose state holder to null and, depending on caseIndex, tidies a SystemViewModel:
 * index 0 refreshes it, 1 clears its result and then refreshes, 2 refreshes, and 3, 4, 5, 6 or any
 * other index clear its message. All branches return Unit, whether they break or return directly.
 */
package app.ui.screens3;

import androidx.compose.runtime.MutableState;
import app.dashboard.SystemViewModel;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class ClearStateAction implements Function0 {
    /**
     * Fixed at construction; picks which branch invoke runs.
     */
    public final int caseIndex;

    public final SystemViewModel viewModel;
    public final MutableState state;

    public ClearStateAction(SystemViewModel viewModel, MutableState state, int caseIndex) {
        this.caseIndex = caseIndex;
        this.viewModel = viewModel;
        this.state = state;
    }

    @Override
    public Object invoke() {
        Unit u= Unit.INSTANCE;
        MutableState mt = state;
        SystemViewModel viewModel= this.viewModel;
        switch (this.caseIndex){
            case 0:
                mt.setValue(null);
                viewModel.refresh();

                break;
            case 1:
                mt.setValue(null);
                // clearResult comes before refresh, so the refresh is requested only after the
                // result is cleared.
                viewModel.clearResult();
                viewModel.refresh(); break;
            case 2:
                int screenValue = PermissiveScreenKt.ZERO;
                mt.setValue(null);
                viewModel.refresh();
                return u;
            case 3:
                viewModel.clearMessage();
                mt.setValue(null);
                break;
            case 4:
                mt.setValue(null);
                viewModel.clearMessage();
                break;
            case 5:
                mt.setValue(null);
                viewModel.clearMessage();
                return u;
            case 6:
                viewModel.clearMessage();
                mt.setValue(null);
                return u;
            default:
                viewModel.clearMessage();
                mt.setValue(null);
                return u;

        }
        // Cases 0, 1, 3 and 4 break to here and give the same Unit the other cases return.
        return u;
    }
}
