/*
 * Coroutine body that attaches SageCode to the captured Context. create copies that context into a
 * fresh instance bound to a new continuation. invoke builds such an instance and runs its
 * invokeSuspend directly with Unit. invokeSuspend rethrows a failed result before calling
 * SageCode.INSTANCE.attach.
 */
package app.code.ui;

import android.content.Context;

import global.tar.greatsage.data.code.SageCode;
import kotlin.coroutines.Continuation;
import compat.kotlin.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class AttachSageCode extends SuspendLambda implements Function2 {

    public final Context context;

    public AttachSageCode(Context context, Continuation continuation) {
        // The arity of 2 matches the scope and continuation pair that invoke receives.
        super(2, continuation);
        this.context = context;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new AttachSageCode(this.context, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // scope must be an kotlinx.coroutines.CoroutineScope; any other type fails the cast.
        AttachSageCode attachSageCode = (AttachSageCode) create((kotlinx.coroutines.CoroutineScope) scope, (Continuation) continuation);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        attachSageCode.invokeSuspend(unit);
        // invokeSuspend always returns Unit, so its result can be dropped and Unit returned in its
        // place.
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        SageCode.INSTANCE.attach(this.context);
        return kotlin.Unit.INSTANCE;
    }
}
