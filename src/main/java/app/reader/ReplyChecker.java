/*
 * Coroutine body that reacts to a reply while the UI state is submitting. An error only clears the
 * view model's error. A new notice or any reply lines set dismissed, reset the view model state
 * and clear the error.
 */
package app.reader;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import app.dashboard.LibraryUiState;
import app.dashboard.LibraryViewModel;
import global.tar.greatsage.data.SystemNotice;
import java.util.List;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import compat.kotlin.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ReplyChecker extends SuspendLambda implements Function2 {
    public final MutableState<Boolean> $dismissed$delegate;
    public final MutableState<SystemNotice> $noticeHolder$delegate;
    public final String $replyError;
    public final List<Line> $replyLines;
    public final SystemNotice $replyNotice;
    public final State $state$delegate;
    public final LibraryViewModel $viewModel;

    public ReplyChecker(String str, LibraryViewModel libraryViewModel, SystemNotice systemNotice, List<Line> list, State state, MutableState mutableState, MutableState mutableState2, Continuation continuation) {
        super(2, continuation);
        this.$replyError = str;
        this.$viewModel = libraryViewModel;
        this.$replyNotice = systemNotice;
        this.$replyLines = list;
        this.$state$delegate = state;
        this.$noticeHolder$delegate = mutableState;
        this.$dismissed$delegate = mutableState2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ReplyChecker(this.$replyError, this.$viewModel, this.$replyNotice, this.$replyLines, this.$state$delegate, this.$noticeHolder$delegate, this.$dismissed$delegate, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ReplyChecker) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);

        // Outside submission nothing is touched, not even the error.
        if (!((LibraryUiState) this.$state$delegate.getValue()).submitting) {
            return Unit.INSTANCE;
        }

        // An error takes precedence over notice and lines, and it does not dismiss.
        if (this.$replyError != null) {
            this.$viewModel.clearError();
            return Unit.INSTANCE;
        }

        SystemNotice systemNotice = this.$replyNotice;
        // Continues when the notice is non-null and differs from the holder's, or when there is no
        // notice and at least one line. E.g. a notice equal to the held one returns even with
        // lines, and no notice with no lines also returns.
        if (!(systemNotice != null && !systemNotice.equals(this.$noticeHolder$delegate.getValue())) &&
                ((this.$replyLines.isEmpty()) || (systemNotice != null))) {
            return Unit.INSTANCE;
        }

        // Dismissal is flagged before resetState and clearError run.
        this.$dismissed$delegate.setValue(Boolean.TRUE);
        this.$viewModel.resetState();

        this.$viewModel.clearError();

        return Unit.INSTANCE;
    }
}
