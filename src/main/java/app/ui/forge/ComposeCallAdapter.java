/*
 * Holds a result string, an add callback and a list so that ForgeSheetsKt.ForgeChangesSheet can be
 * called again later with a Composer, passing the stored flags with the lowest bit set.
 */
package app.ui.forge;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import java.util.List;

public final class ComposeCallAdapter implements Function2 {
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
            case 0:
                // getClass() only null-checks the boxed changed mask; its value is ignored in
                // favour of the stored changedFlags.
                changed.getClass();
                ForgeSheetsKt.ForgeChangesSheet(res, addFn, list, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), 0);
                return Unit.INSTANCE;

            default:
                // Kind 1 (RebuildScreenKt.updateCeremony) waits in the kept-out ComposeCallAdapterUnbuiltKinds.java: nothing in
                // the build constructs it.
                return Unit.INSTANCE;

        }


    }



    public ComposeCallAdapter(String res, Function0 addFn, List list, int changedFlags) {
        // The sole constructor fixes kind at 0, so every instance takes the first switch case and
        // the default branch is never reached.
        this.kind = 0;
        this.res = res;
        this.addFn = addFn;
        this.list = list;
        this.changedFlags = changedFlags;
    }
}
