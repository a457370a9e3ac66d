/*
 * One no-argument callback whose behaviour is chosen by kind, with target, index and value cast
 * differently for each kind. Kinds 0 and 3 forward an item to a function, 1 copies a list element
 * into state, 4 sets a top-bar flag and may store an index, and 5 hands a StateCollector to
 * I7.C_2.u. Any other kind, including 2, tests a string list entry. A cast that does not fit the
 * chosen kind throws ClassCastException only when invoke runs, not at construction.
 */
package app.ui.screens3;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import app.mast.StateCollector;
import androidx.compose.foundation.pager.PagerState;
import global.tar.greatsage.data.SystemsRepo;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.ArrayList;
import java.util.List;

/** @noinspection unused*/
public final class DispatchAction implements Function0 {
    public final int kind;

    public final Object target;
    public final int index;

    public final Object value;

    /**
     * The first two constructors differ only in where index and value sit in the argument list;
     * both fill the same fields.
     */
    public DispatchAction(Object target, int index, Object value, int kind) {
        this.kind = kind;
        this.target = target;
        this.index = index;
        this.value = value;
    }
    public DispatchAction(Object target, Object value, int index, int kind) {
        this.kind = kind;
        this.target = target;
        this.value = value;
        this.index = index;
    }

    /**
     * Fixes kind to 4, with the flag state in target and the int state in value.
     */
    public DispatchAction(int index, MutableState state, MutableIntState movesRemaining) {
        kind = 4;
        this.index = index;
        this.target = state;
        this.value = movesRemaining;
    }

    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0: ((Function2<? super Integer, ? super String, ? extends Unit>) target).invoke(index, (String) value);
                return unit;
            // Reads element index from the ArrayList in target and stores it in the MutableState
            // held in value; an out-of-range index throws.
            case 1: ((MutableState<SystemsRepo>) value).setValue((SystemsRepo) ((ArrayList<?>) target).get(index)); return unit;
            // Passes the list element at index to the function, not the index itself.
            case 3: ((Function1<Object, Unit>) target).invoke(((List) value).get(index)); return unit;
            case 4:
                MutableState showTopBar = (MutableState) target;
                // For example, index -1 sets showTopBar to true and leaves the int state
                // untouched, while index 2 sets it to false and stores 2.
                if (index < 0) {
                    showTopBar.setValue(Boolean.TRUE);
                } else {
                    showTopBar.setValue(Boolean.FALSE);
                    ((MutableIntState) value).setIntValue(index);
                }
                return unit;
            case 5:
                I7.C_2.u(((kotlinx.coroutines.CoroutineScope) target), null, null,
                        new StateCollector((PagerState) value, index, null),
                        3);
                return unit;
            default:
                // Only a non-blank entry triggers the call on value; an empty entry or one made
                // only of whitespace is skipped.
                if (!kotlin.text.StringsKt.isBlank(((CharSequence) ((SnapshotStateList<?>) target).get(index)))) {
                    com.google.mediapipe.tasks.components.containers.a_2.s((MutableIntState) value, 1);
                }
                return unit;
        }
    }
}
