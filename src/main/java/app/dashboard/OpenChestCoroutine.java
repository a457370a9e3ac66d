/*
 * Coroutine body that asks the server to open a chest for a given day and source. It builds a JSON
 * object from the two captured strings, serializes it, and POSTs it to /system/chest/open through
 * SystemViewModel.postJson. postJson's result is returned unchanged.
 */
package app.dashboard;

import kotlinx.serialization.json.JsonObjectBuilder;
import app.ui.PartnerPanelContent;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import compat.kotlin.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class OpenChestCoroutine extends SuspendLambda implements Function2 {
    /**
     * Captured at construction, and carried into each new instance by create.
     */
    public final String $day;
    public final String $source;
    public final SystemViewModel this$0;

    public OpenChestCoroutine(SystemViewModel systemViewModel, String day, String source, Continuation continuation) {
        super(2, continuation);
        this.this$0 = systemViewModel;
        this.$day = day;
        this.$source = source;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Each start copies the view model and both captured strings into a fresh instance.
        return new OpenChestCoroutine(this.this$0, this.$day, this.$source, completion);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((OpenChestCoroutine) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        JsonObjectBuilder payload = new JsonObjectBuilder();
        // The two strings go in under the keys day and source; build().toString() then turns the
        // object into the request body text.
        PartnerPanelContent.putString("day", this.$day, payload);
        PartnerPanelContent.putString("source", this.$source, payload);
        String rBody = payload.build().toString();
        SystemViewModel systemViewModel = this.this$0;
        return systemViewModel.postJson("/system/chest/open", rBody);
    }
}
