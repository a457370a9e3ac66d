/*
 * Restart lambda for two list-driven composables with the same parameters. Variant 0 re-runs
 * TaskScreenKt.tabSwitch and variant 1 runs AtlasScreenKt.TickerTape, each with the captured
 * index, list and callback. The constructor used picks the variant, and the two constructors
 * differ only in parameter order.
 */
package app.ui.screens3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import app.ui.screens.TaskScreenKt;
import app.atlas.AtlasScreenKt;

public final class ComposeListLambda implements Function2 {

    public final int variant;
    public final int index;
    public final List items;
    public final Function1 callback;
    public final int changed;

    /**
     * The (int, List, ...) order builds variant 0.
     */
    public ComposeListLambda(int index, List items, Function1 callback, int changed) {
        this.variant = 0;
        this.index = index;
        this.items = items;
        this.callback = callback;
        this.changed = changed;
    }

    /**
     * The (List, int, ...) order builds variant 1, so swapping the first two arguments at a call
     * site switches which composable runs.
     */
    public ComposeListLambda(List items, int index, Function1 callback, int changed) {
        this.variant = 1;
        this.items = items;
        this.index = index;
        this.callback = callback;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Both callees take index, flags, composer, list and callback in that order; the flags are
        // the captured ones with bit 0 set, passed through updateChangedFlags.
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                TaskScreenKt.tabSwitch(this.index, flags, composer, this.items, this.callback);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int flags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                AtlasScreenKt.TickerTape(this.index, flags2, composer2, this.items, this.callback);
                return Unit.INSTANCE;
        }
    }
}
