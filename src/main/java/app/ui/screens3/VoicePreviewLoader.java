/*
 * Coroutine body that returns a locally cached voice preview file, downloading it only when the
 * cache holds nothing. create builds a fresh instance with the same context, voice, language and
 * speed and records the scope. invoke does that and runs invokeSuspend at once. invokeSuspend
 * derives the cache file name from the voice, the language and the speed formatted to two
 * decimals, then returns the file if it is non-empty. Otherwise it makes a blocking GET and writes
 * the body there. The result is the File on success and null for an unsuccessful response or any
 * thrown error.
 */
package app.ui.screens3;

import android.content.Context;

import java.io.File;
import java.util.Arrays;

public final class VoicePreviewLoader extends compat.kotlin.SuspendLambda implements kotlin.jvm.functions.Function2 {
    /**
     * Set by create and not read by invokeSuspend.
     */
    public Object scope;
    public final Context context;
    public final String voice;
    public final String lang;
    public final float speed;

    public VoicePreviewLoader(Context context, String voice, String lang, float speed, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.context = context;
        this.voice = voice;
        this.lang = lang;
        this.speed = speed;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object o, kotlin.coroutines.Continuation continuation) {
        VoicePreviewLoader loader = new VoicePreviewLoader(context, voice, lang, speed, continuation);
        loader.scope = o;
        return loader;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        return ((VoicePreviewLoader) create(o, (kotlin.coroutines.Continuation) o1)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        // Rethrows if the coroutine was resumed with a failure; there are no suspension points, so
        // this check runs once at the start.
        kotlin.ResultKt.throwOnFailure(o);
        File cacheDir = context.getCacheDir();
        Object[] formatArgs = new Object[1];
        formatArgs[0] = new Float(speed);
        // Uses the default locale, so a speed of 1.25 becomes "1.25" in the name, while the query
        // below sends the raw float, such as 1.25 or 1.0 rather than "1.00".
        String speedText = String.format("%.2f", Arrays.copyOf(formatArgs, 1));
        StringBuilder prefix = new StringBuilder("voice-").append(voice).append("-");
        String fileName = com.google.mediapipe.tasks.components.containers.a_2.p(prefix.toString(), lang, "-", speedText, ".mp3");
        File file = new File(cacheDir, fileName);
        // A non-empty cached preview is reused without downloading it again.
        if (file.length() > 0L) {
            return file;
        }
        Object result = file;
        try {
            okhttp3.OkHttpClient client = SageApi.INSTANCE.getClient();
            okhttp3.Request.Builder request = SageApi.INSTANCE.newRequest(context,
                    "/voice/preview?voice=" + voice + "&lang=" + lang + "&speed=" + speed);
            request.get();
            // execute runs the request synchronously on the current thread.
            okhttp3.Response response = client.newCall(request.build()).execute();
            try {
                // An unsuccessful status yields null and leaves the file unwritten.
                if (!response.isSuccessful()) {
                    result = null;
                } else {
                    okhttp3.ResponseBody body = response.body();
                    // A null body throws here, and the outer catch turns that into a null result.
                    kotlin.jvm.internal.Intrinsics.checkNotNull(body);
                    // The whole body is read into memory and overwrites the cache file, so the
                    // next call returns it without a request.
                    kotlin.io.FilesKt.writeBytes(file, body.bytes());
                }
            } catch (Throwable e) {
                app.ui.screens2.ScreenComposables.closeWithSuppressed(response, e);
                throw e;
            }
            app.ui.screens2.ScreenComposables.closeWithSuppressed(response, null);
        } catch (Throwable e) {
            // Any Throwable from building, executing or writing, including cancellation, becomes a
            // failure result.
            result = kotlin.ResultKt.createFailure(e);
        }
        // Only a failure is mapped to null; otherwise the value is the file or the null set for an
        // unsuccessful response.
        return !(result instanceof kotlin.Result.Failure) ? result : null;
    }
}
