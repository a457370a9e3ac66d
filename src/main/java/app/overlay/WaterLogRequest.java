/*
 * Runs as a coroutine body that builds a POST from the endpoint, a bearer value made from the
 * token and a JSON body, sends it through the shared OverlayController.httpClient and reads the
 * outcome from the response. The response is closed on both the success and the failure path. Any
 * Exception raised while building, sending or reading becomes false instead of propagating.
 */
package app.overlay;

/** Posts a water intake amount to the backend; yields whether the request succeeded. */
public final class WaterLogRequest extends compat.kotlin.SuspendLambda implements kotlin.jvm.functions.Function2 {
    public final String token;
    public final int amountMl;

    public WaterLogRequest(String token, int amountMl, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.token = token;
        this.amountMl = amountMl;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new WaterLogRequest(token, amountMl, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((WaterLogRequest) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object objResult) {
        // Sits outside the try, so a failed incoming result propagates instead of becoming false.
        kotlin.ResultKt.throwOnFailure(objResult);
        boolean success;
        try {
            Y7.u_2 builder = new Y7.u_2();
            builder.i("https://backend.example/health/water");
            // A null token makes concat throw a NullPointerException, which the outer catch turns
            // into false.
            builder.f("Authorization", "Bearer ".concat(token));
            // amountMl is an int, so plain concatenation yields valid JSON; for example, 250 gives
            // {"amountMl":250}.
            String body = "{\"amountMl\":" + amountMl + "}";
            builder.g("POST", Y7.y_2.b(body, a4.f_2.P("application/json")));
            Y7.B_2 response = OverlayController.httpClient.b(builder.b()).g();
            try {
                success = response.d();
            } catch (Throwable th) {
                // Close the response, keeping the original failure.
                app.ui.screens2.ScreenComposables.closeWithSuppressed(response, th);
                throw th;
            }
            // On the normal path the response is closed with no pending failure.
            app.ui.screens2.ScreenComposables.closeWithSuppressed(response, null);
        } catch (Exception e) {
            success = false;
        }
        return success;
    }
}
