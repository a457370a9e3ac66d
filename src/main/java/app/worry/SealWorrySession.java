/*
 * Posts a seal for one worry session. It builds the path from the captured id, sends an empty JSON
 * object through WorryScheduler.postJson and yields Unit. create copies Context and id into a new
 * instance bound to the scope, and invoke runs it at once. A failure in the request becomes a
 * failure result instead of an exception.
 */
package app.worry;

import android.content.Context;

import org.json.JSONObject;

import kotlinx.coroutines.CoroutineScope;
import compat.kotlin.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;

//
//  Seals a worry session on the server
//
public final class SealWorrySession extends SuspendLambda implements Function2 {
    public Object scope;
    public final Context $context;
    public final long $id;

    public SealWorrySession(Context context, long id, Continuation continuation) {
        super(2, continuation);
        this.$context = context;
        this.$id = id;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SealWorrySession sealWorrySession = new SealWorrySession(this.$context, this.$id, continuation);
        sealWorrySession.scope = obj;
        return sealWorrySession;
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        return ((SealWorrySession) create((CoroutineScope) obj, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object result;
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        Context context = this.$context;
        long id = this.$id;
        try {
            WorryScheduler worryScheduler = WorryScheduler.INSTANCE;
            // For id 7 the path is "/worry/sessions/7/seal". The id is not checked, so 0 or a
            // negative id is sent as it is.
            WorryScheduler.postJson(context, "/worry/sessions/" + id + "/seal", new JSONObject());
            result = Unit.INSTANCE;
        } catch (Throwable failure) {
            result = ResultKt.createFailure(failure);
        }
        return compat.kotlin.Result.box(result);
    }
}
