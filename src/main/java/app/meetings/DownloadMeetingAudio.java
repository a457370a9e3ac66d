/*
 * Fetches a meeting's audio into the app cache directory and returns that File, or null. A file
 * already larger than 44 bytes is returned before any network call; otherwise the response body is
 * streamed into the file, and the output stream, input stream and response are each passed to
 * closeWithSuppressed with the error caught in their own block. Unlike the other requests here,
 * the result is a plain File or null, never a boxed Result.
 */
package app.meetings;

import android.content.Context;

import app.chart.ArtImageKt;
import app.ui.screens2.ScreenComposables;
import app.text.Oscillator;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import compat.kotlin.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

public final class DownloadMeetingAudio extends SuspendLambda implements Function2 {

    public Object scope;
    public final Context context;
    public final String meetingId;

    public DownloadMeetingAudio(Context context2, String str,
                                 Continuation continuation) {
        super(2, continuation);
        this.context = context2;
        this.meetingId = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        Context context2 = this.context;
        String str = this.meetingId;
        DownloadMeetingAudio
                downloadMeetingAudio = new DownloadMeetingAudio(context2, str, continuation);
        downloadMeetingAudio.scope = obj;
        return downloadMeetingAudio;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DownloadMeetingAudio) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(
                Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object objB;
        Context context2;
        String str;
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        context2 = this.context;
        str = this.meetingId;
        File file = new File(context2.getCacheDir(), Oscillator.concat(new StringBuilder("call-"), str, ".wav"));
        objB = file;
        // A cached file holding more than a bare 44-byte WAV header is reused as is.
        if (file.length() > 44) {
            return objB;
        }
        // A missing file reports length 0 and is fetched; a file of exactly 44 bytes is fetched
        // again, and only 45 bytes or more counts as cached.
        try {
            Y7.B_2 httpResponseG = new Y7.s_2(MeetingApi.httpClient).b(MeetingApi.buildRequest(context2, "/meetings/" + str + "/audio").b()).g();
            Throwable responseError = null;
            try {
                // When d() on the response is false nothing is written and the result becomes
                // null.
                if (!httpResponseG.d()) {
                    objB = null;
                } else {
                    Y7.D_2 responseBody = httpResponseG.W;
                    if (responseBody != null) {
                        InputStream inputStreamL = responseBody.m().inputStream();
                        Throwable inputError = null;
                        try {
                            FileOutputStream outputStream = new FileOutputStream(file);
                            Throwable outputError = null;
                            try {
                                ArtImageKt.copyStream(inputStreamL, outputStream);
                            } catch (Throwable th) {
                                outputError = th;
                                throw th;
                            } finally {
                                ScreenComposables.closeWithSuppressed(outputStream, outputError);
                            }
                        } catch (Throwable th) {
                            inputError = th;
                            // A copy that throws deletes the partial file, so a later call cannot
                            // mistake a truncated download of more than 44 bytes for a cached one.
                            file.delete();
                            throw th;
                        } finally {
                            ScreenComposables.closeWithSuppressed(inputStreamL, inputError);
                        }
                    }
                }
            } catch (Throwable th) {
                // Recording the error lets closeWithSuppressed see it when the response is closed,
                // and rethrowing sends it on to the outer catch.
                responseError = th;
                throw th;
            } finally {
                ScreenComposables.closeWithSuppressed(httpResponseG, responseError);
            }
        } catch (Throwable th) {
            objB = ResultKt.createFailure(th);
        }
        // Every caught throwable, whether from the request, the copy or a close, ends as null here
        // rather than as a failure value.
        if ((objB instanceof Result.Failure)) {
            objB = null;
        }
        return objB;
    }
}
