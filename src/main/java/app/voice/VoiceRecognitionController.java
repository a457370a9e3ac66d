/*
 * Tracks one voice recognition session: whether the recorder is listening and the job waiting on
 * it. stop tears both down.
 */
package app.voice;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.Job;

import global.tar.greatsage.data.SageRepository;
import kotlin.jvm.internal.Intrinsics;

public final class VoiceRecognitionController {
    private static final RecognitionCompanion Companion = new RecognitionCompanion();
    public Job pendingJob;
    public boolean listening;
    public final SageRepository repository;
    public final VoiceRecorder recorder;
    public final CoroutineScope scope;

    public VoiceRecognitionController(SageRepository repository, VoiceRecorder recorder, CoroutineScope scope) {
        Intrinsics.checkNotNullParameter(recorder, "recorder");
        Intrinsics.checkNotNullParameter(scope, "scope");
        this.repository = repository;
        this.recorder = recorder;
        this.scope = scope;
    }

    public final void stop() {
        // Recorder and speech-to-text are stopped only while listening is set.
        if (listening) {
            recorder.stopAndGetWav();
            repository.stopStt(true);
        }
        // The flag and job are cleared on every call, so a repeated stop just finds nothing to
        // cancel.
        listening = false;
        Job job = pendingJob;
        if (job != null) {
            job.cancel(null);
        }
        pendingJob = null;
    }

}
