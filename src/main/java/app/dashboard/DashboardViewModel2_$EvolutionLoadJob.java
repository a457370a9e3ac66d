package app.dashboard;

import compat.kotlin.SuspendLambda;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The load DashboardViewModel2.refresh launches: runs EvolutionLoadKt.loadEvolution for the view
 * model.
 */
public final class DashboardViewModel2_$EvolutionLoadJob extends SuspendLambda implements Function2 {
    public int label;
    public final DashboardViewModel2 viewModel;

    public DashboardViewModel2_$EvolutionLoadJob(DashboardViewModel2 viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new DashboardViewModel2_$EvolutionLoadJob(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DashboardViewModel2_$EvolutionLoadJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        if (this.label == 0) {
            ResultKt.throwOnFailure(obj);
            this.label = 1;
            Object result = EvolutionLoadKt.loadEvolution(this.viewModel, this);
            if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return result;
            }
        } else {
            // Resumed after the load suspended: it has finished.
            ResultKt.throwOnFailure(obj);
        }
        return Unit.INSTANCE;
    }
}
