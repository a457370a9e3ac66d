/*
 * Runs one of two click actions, chosen by the constructor used. The String/CodingExerciseUi
 * constructor sets variant 0 and the FocusManager/Function2 constructor sets variant 1, and each
 * stores its arguments in the same shared fields with different meanings. Variant 0 writes the
 * payload string into a state, then hands the context, both other states, the exercise id, the
 * string and the flag to CodingSessionKt.recordAnswer. Variant 1 drops focus, flips the two flag
 * states and passes the trimmed text with the list to the callback.
 */
package app.ui.screens3;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import app.dashboard.CodingExerciseUi;
import androidx.compose.ui.focus.FocusManager;
import text.search.StringUtils;

public final class ActionLambda implements Function0 {
    // 0: record a coding check, 1: submit the typed message
    public final int actionVariant;
    /**
     * Holds the answer string in variant 0 and the FocusManager in variant 1; each branch casts it
     * back to the type its own constructor stored.
     */
    public final Object payload;
    public final Object callback;
    public final boolean enabled;
    public final MutableState isSubmitting;
    public final Object context;
    public final MutableState inputState;
    public final MutableState textState;

    public ActionLambda(String str, CodingExerciseUi codingExerciseUi, boolean z, MutableState mutableState, Context context, MutableState mutableState2, MutableState mutableState3) {
        this.actionVariant = 0;
        this.payload = str;
        this.callback = codingExerciseUi;
        this.enabled = z;
        this.isSubmitting = mutableState;
        this.context = context;
        this.inputState = mutableState2;
        this.textState = mutableState3;
    }

    public ActionLambda(boolean z, FocusManager navigationController, Function2 function2, ArrayList arrayList, MutableState mutableState, MutableState mutableState2, MutableState mutableState3) {
        this.actionVariant = 1;
        this.enabled = z;
        this.payload = navigationController;
        this.callback = function2;
        this.context = arrayList;
        this.isSubmitting = mutableState;
        this.inputState = mutableState2;
        this.textState = mutableState3;
    }

    @Override
    public final Object invoke() {
        switch (this.actionVariant) {
            case 0:
                this.isSubmitting.setValue((String) this.payload);
                CodingSessionKt.recordAnswer((Context) this.context, this.inputState, this.textState, ((CodingExerciseUi) this.callback).id, (String) this.payload, this.enabled);
                return Unit.INSTANCE;
            default:
                // When the flag is false, the whole submit is skipped and no state changes.
                if (this.enabled) {
                    ((FocusManager) this.payload).clearFocus(false);
                    Boolean boolTrue = Boolean.TRUE;
                    this.isSubmitting.setValue(boolTrue);
                    this.inputState.setValue(Boolean.FALSE);
                    String trimmed = StringUtils.trim((String) this.textState.getValue()).toString();
                    ArrayList list = (ArrayList) this.context;
                    ((Function2) this.callback).invoke(trimmed, list);
                }
                return Unit.INSTANCE;
        }
    }
}
