package app.dashboard;

import compat.kotlin.SuspendLambda;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

/**
 * The expense list's "retry" of one unsynced expense: asks the server to sync it (SyncExpensesCall,
 * on the IO dispatcher), then reloads the current month. A failure is ignored and skips the reload.
 * Lost from the first commit; written from its caller (the ledger's retry callback, launched in the
 * view model's scope). Kept in pending/ beside ExpenseViewModel, which it needs.
 */
public final class ExpenseSyncRetry extends SuspendLambda implements Function2 {
    public int label;
    public final ExpenseViewModel viewModel;
    public final String expenseId;

    public ExpenseSyncRetry(ExpenseViewModel viewModel, String expenseId, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.expenseId = expenseId;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ExpenseSyncRetry) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ExpenseSyncRetry(viewModel, expenseId, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        if (label != 0 && label != 1) {
            throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        try {
            if (label == 0) {
                ResultKt.throwOnFailure(result);
                label = 1;
                if (BuildersKt.withContext(Dispatchers.getIO(), new SyncExpensesCall(viewModel, expenseId, null), this) == suspended) {
                    return suspended;
                }
            } else {
                ResultKt.throwOnFailure(result);
            }
            viewModel.reload(true);
        } catch (Exception e) {
            // Best effort: the row keeps its retry link.
        }
        return Unit.INSTANCE;
    }
}
