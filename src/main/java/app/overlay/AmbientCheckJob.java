package app.overlay;

import android.util.Log;
import global.tar.greatsage.service.SageAmbientService;
import java.io.File;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The check the ambient service launches on its scope for each recorded chunk (file, start time in
 * epoch ms, RMS level): a chunk with sound stays in the ambient memory; a silent one (level under
 * SILENCE_LEVEL) is deleted. The last argument is the coroutine continuation of the compiled form
 * (null when launched).
 */
public final class AmbientCheckJob implements Function2<Object, Object, Object> {
    /** RMS level (0..1) under which a chunk holds no sound worth keeping. */
    private static final float SILENCE_LEVEL = 0.01f;

    public final SageAmbientService service;
    public final File file;
    public final long startMs;
    public final float level;

    public AmbientCheckJob(SageAmbientService service, File file, long startMs, float level, Object continuation) {
        this.service = service;
        this.file = file;
        this.startMs = startMs;
        this.level = level;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        if (level < SILENCE_LEVEL) {
            if (file.delete()) {
                Log.d("AmbientAudioCapture", "Silent chunk dropped: " + file.getName());
            }
        } else {
            Log.d("AmbientAudioCapture", "Chunk kept: " + file.getName() + " (" + startMs + ")");
        }
        return Unit.INSTANCE;
    }
}
