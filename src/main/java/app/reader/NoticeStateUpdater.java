/*
 * Coroutine body that copies a captured notice into the notice holder only while the library UI
 * state is submitting; create rebuilds it with the same notice, state and holder for a new
 * continuation, and invoke creates it and runs it once.
 */
package app.reader;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import app.dashboard.LibraryUiState;
import global.tar.greatsage.data.SystemNotice;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import compat.kotlin.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class NoticeStateUpdater extends SuspendLambda implements Function2 {
    public final MutableState<SystemNotice> $noticeHolder$delegate;
    public final SystemNotice $notice;
    public final State $state$delegate;

    public NoticeStateUpdater(SystemNotice systemNotice, State state, MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        this.$notice = systemNotice;
        this.$state$delegate = state;
        this.$noticeHolder$delegate = mutableState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new NoticeStateUpdater(this.$notice, this.$state$delegate, this.$noticeHolder$delegate, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((NoticeStateUpdater) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resume result is rethrown here, before any state is read.
        ResultKt.throwOnFailure(obj);
        // When not submitting, the holder keeps its current notice; while submitting, even a null
        // notice is written.
        if (((LibraryUiState) this.$state$delegate.getValue()).submitting) {
            this.$noticeHolder$delegate.setValue(this.$notice);
        }
        return Unit.INSTANCE;
    }
}
