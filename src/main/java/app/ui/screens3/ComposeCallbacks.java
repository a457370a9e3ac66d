/*
 * Adapts three unrelated callbacks behind one four-argument function, picked by kind. Kind 0
 * forwards four strings to a wrapped Function4 and then sets a boolean state to false. Kind 1
 * posts a HandlerTask carrying a list, a long and a Function2 onto an Android Handler. Any other
 * kind applies a zoom factor to a float scale state and updates an offset state. The target and
 * state fields hold different types for each kind, so each branch casts them itself.
 */
package app.ui.screens3;

import android.os.Handler;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;

import app.dispatch.HandlerTask;
import app.math.UiUtilsKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;

public final class ComposeCallbacks implements Function4 {
    public final int kind;
    public final Object state;
    public final Object target;

    public ComposeCallbacks(int i, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.state = obj2;
    }

    @Override
    public final Object invoke(Object t1, Object t2, Object t3, Object t4) {
        switch (this.kind) {
            case 0:
                String title = (String) t1;
                String priority = (String) t2;
                String repeat = (String) t3;
                String notes = (String) t4;
                // notes is not checked and may be null, while the other three must be non-null.
                // The target callback runs before the flag is cleared, so it sees the inputs
                // first.
                Intrinsics.checkNotNullParameter(title, "title");
                Intrinsics.checkNotNullParameter(priority, "priority");
                Intrinsics.checkNotNullParameter(repeat, "repeat");
                ((Function4) this.target).invoke(title, priority, repeat, notes);
                ((MutableState) this.state).setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 1:
                List f = (List) t1;
                // The two Integer arguments are unboxed, but their values are not used.
                long longValue = ((Long) t2).longValue();
                ((Integer) t3).intValue();
                ((Integer) t4).intValue();
                Intrinsics.checkNotNullParameter(f, "f");
                ((Handler) this.target).post(new HandlerTask(1, longValue, (Function2) this.state, f));
                return Unit.INSTANCE;
            default:
                androidx.compose.ui.geometry.Offset centroid = (androidx.compose.ui.geometry.Offset) t1;
                androidx.compose.ui.geometry.Offset pan = (androidx.compose.ui.geometry.Offset) t2;
                float fFloatValue = ((Float) t3).floatValue();
                ((Float) t4).floatValue();
                MutableFloatState mutableFloatState = (MutableFloatState) this.target;
                // Example: scale 4.0 with zoom 2.0 gives 8.0, which is clamped to 6.0. Scale 1.5
                // with zoom 0.5 gives 0.75, which is clamped to 1.0.
                mutableFloatState.setFloatValue(UiUtilsKt.coerceIn(mutableFloatState.getFloatValue() * fFloatValue, 1.0f, 6.0f));
                float floatValue3 = mutableFloatState.getFloatValue();
                MutableState mutableState = (MutableState) this.state;
                // At scale 1 or below, the offset is reset to 0 instead of being combined with the
                // pan. The centroid and the fourth float are ignored.
                long j = floatValue3 > 1.0f ? F0.c_2.i(F0.c_2.unbox(mutableState.getValue()), F0.c_2.unbox(pan)) : 0L;
                mutableState.setValue(F0.c_2.box(j));
                return Unit.INSTANCE;
        }
    }
}
