/*
 * Moves a finished study reply into the chat. When the Bible study state holds a non-blank reply,
 * it is appended as a "sage" message to the message list, and an updated copy of the view model
 * state is written back. invoke creates a fresh instance, runs the body once and returns Unit
 * whatever invokeSuspend gives; the body never suspends.
 */
package app.ui.screens3;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import app.dashboard.AssistantViewModel;
import app.dashboard.BibleStudyUiState;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import compat.kotlin.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import java.util.List;

public final class SageMessageCoroutine extends SuspendLambda implements Function2 {
    public final MutableState $messages$delegate;
    public final State $state$delegate;
    public final AssistantViewModel $viewModel;

    public SageMessageCoroutine(AssistantViewModel $viewModel, State $state$delegate, MutableState $messages$delegate, Continuation continuation) {
        super(2, continuation);
        this.$viewModel = $viewModel;
        this.$state$delegate = $state$delegate;
        this.$messages$delegate = $messages$delegate;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        return new SageMessageCoroutine(this.$viewModel, this.$state$delegate, this.$messages$delegate, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        SageMessageCoroutine coroutine = (SageMessageCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        List prompts = VerseStudyScreenKt.getStudyPrompts();
        String reply = ((BibleStudyUiState) this.$state$delegate.getValue()).studyReply;
        // A null, empty or whitespace-only reply adds no message and leaves the view model state
        // untouched.
        if (reply != null && !kotlin.text.StringsKt.isBlank(reply)) {
            MutableState messages = this.$messages$delegate;
            // plus builds a new list rather than changing the old one, so the MutableState
            // receives a different value and its readers see the added message.
            messages.setValue(kotlin.collections.CollectionsKt.plus((List) messages.getValue(), new StudyChatMessage("sage", reply)));
            // The new state comes from the value read at this moment through the L7.U_2 wrapper
            // around the view model's flow. Mask 247 selects which fields keep their current
            // values in the copy.
            L7.U_2 state = new L7.U_2((kotlinx.coroutines.flow.MutableStateFlow) this.$viewModel.getState());
            state.k(null, BibleStudyUiState.copy((BibleStudyUiState) state.getValue(), null, null, null, null, false, false, false, null, 247));
        }
        return Unit.INSTANCE;
    }
}
