/*
 * Zero-argument callback that writes its int into a state according to its mode. Mode 0 removes
 * the list element at that index, mode 1 stores the value as a String, and mode 2 or any other
 * mode stores it as an Integer. One constructor takes value, state and mode; the other fixes the
 * mode at 0 for list removal.
 */
package app.ui.screens3;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

import java.util.ArrayList;
import java.util.List;
import kotlin.collections.CollectionsKt;

public final class StateSetter3 implements Function0 {
    public final int mode;
    public final int value;
    public final MutableState state;

    public StateSetter3(int i, MutableState mutableState, int i2) {
        this.mode = i2;
        this.value = i;
        this.state = mutableState;
    }

    public StateSetter3(MutableState mutableState, int i) {
        this.mode = 0;
        this.state = mutableState;
        this.value = i;
    }

    @Override
    // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.mode;
        Unit unit = Unit.INSTANCE;
        int i2 = this.value;
        MutableState mutableState = this.state;
        switch (i) {
            case 0:
                // Copies the list so the state receives a new list object; the value is then an
                // index, and removing from [a, b, c] with 1 leaves [a, c]. An index out of range
                // throws.
                List list = CollectionsKt.toMutableList((List) mutableState.getValue());
                list.remove(i2);
                mutableState.setValue(list);
                return unit;

            case 1:
                // Example: 7 is stored as "7".
                mutableState.setValue(String.valueOf(i2));
                return unit;

            case 2:
                mutableState.setValue(Integer.valueOf(i2));
                return unit;

            // Same effect as mode 2.
            default:
                Integer boxed = Integer.valueOf(i2);
                mutableState.setValue(boxed);
                return unit;
        }
    }
}
