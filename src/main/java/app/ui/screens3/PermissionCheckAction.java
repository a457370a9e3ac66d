/*
 * Action for a coding exercise that does one of two things, depending on the Boolean in checked.
 * When checked is true, it moves the session on through CodingSessionKt.advance with the check UI
 * and most of the captured states. When checked is false, it records the current answer through
 * CodingSessionKt.recordAnswer. checked must hold a non-null Boolean, or unboxing fails.
 */
package app.ui.screens3;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import collections.CollectionUtils;
import app.dashboard.CodingCheckUi;
import app.dashboard.CodingExerciseUi;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class PermissionCheckAction implements Function0 {
    /**
     * Read only on the advance path.
     */
    public final CodingCheckUi checkUi;
    /**
     * Read only on the record path, for its id and correct tokens.
     */
    public final CodingExerciseUi exercise;
    public final MutableState checked;
    public final Context context;
    public final MutableState state1;
    /**
     * Holds the List of tokens the user has arranged; both paths pass it on or read it.
     */
    public final MutableState tokens;
    public final MutableState state2;
    public final MutableState state3;
    public final MutableState state4;
    public final MutableState state5;
    public final MutableState state6;
    public final MutableState state7;
    public final MutableState state8;
    /**
     * Passed only to recordAnswer.
     */
    public final MutableState state9;

    public PermissionCheckAction(CodingCheckUi codingCheckUi, CodingExerciseUi codingExerciseUi, MutableState mutableState, Context context, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, MutableState mutableState6, MutableState mutableState7, MutableState mutableState8, MutableState mutableState9, MutableState mutableState10, MutableState mutableState11) {
        this.checkUi = codingCheckUi;
        this.exercise = codingExerciseUi;
        this.checked = mutableState;
        this.context = context;
        this.state1 = mutableState2;
        this.tokens = mutableState3;
        this.state2 = mutableState4;
        this.state3 = mutableState5;
        this.state4 = mutableState6;
        this.state5 = mutableState7;
        this.state6 = mutableState8;
        this.state7 = mutableState9;
        this.state8 = mutableState10;
        this.state9 = mutableState11;
    }

    @Override
    public final Object invoke() {
        MutableState mutableState = this.checked;
        MutableState mutableState2 = this.tokens;
        Context context = this.context;
        MutableState mutableState3 = this.state9;
        if (((Boolean) mutableState.getValue()).booleanValue()) {
            MutableState mutableState4 = this.state2;
            MutableState mutableState5 = this.state7;
            MutableState mutableState6 = this.state8;
            CodingCheckUi codingCheckUi = this.checkUi;
            CodingSessionKt.advance(context, this.state1, mutableState, mutableState2, mutableState4, this.state3, this.state4, this.state5, this.state6, mutableState5, mutableState6, codingCheckUi);
        } else {
            CodingExerciseUi codingExerciseUi = this.exercise;
            String str = codingExerciseUi.id;
            // Tokens are joined with "|" and the other options are left at their defaults, so
            // ["a", "b"] becomes "a|b".
            String joined = CollectionUtils.joinToString((List) mutableState2.getValue(), "|", null, null, null, 62);
            // List equality compares elements in order, so ["b", "a"] does not match ["a", "b"].
            boolean tokensMatch = Intrinsics.areEqual((List) mutableState2.getValue(), codingExerciseUi.correctTokens);
            CodingSessionKt.recordAnswer(context, mutableState3, mutableState, str, joined, tokensMatch);
        }
        return Unit.INSTANCE;
    }
}
