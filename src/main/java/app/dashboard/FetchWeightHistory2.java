/*
 * Coroutine body that downloads the last 30 days of weight history for a NutritionViewModel and
 * returns the response text. It sends an authenticated GET built from the view model's baseUrl and
 * authToken through WaveMath.buildConfig. A non-2xx status closes the response and throws an
 * exception carrying the code. A 2xx response with no body yields null.
 */
package app.dashboard;

import app.ui.components3.WaveMath;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import compat.kotlin.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class FetchWeightHistory2 extends SuspendLambda implements Function2 {
    public final NutritionViewModel this$0;

    public FetchWeightHistory2(NutritionViewModel nutritionViewModel, Continuation continuation) {
        super(2, continuation);
        this.this$0 = nutritionViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return new FetchWeightHistory2(this.this$0, completion);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((FetchWeightHistory2) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            String sb;
            ResultKt.throwOnFailure(result);
            // days=30 fixes the window. The token is not checked here, so the request is sent
            // whatever its value.
            sb = this.this$0.baseUrl + "/health/weight?days=30";
            Request request = new Request.Builder().url(sb).header("Authorization", "Bearer " + this.this$0.authToken).get().build();
            Response response = WaveMath.buildConfig(request);
            // Any status outside 200 to 299 closes the response and throws; a 401, for example,
            // becomes Exception("HTTP 401").
            if (!response.isSuccessful()) {
                response.close();
                throw new Exception("HTTP " + response.code());
            }
            ResponseBody body = response.body();
            // The whole body is read into one String; a missing body gives null instead.
            return body != null ? body.string() : null;
        } catch (Throwable t) {
            // Rethrows the original throwable, including the HTTP exception above, without
            // wrapping it.
            throw rethrow(t);
        }
    }

    // Rethrows any throwable, checked or not, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
