/*
 * Fetches the worry settings once, parses them into a WorryState, saves that state through
 * WorryScheduler and returns it boxed as a Result. create copies the captured Context into a fresh
 * instance bound to the coroutine scope, and invoke builds and runs that instance at once. Any
 * throwable along the way becomes a failure value instead of escaping.
 */
package app.worry;

import android.content.Context;

import kotlinx.coroutines.CoroutineScope;
import compat.kotlin.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;

//
//  Loads the worry settings from the server and stores them
//
public final class LoadWorryState extends SuspendLambda implements Function2 {
    public Object scope;
    public final Context $context;

    public LoadWorryState(Context context, Continuation continuation) {
        super(2, continuation);
        this.$context = context;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        LoadWorryState loadWorryState = new LoadWorryState(this.$context, continuation);
        loadWorryState.scope = obj;
        return loadWorryState;
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        return ((LoadWorryState) create((CoroutineScope) obj, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object result;
        // A failed value handed in on resume is rethrown before any network work starts.
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        Context context = this.$context;
        try {
            WorryScheduler worryScheduler = WorryScheduler.INSTANCE;
            WorryState worryState = WorryScheduler.parseSettings(WorryScheduler.executeRequest(WorryScheduler.buildRequest(context, "/worry").build()));
            result = worryState;
            // Saving runs only after parsing succeeds, so a bad reply leaves the stored settings
            // untouched. A save that throws still replaces the already set result with a failure
            // in the catch below.
            worryScheduler.saveSettings(context, worryState);
        } catch (Throwable failure) {
            result = ResultKt.createFailure(failure);
        }
        return compat.kotlin.Result.box(result);
    }
}
