/*
 * Coroutine body that, when the mode in $modeState is anything but Category.Voice and the view
 * model's current VoiceState2 has a routeId beginning with "bible:", writes a changed copy of that
 * state back. create binds the captured view model and mode state to a new continuation. invoke
 * builds such a copy and runs invokeSuspend on it at once. The body has no suspension point, so
 * each run finishes in one step.
 */
package app.ui3;

import androidx.compose.runtime.MutableState;

import app.dashboard.BookReaderViewModel;
import app.dashboard.VoiceState2;
import app.navigation.Category;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import compat.kotlin.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

public final class BibleTextResetJob extends SuspendLambda implements Function2 {
    public final MutableState<Category> $modeState;
    public final BookReaderViewModel $viewModel;

    public BibleTextResetJob(BookReaderViewModel bookReaderViewModel, MutableState<Category> mutableState, Continuation continuation) {
        super(2, continuation);
        this.$viewModel = bookReaderViewModel;
        this.$modeState = mutableState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each run gets its own instance. The first argument is not stored.
        return new BibleTextResetJob(this.$viewModel, this.$modeState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BibleTextResetJob) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure. Otherwise the incoming Unit is
        // ignored.
        ResultKt.throwOnFailure(obj);
        if (this.$modeState.getValue() != Category.Voice) {
            L7.U_2 stateFlowImpl = this.$viewModel.state;
            String str = ((VoiceState2) stateFlowImpl.getValue()).routeId;
            // The prefix test is case-sensitive (ignoreCase is false). A null routeId or "book:3"
            // leaves the state untouched, while "bible:john" leads to the rewrite.
            if (str != null && StringsKt.startsWith(str, "bible:", false)) {
                // Every explicit argument is null, 0 or false. The final mask passed to
                // copy$default decides which fields keep their current values.
                stateFlowImpl.k(null, VoiceState2.copy$default((VoiceState2) stateFlowImpl.getValue(), null, null, null, null, null, 0L, 0L, null, null, null, false, 0, null, null, null, null, null, null, false, false, null, 9437183));
            }
        }
        return Unit.INSTANCE;
    }
}
