/*
 * Composable callback that draws the reliquary as a card when mode is 0 and as a modal for any
 * other mode, passing the captured state and close callback through. It ignores the changed mask
 * it receives and instead forwards the captured flags with bit 0 set, recomputed by
 * updateChangedFlags.
 */
package app.animation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import global.tar.greatsage.data.ReliquaryState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ReliquaryPanelLambda implements Function2 {
    public final int mode;
    public final ReliquaryState state;
    public final Function0 onClose;
    public final int changedFlags;

    public ReliquaryPanelLambda(ReliquaryState reliquaryState, Function0 function0, int i, int mode) {
        this.mode = mode;
        this.state = reliquaryState;
        this.onClose = function0;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.mode;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        ReliquaryState reliquaryState = this.state;
        Function0 function0 = this.onClose;
        int flags = this.changedFlags;
        // Mode 1 or -1 both reach the default branch.
        switch (i) {
            case 0:
                ReliquaryScreen.DemonCard(reliquaryState, function0, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                break;
            default:
                ReliquaryScreen.DemonModal(reliquaryState, function0, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
