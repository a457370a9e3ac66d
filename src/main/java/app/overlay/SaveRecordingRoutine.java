/*
 * Coroutine body that stores one dictation recording in the queue directory. The audio bytes go to
 * a .wav file and the app name to a .app file, both named by StringFormat.fileName from the same
 * millisecond timestamp. invoke builds a new copy through create and runs the body at once with
 * Unit.
 */
package app.overlay;

import android.accessibilityservice.AccessibilityService;

import java.io.File;

import app.format.StringFormat;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import compat.kotlin.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlin.io.FilesKt;

public final class SaveRecordingRoutine extends SuspendLambda implements Function2 {
    public final SageDictateOverlay controller;
    public final byte[] audio;
    public final String appName;

    public SaveRecordingRoutine(SageDictateOverlay controller, byte[] audio, String appName, Continuation continuation) {
        super(2, continuation);
        this.controller = controller;
        this.audio = audio;
        this.appName = appName;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        byte[] audio = this.audio;
        String appName = this.appName;
        return new SaveRecordingRoutine(
                this.controller,
                audio,
                appName,
                completion
        );
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SaveRecordingRoutine routine = (SaveRecordingRoutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        routine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure, before any file is written.
        ResultKt.throwOnFailure(obj);
        DictationQueue queue = DictationQueue.INSTANCE;
        AccessibilityService context = this.controller.context;
        queue.getClass();
        // Each check throws on null before any file is touched.
        Intrinsics.checkNotNullParameter(context, "ctx");
        byte[] wav = this.audio;
        Intrinsics.checkNotNullParameter(wav, "wav");
        String label = this.appName;
        Intrinsics.checkNotNullParameter(label, "app");
        // Read once so that both file names share one timestamp; reading the clock twice could
        // split a pair across two milliseconds.
        long currentTimeMillis = System.currentTimeMillis();
        File file = new File(DictationQueue.queueDir(context), StringFormat.fileName(currentTimeMillis, ".wav"));
        // Write errors propagate out of invokeSuspend; if the .wav write fails, no .app file is
        // created.
        FilesKt.writeBytes(file, wav);
        FilesKt.writeText(new File(DictationQueue.queueDir(context), StringFormat.fileName(currentTimeMillis, ".app")), label, kotlin.text.Charsets.UTF_8);
        return Unit.INSTANCE;
    }
}
