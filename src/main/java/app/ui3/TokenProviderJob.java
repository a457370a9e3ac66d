/*
 * Coroutine body that attaches a token provider to the engine returned by
 * SageTTSManager.INSTANCE.get(). When that engine is non-null, it receives a new ShortcutAction
 * built from the captured Context and the number 26. There is no suspension point, so each run
 * finishes in one step.
 */
package app.ui3;

import android.content.Context;

import app.ui.screens3.ShortcutAction;

import global.tar.greatsage.data.SageTTS;
import global.tar.greatsage.data.SageTTSManager;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import compat.kotlin.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class TokenProviderJob extends SuspendLambda implements Function2 {
    public final Context $context;

    public TokenProviderJob(Context context, Continuation continuation) {
        super(2, continuation);
        this.$context = context;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new TokenProviderJob(this.$context, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((TokenProviderJob) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        SageTTS sageTTSEngine = SageTTSManager.INSTANCE.get();
        // With a null engine the run ends without effect. This job does not try again.
        if (sageTTSEngine != null) {
            // Each run creates a fresh ShortcutAction, always from the Context captured at
            // construction.
            sageTTSEngine.setTokenProvider(new ShortcutAction(this.$context, 26));
        }
        return Unit.INSTANCE;
    }
}
