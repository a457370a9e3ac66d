// Kept out of the build: ComposeCallAdapter's kind 1 (RebuildScreenKt.updateCeremony, missing from the tree), kept here
// with its constructor; nothing in the tree constructs it.
package app.ui.forge;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.compose.util.RebuildScreenKt;

import java.util.List;

/**
 * Restart lambda that re-invokes a composable with the same arguments. kind 0 calls
 * forgeChangesSheet and anything else calls updateCeremony.
 */
public final class ComposeCallAdapterUnbuiltKinds implements Function2 {
    public final int kind;
    public final int changedFlags;
    public final String res;
    public final List list;
    public final Function0 addFn;

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        int kind = this.kind;

        Composer composer = (Composer) arg1;
        Integer changed = (Integer) arg2;
        switch(kind) {
            default:
                changed.intValue();
                RebuildScreenKt.updateCeremony(RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), composer, res, list, addFn);
                return Unit.INSTANCE;

        }


    }
    /**
     * The two constructors differ only in argument order. This one (list before addFn) selects
     * updateCeremony.
     */
    public ComposeCallAdapterUnbuiltKinds(String res, List list, Function0 addFn, int changedFlags) {
        this.kind = 1;
        this.res = res;
        this.list = list;
        this.addFn = addFn;
        this.changedFlags = changedFlags;
    }



}
