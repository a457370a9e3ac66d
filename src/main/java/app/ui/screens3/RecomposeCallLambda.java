/*
 * Restarts one of three composables picked by kind, passing the captured fields as its arguments.
 * The fields are shared slots whose meaning depends on kind. payload is a String in kinds 0 and 1
 * and an ArrayList otherwise. extra is a Function0, an Integer or a Modifier. value is always
 * passed as a long. In the default branch, index and changedFlags trade roles: index supplies the
 * flags and changedFlags the size argument.
 */
package app.ui.screens3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.ui.components.DictateScreenKt;
import app.ui.evolution.EvoKitKt;
import app.ui.screens.TaskScreenKt;

import java.io.Serializable;
import java.util.ArrayList;

// Recompose-scope lambda that re-invokes one of three composables
public final class RecomposeCallLambda implements Function2 {
    public final int kind;
    public final Serializable payload;
    public final long value;
    public final Object extra;
    public final int changedFlags;
    public final int index;

    /**
     * General constructor. The caller must pass payload and extra of the types the chosen kind's
     * branch casts them to, or invoke throws ClassCastException.
     */
    public RecomposeCallLambda(Serializable payload, long value, Object extra, int changedFlags, int index, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.value = value;
        this.extra = extra;
        this.changedFlags = changedFlags;
        this.index = index;
    }

    /**
     * Always builds kind 1. extra is the Integer and payload is the String that showMetaBit
     * receives as its first and second arguments.
     */
    public RecomposeCallLambda(Integer extra, String payload, long value, int changedFlags, int index) {
        this.kind = 1;
        this.extra = extra;
        this.payload = payload;
        this.value = value;
        this.changedFlags = changedFlags;
        this.index = index;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        int kind = this.kind;
        Composer composer1 = (Composer) o1;
        ((Integer) o2).intValue();
        switch (kind) {
            case 0:
                { int i = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                    String icon = (String) this.payload;
                    long color = this.value;
                    Function0 onClick = (Function0) this.extra;
                    // For kind 0, index is passed as showActionChip's last argument, after the
                    // updated flags.
                    DictateScreenKt.showActionChip(icon, color, onClick, composer1, i, this.index);
                    return Unit.INSTANCE; }
            case 1:
                { int i = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                    long color = this.value;
                    TaskScreenKt.showMetaBit((Integer) this.extra, (String) this.payload, color, composer1, i, this.index);
                    return Unit.INSTANCE; }
            default:
                { int i = RecomposeScopeImplKt.updateChangedFlags(this.index | 1);
                    ArrayList data = (ArrayList) this.payload;
                    Modifier mod = (Modifier) this.extra;
                    int size = this.changedFlags;
                    EvoKitKt.DotMatrix(data, this.value, mod, size, (Composer) o1, i);
                    return Unit.INSTANCE; }
        }
    }
}
