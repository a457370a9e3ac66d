/*
 * Suspend lambda that resets a coding editor when the given exercise is of type write_function. It
 * puts the starting code into the code state and clears the result, error and running states. For
 * any other exercise type it leaves all four states untouched. Each invoke runs straight through
 * without suspending.
 */
package app.ui.screens3;

import androidx.compose.runtime.MutableState;

import app.dashboard.CodingExerciseUi;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import compat.kotlin.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class WriteFunctionCoroutine extends SuspendLambda implements Function2 {
    public final CodingExerciseUi exercise;
    public final MutableState codeState;
    public final MutableState resultState;
    public final MutableState errorState;
    public final MutableState runningState;

    /**
     * The four MutableStates are kept as passed in, and create hands the same references to each
     * new instance.
     */
    public WriteFunctionCoroutine(CodingExerciseUi codingExerciseUi, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, Continuation continuation) {
        super(2, continuation);
        this.exercise = codingExerciseUi;
        this.codeState = mutableState;
        this.resultState = mutableState2;
        this.errorState = mutableState3;
        this.runningState = mutableState4;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object value, Continuation continuation) {
        return new WriteFunctionCoroutine(this.exercise, this.codeState, this.resultState, this.errorState, this.runningState, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object continuation) {
        return ((WriteFunctionCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        CodingExerciseUi codingExerciseUi = this.exercise;
        // only write_function exercises get the editor reset
        if (codingExerciseUi.type.equals("write_function")) {
            String str = codingExerciseUi.codeTemplate;
            // The starting code comes from codeTemplate if set, otherwise from starterCode,
            // otherwise from a fixed placeholder program. For example, a null template with
            // starter code "x = 1" gives "x = 1", and if both are null the editor gets the
            // placeholder.
            if (str == null && (str = codingExerciseUi.starterCode) == null) {
                str = "# finish the code\nprint()";
            }
            androidx.compose.foundation.shape.RoundedCornerShape shape = CodingSessionKt.getEdgePadding();
            // Result and error are set to null and running to false, so after this call the editor
            // holds the new starting code with no leftover output and is not marked as running.
            this.codeState.setValue(str);
            this.resultState.setValue(null);
            this.errorState.setValue(null);
            this.runningState.setValue(Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }
}
