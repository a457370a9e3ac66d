/*
 * Suspending task that sends a text prompt to a remote endpoint and reduces the outcome to a
 * Boolean. create copies context and prompt into a new instance and stores the coroutine argument
 * in L$0, and invoke runs that copy's invokeSuspend. invokeSuspend reads the device token, sends a
 * request carrying the URL-encoded prompt and a bearer header, and returns response.d() as a
 * Boolean. A missing token or any thrown error yields FALSE instead.
 */
package app.ui.components3;

import android.content.Context;

import app.auth.AuthStore;
import app.ui.screens2.ScreenComposables;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.Result.Failure;
import kotlin.coroutines.Continuation;
import compat.kotlin.SuspendLambda;
import kotlin.jvm.functions.Function2;

import java.net.URLEncoder;

public final class PixelFetcher extends SuspendLambda implements Function2 {
    public Object L$0;
    public final Context context;
    public final String prompt;

    public PixelFetcher(Context context, String prompt, Continuation continuation) {
        super(2, continuation);
        this.context = context;
        this.prompt = prompt;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        PixelFetcher pixelFetcher = new PixelFetcher(this.context, this.prompt, continuation);
        pixelFetcher.L$0 = value;
        return pixelFetcher;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((PixelFetcher) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object succeeded;
        ResultKt.throwOnFailure(result);
        AuthStore authStore = AuthStore.INSTANCE;
        Context context = this.context;
        authStore.getClass();
        String deviceToken = AuthStore.getDeviceToken(context);
        // Without a token, no request is sent at all.
        if (deviceToken == null) {
            return Boolean.FALSE;
        }
        String prompt = this.prompt;
        try {
            Y7.s_2 httpClient = NetworkState.httpClient;
            Y7.u_2 requestBuilder = new Y7.u_2();
            // UTF-8 URL encoding turns a prompt such as "a b&c" into "a+b%26c", so the whole
            // prompt stays one query value.
            requestBuilder.i("https://api.service.example/pixel?prompt=" + URLEncoder.encode(prompt, "UTF-8"));
            requestBuilder.f("Authorization", "Bearer " + deviceToken);
            requestBuilder.e();
            Y7.B_2 response = httpClient.b(requestBuilder.b()).g();
            try {
                succeeded = Boolean.valueOf(response.d());
            } catch (Throwable error) {
                // If d() throws, the response is passed to closeWithSuppressed together with that
                // error, and the error is rethrown to the outer catch.
                try {
                    throw error;
                } finally {
                    ScreenComposables.closeWithSuppressed(response, error);
                }
            }
            ScreenComposables.closeWithSuppressed(response, null);
        } catch (Throwable failure) {
            // Any Throwable from building, sending, reading or the success-path close ends up here
            // and is then mapped to FALSE below.
            succeeded = ResultKt.createFailure(failure);
        }
        if (succeeded instanceof Failure) {
            succeeded = Boolean.FALSE;
        }
        return succeeded;
    }
}
