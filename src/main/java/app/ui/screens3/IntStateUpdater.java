/*
 * Writes values from different UI callbacks into one MutableIntState, with the kind fixed at
 * construction deciding how the incoming object becomes an int. Several kinds store an Integer as
 * it is. Others count calls, parse a String, take the upper 32 bits of a packed size, or combine
 * an hour or minute input with the minute total already stored, clamped to 5..720.
 */
package app.ui.screens3;

import androidx.compose.runtime.MutableIntState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import app.gallery.MuseumScreenKt;
import app.math.UiUtilsKt;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.unit.IntSize;
import app.worry.KugiriScreenKt;
import kotlin.jvm.internal.Intrinsics;

public final class IntStateUpdater implements Function1 {
    public final int kind;
    public final MutableIntState state;

    public IntStateUpdater(MutableIntState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        MutableIntState mutableIntState = this.state;
        // Any kind outside 0 to 12 falls to the default branch, which expects LayoutCoordinates.
        switch (kind) {
            case 0:
                mutableIntState.setIntValue((Integer) obj);
                return unit;
            case 1:
                ((Boolean) obj).booleanValue();
                mutableIntState.setIntValue(mutableIntState.getIntValue() + 1);
                return unit;
            case 2:
                mutableIntState.setIntValue((Integer) obj);
                return unit;
            case 3:
                mutableIntState.setIntValue((Integer) obj);
                return unit;
            case 4:
            { IntSize size = (IntSize) obj;
                // Any upper value below 1 is raised to 1, so kinds 4 and 6 never store 0 or a
                // negative number.
                int i = (int) (s1.j_2.unbox(size) >> 32);
                mutableIntState.setIntValue(i < 1 ? 1 : i);
                return unit; }
            case 5:
            { MutableIntState rememberedState = mutableIntState;
                float f = MuseumScreenKt.HEADER_HEIGHT;
                rememberedState.setIntValue((Integer) obj);
                return unit; }
            case 6:
            { IntSize size = (IntSize) obj;
                int i = (int) (s1.j_2.unbox(size) >> 32);
                mutableIntState.setIntValue(i < 1 ? 1 : i);
                return unit; }
            case 7:
            { MutableIntState indexedState = mutableIntState;
                int i = KugiriScreenKt.initialIndex;
                indexedState.setIntValue((Integer) obj);
                return unit; }
            case 8:
            { MutableIntState state = mutableIntState;
                String it = (String) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                // A string that is not a whole number, such as "abc", makes parseInt throw
                // NumberFormatException, and the state is left unchanged.
                state.setIntValue(Integer.parseInt(it));
                return unit; }
            case 9:
            { int minutes = UiUtilsKt.coerceInInt((Integer) obj, 0, 12) * 60;
                int minutes2 = mutableIntState.getIntValue() % 60;
                state.setIntValue(UiUtilsKt.coerceInInt(minutes2 + minutes, 5, 720));
                return unit; }
            case 10:
            { MutableIntState state2 = mutableIntState;
                int i = (Integer) obj;
                int hour24 = state2.getIntValue() / 60;
                // The input is reduced to a minute in 0..59 even when negative, so -5 becomes 55,
                // and is then joined to the stored hour. With 135 stored and input 70 the result
                // is 2 * 60 + 10 = 130, still clamped to 5..720.
                int minute = ((i % 60) + 60) % 60;
                state2.setIntValue(UiUtilsKt.coerceInInt(minute + (hour24 * 60), 5, 720));
                return unit; }
            case 11:
            { String it = (String) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                // Counts calls; the string's content is not used, and it only has to be non-null.
                mutableIntState.setIntValue(mutableIntState.getIntValue() + 1);
                return unit; }
            case 12:
            { MutableIntState selected = mutableIntState;
                selected.setIntValue((Integer) obj);
                return unit; }
            default:
            { MutableIntState intervalWidthPx = mutableIntState;
                LayoutCoordinates it = (LayoutCoordinates) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                // Stores the upper 32 bits of the packed size.
                intervalWidthPx.setIntValue((int) (compat.compose.LayoutCoordinatesCalls.size(it) >> 32));
                return unit; }
        }
    }
}
