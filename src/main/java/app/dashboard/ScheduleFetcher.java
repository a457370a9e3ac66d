/*
 * Coroutine body that fetches the schedule for a FocusViewModel. It sends a GET to the owner's
 * baseUrl plus /schedule with a Bearer header from the owner's authToken and returns the response
 * body as text. Both owner fields are read when the body runs, not when the object is built.
 */
package app.dashboard;

import app.ui.components3.WaveMath;
import app.anim.Lerp;
import okhttp3.ResponseBody;
import okhttp3.Response;

public final class ScheduleFetcher extends compat.kotlin.SuspendLambda implements kotlin.jvm.functions.Function2 {
    public final FocusViewModel owner;

    public ScheduleFetcher(FocusViewModel focusViewModel, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.owner = focusViewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new ScheduleFetcher(this.owner, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a fresh instance through create and runs it with Unit as the start
        // value.
        return ((ScheduleFetcher) create(obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            // A failure passed in as the resume value is rethrown here before any request is made.
            kotlin.ResultKt.throwOnFailure(obj);

            String url = Lerp.concatStrings(this.owner.baseUrl, "/schedule", "");
            okhttp3.Request.Builder httpClientBuilder = new okhttp3.Request.Builder();
            httpClientBuilder.url(url);
            httpClientBuilder.header("Authorization", "Bearer " + this.owner.authToken);
            httpClientBuilder.get();
            Response response = WaveMath.buildConfig(httpClientBuilder.build());

            // A success with no body returns null; any other status closes the response and throws
            // "HTTP " plus the code.
            if (response.isSuccessful()) {
                ResponseBody responseBody = response.body();
                return responseBody != null ? responseBody.string() : null;
            }
            response.close();
            throw new Exception("HTTP " + response.code());
        } catch (Throwable thrown) {
            // Every failure, including the HTTP one above, leaves unchanged and unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
