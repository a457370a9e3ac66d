package app.ui3;

import android.content.Context;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import compat.kotlin.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Used by the root's screen body (GreatSageAppContent), which runs it once (LaunchedEffect keyed on Unit,
 * rebuilt only for another context) with the app context. It is the root's one-time hookup of the app-level
 * feedback bus, as the root's source form does it (GreatSageApp.kt: LaunchedEffect(Unit) {
 * DioramaUpdateScope(appContext) }): SageFeedbackBus gets the context.
 */
public final class BubbleState extends SuspendLambda implements Function2 {
    public final Context $context;

    public BubbleState(Context context, Continuation continuation) {
        super(2, continuation);
        this.$context = context;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new BubbleState(this.$context, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BubbleState) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        DioramaUpdateScopeKt.DioramaUpdateScope(this.$context);
        return Unit.INSTANCE;
    }
}
