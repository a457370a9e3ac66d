/*
 * Coroutine body that uploads one meal photo for scanning and returns the HTTP status code
 * together with the response text. The image bytes are Base64-encoded into a JPEG data URL and
 * placed in a JSON object under "image". That object is POSTed with a Bearer token to
 * /health/meal-scan on the NutritionViewModel's baseUrl. A new OkHttpClient is built for each
 * call, with 60 seconds passed to a_2.e. ScreenComposables.closeWithSuppressed receives the
 * response on both the success path and the read-failure path. The result is a Pair of the status
 * code and the body.
 */
package app.dashboard;

import android.util.Base64;
import kotlinx.serialization.json.JsonObjectBuilder;
import app.text2.Strings;
import app.ui.PartnerPanelContent;
import app.ui.screens2.ScreenComposables;
import com.google.mediapipe.tasks.components.containers.a_2;
import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import compat.kotlin.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import java.util.concurrent.TimeUnit;

public final class MealScanCoroutine extends SuspendLambda implements Function2 {
    /**
     * Raw image bytes as given; they are encoded but never changed.
     */
    public final byte[] $imageBytes;
    public final NutritionViewModel this$0;

    public MealScanCoroutine(byte[] bArr, NutritionViewModel nutritionViewModel, Continuation continuation) {
        super(2, continuation);
        this.$imageBytes = bArr;
        this.this$0 = nutritionViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return new MealScanCoroutine(this.$imageBytes, this.this$0, completion);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((MealScanCoroutine) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            String dataUrl;
            ResultKt.throwOnFailure(result);
            // Flag 2 is Base64.NO_WRAP, so the encoded text contains no line breaks inside the
            // data URL.
            dataUrl = Strings.concat2("data:image/jpeg;base64,", Base64.encodeToString(this.$imageBytes, 2));
            JsonObjectBuilder payload = new JsonObjectBuilder();
            PartnerPanelContent.putString("image", dataUrl, payload);
            String rBody = payload.build().toString();
            Request.Builder requestBuilder = new Request.Builder();
            // The token is sent only as the Bearer header.
            String str = this.this$0.baseUrl + "/health/meal-scan";
            requestBuilder.url(str);
            a_2.t("Bearer ", this.this$0.authToken, requestBuilder, "Authorization");
            Request request = a_2.f("application/json", RequestBody.Companion, rBody, requestBuilder, "POST");
            OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
            // A new client is created for every scan. execute blocks the current thread until a
            // response arrives or the call fails.
            Response response = a_2.e(clientBuilder, 60L, TimeUnit.SECONDS, clientBuilder).newCall(request).execute();
            Pair pair;
            try {
                // The status is captured whatever its value, so a server error reaches the caller
                // as, for example, (500, body) rather than as an exception.
                Integer code = new Integer(response.code());
                ResponseBody body = response.body();
                // A missing body becomes "", so the second element of the pair is never null.
                pair = new Pair(code, body != null ? body.string() : "");
            } catch (Throwable th) {
                // On a read failure the response is handed over together with the throwable, and
                // the throwable is then rethrown.
                ScreenComposables.closeWithSuppressed(response, th);
                throw th;
            }
            // The success path uses the same helper with no pending throwable.
            ScreenComposables.closeWithSuppressed(response, null);
            return pair;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    // Rethrows any throwable, checked or not, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
