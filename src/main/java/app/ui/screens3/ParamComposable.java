/*
 * Replays the permissive screen composable with a captured view model, repository, label and two
 * flag values whenever it is invoked with a composer.
 */
package app.ui.screens3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import app.dashboard.SystemViewModel;
import global.tar.greatsage.data.SageRepository;

public final class ParamComposable implements Function2 {
    public final int mode;
    public final SystemViewModel viewModel;
    public final SageRepository repository;
    public final String label;
    public final int baseFlags;
    public final int extraFlags;

    /**
     * The last argument is stored as mode, but every branch of invoke makes the same call, so mode
     * does not change what is drawn.
     */
    public ParamComposable(SystemViewModel systemViewModel, SageRepository sageRepository, String str, int i, int i2, int i3) {
        this.mode = i3;
        this.viewModel = systemViewModel;
        this.repository = sageRepository;
        this.label = str;
        this.baseFlags = i;
        this.extraFlags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each branch unboxes the second argument, which throws if it is not an Integer, and then
        // ignores its value. The call receives baseFlags with bit 0 set, routed through
        // updateChangedFlags, while extraFlags is passed unchanged as the last argument.
        switch (this.mode) {
            case 0:
                ((Integer) obj2).getClass();
                PermissiveScreenKt.permissiveScreen(this.viewModel, this.repository, this.label, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.baseFlags | 1), this.extraFlags);
                return Unit.INSTANCE;
            case 1:
                ((Integer) obj2).getClass();
                PermissiveScreenKt.permissiveScreen(this.viewModel, this.repository, this.label, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.baseFlags | 1), this.extraFlags);
                return Unit.INSTANCE;
            case 2:
                ((Integer) obj2).getClass();
                PermissiveScreenKt.permissiveScreen(this.viewModel, this.repository, this.label, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.baseFlags | 1), this.extraFlags);
                return Unit.INSTANCE;
            case 3:
                ((Integer) obj2).getClass();
                PermissiveScreenKt.permissiveScreen(this.viewModel, this.repository, this.label, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.baseFlags | 1), this.extraFlags);
                return Unit.INSTANCE;
            default:
                ((Integer) obj2).getClass();
                PermissiveScreenKt.permissiveScreen(this.viewModel, this.repository, this.label, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.baseFlags | 1), this.extraFlags);
                return Unit.INSTANCE;
        }
    }
}
