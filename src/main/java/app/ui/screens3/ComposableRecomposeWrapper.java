/*
 * Restarts a composable for recomposition. It stores a callback, the caller's changed flags and a
 * kind id. When Compose invokes it with a Composer, it re-runs the composable chosen by the id.
 * Only kind 2 is handled, re-calling MicButton with the stored callback.
 */
package app.ui.screens3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.mast.MastJournalKt;
import app.ui.compose.UiHelpers;
import app.ui.screens.TaskScreenKt;
import app.ui.screens2.ScreenComposables;
import app.walk.map.WalkScreenKt;
import app.worry.KugiriScreenKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableRecomposeWrapper implements Function2 {
    public final int $$changed;
    public final Function1 $onResult;
    public final int $r8$classId;

    public ComposableRecomposeWrapper(Function1 onResult, int changed, int classId) {
        this.$r8$classId = classId;
        this.$onResult = onResult;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // OR-ing 1 into the saved flags sets the force bit, so the re-run composable does not skip
        // itself. updateChangedFlags then adapts those flags for the restarted call.
        int $dirty = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        Function1 function1 = this.$onResult;
        switch (this.$r8$classId) {
            // (Ids 0, 1, 3, 4 and the default, the restarts of the missing DeadlinePicker, DialKeyGrid, renderJournalTab,
            // ReadyListener and QrCamera, wait in ComposableRecomposeWrapperUnbuiltKinds.java in pending/.)
            case 2:
                KugiriScreenKt.MicButton(function1, composer, $dirty);
                return Unit.INSTANCE;
        }
        // Ids the switch does not hold draw nothing.
        return Unit.INSTANCE;
    }
}
