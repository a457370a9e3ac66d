/*
 * Two-argument callback that writes one MutableState, with the variant choosing how. It can add a
 * drag delta to a float, append a pointer position to a list, or store a trade and a label as a
 * pair.
 */
package app.ui.screens3;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidableCompositionLocal;

import app.mast.MastScreenKt;
import F0.c_2;
import androidx.compose.ui.input.pointer.PointerInputChange;
import global.tar.greatsage.data.MastStore;
import kotlin.Pair;
import kotlin.Unit;
import app.math.UiUtilsKt;
import kotlin.jvm.functions.Function2;

import java.time.ZoneId;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public final class StateUpdateLambda2 implements Function2 {

    public final int variant;

    public final MutableState state;

    public StateUpdateLambda2(MutableState mutableState, int variant) {
        this.variant = variant;
        this.state = mutableState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0: {
                float delta = (Float) obj2;
                ProvidableCompositionLocal providableCompositionLocal = ChatComponents.LocalAvatarVisible;
                MutableState mutableState = this.state;
                // Adds the delta and clamps at zero, so state 5.0 with delta -8 becomes 0.0, not
                // -3.0.
                mutableState.setValue(UiUtilsKt.coerceAtLeast(((Number) mutableState.getValue()).floatValue() + delta, 0.0f));
                return Unit.INSTANCE;
            }
            case 1: {
                PointerInputChange dragEvent = (PointerInputChange) obj;
                // Consumes the change so that other pointer handlers see it as handled. Then plus
                // builds a new list with the boxed position at the end, so the state receives a
                // new object.
                dragEvent.consume();
                this.state.setValue(CollectionsKt.plus((List) this.state.getValue(), c_2.box(compat.compose.PointerChanges.position(dragEvent))));
                return Unit.INSTANCE;
            }
            default: {
                MastStore.Trade trade = (MastStore.Trade) obj;
                String str = (String) obj2;
                Intrinsics.checkNotNullParameter(trade, "t2");
                Intrinsics.checkNotNullParameter(str, "what");
                Pair selection = new Pair(trade, str);
                ZoneId zoneId = MastScreenKt.lagosZone;
                // Replaces any earlier selection; both parts were checked non-null above.
                this.state.setValue(selection);
                return Unit.INSTANCE;
            }
        }
    }
}
