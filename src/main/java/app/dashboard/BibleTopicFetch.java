/*
 * Coroutine body that sends one authenticated GET for a topic under /bible/topic/ and returns the
 * response text. The view model supplies the base URL and API key. create builds a fresh instance
 * for each launch, and invoke runs it once with Unit. A successful response yields the body
 * string, or null when there is no body. Any other status becomes an exception carrying the code,
 * and every throwable leaves invokeSuspend unchanged.
 */
package app.dashboard;

import app.text2.Strings;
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

public final class BibleTopicFetch extends SuspendLambda implements Function2 {
    public final /* synthetic */ String $topic;
    public final /* synthetic */ AssistantViewModel this$0;

    public BibleTopicFetch(AssistantViewModel assistantViewModel, String str, Continuation continuation) {
        super(2, continuation);
        this.this$0 = assistantViewModel;
        this.$topic = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new BibleTopicFetch(this.this$0, this.$topic, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BibleTopicFetch) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            ResultKt.throwOnFailure(obj);
            Request.Builder httpRequest = new Request.Builder();
            AssistantViewModel assistantViewModel = this.this$0;
            String str = this.$topic;
            // The topic is appended as given after the fixed path, with no encoding step here, so
            // a topic of "hope" makes the URL end in "/bible/topic/hope".
            httpRequest.url(Strings.appendPath(assistantViewModel.baseUrl, "/bible/topic/").append(str).toString());
            httpRequest.header("Authorization", "Bearer " + assistantViewModel.apiKey);
            httpRequest.get();
            Response response = WaveMath.buildConfig(httpRequest.build());
            // OkHttp counts codes 200 through 299 as successful; outside that range nothing is
            // read from the body.
            if (response.isSuccessful()) {
                ResponseBody body = response.body();
                if (body != null) {
                    // string() reads the whole body into memory at once.
                    return body.string();
                }
                return null;
            }
            // A failed response is closed here only when it has a body, and a 404 then surfaces as
            // an exception whose message is "HTTP 404".
            if (response.body() != null) response.close();
            throw new Exception("HTTP " + response.code());
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // Rethrows checked exceptions unchanged, as Kotlin does.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
