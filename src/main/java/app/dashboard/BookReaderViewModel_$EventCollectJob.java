package app.dashboard;

import compat.kotlin.SuspendLambda;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The event collector BookReaderViewModel's constructor launches: runs
 * BookReaderJobsKt.collectBookReaderEvents for the view model.
 */
public final class BookReaderViewModel_$EventCollectJob extends SuspendLambda implements Function2 {
    public int label;
    public final BookReaderViewModel viewModel;

    public BookReaderViewModel_$EventCollectJob(BookReaderViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new BookReaderViewModel_$EventCollectJob(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BookReaderViewModel_$EventCollectJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        if (this.label == 0) {
            ResultKt.throwOnFailure(obj);
            this.label = 1;
            Object result = BookReaderJobsKt.collectBookReaderEvents(this.viewModel, this);
            if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return result;
            }
        } else {
            // Resumed after the job suspended: it has finished.
            ResultKt.throwOnFailure(obj);
        }
        return Unit.INSTANCE;
    }
}
