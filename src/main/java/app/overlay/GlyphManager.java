/*
 * Holds shared static state for driving device light animations and offers three entry points.
 * playFrames sends a set of LED indices, or takes a separate path when the array is empty.
 * playPattern runs one animation job at a time in a main-thread supervisor scope. onProgress maps
 * a progress value to a frame index of the current ScenePainter. playFrames does nothing until
 * manager is set and connected is true; playPattern checks only connected, and onProgress checks
 * only pattern. onProgress keeps its update in pendingUpdate and runs it straight away only when
 * no animation job is active.
 */
package app.overlay;

import app.tasks.GlyphFrameTask;
import app.ui.screens.GlyphTask;
import app.ui.screens3.TimeoutUpdateAction;

import android.util.Log;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

import kotlin.ResultKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

public final class GlyphManager {
    public static C3.b_2 manager;
    /**
     * Volatile, so a write on one thread is seen by the checks at the top of playFrames and
     * playPattern on another.
     */
    public static volatile boolean connected;
    /**
     * The animation currently running: playPattern cancels it before starting the next one, and
     * onProgress does not apply updates while it is active.
     */
    public static kotlinx.coroutines.Job animJob;
    /**
     * Most recent progress update built by onProgress; set to null when progress ends.
     */
    public static Function0 pendingUpdate;
    public static ScenePainter pattern;
    public static String currentName;
    public static final GlyphManager INSTANCE = new GlyphManager();
    public static final kotlinx.coroutines.CoroutineScope scope;
    public static final Object lock;

    static {
        // A SupervisorJob keeps a failure in one animation from cancelling the whole scope, so
        // later playPattern calls still launch; work runs on the main dispatcher.
        kotlinx.coroutines.CompletableJob job = kotlinx.coroutines.SupervisorKt.SupervisorJob(null);
        scope = kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(job.plus(Dispatchers.getMain()));
        lock = new Object();
    }

    // Reads a static int constant of a nested Glyph SDK class by reflection.
    public static int glyphConstant(String group, String field) {
        try {
            // The nested class name is built as Glyph$ plus the group. getInt(null) reads a static
            // field, and any failure (missing class, missing field or no access) is rethrown
            // unchanged through sneakyThrow.
            return Class.forName("com.nothing.ketchum.Glyph$".concat(group)).getField(field).getInt(null);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void playFrames(int[] frames) {
        C3.b_2 glyphManager = manager;
        if (glyphManager == null) {
            return;
        }
        if (!connected) {
            return;
        }
        // An empty array takes a separate path that submits a GlyphTask built with 22 instead of a
        // frame; onProgress uses this path when progress ends.
        if (frames.length == 0) {
            try {
                if (!glyphManager.a) {
                    Log.d("GlyphManager", "Non registed");
                } else {
                    // The previous Future is cancelled with interruption before the new task's
                    // Future takes its place in h.
                    Future h = (Future) glyphManager.h;
                    if (h != null) {
                        h.cancel(true);
                    }
                    GlyphTask task = new GlyphTask(glyphManager, 22);
                    glyphManager.h = ((ExecutorService) glyphManager.g).submit(task);
                }
            } catch (Throwable e1) {
                ResultKt.createFailure(e1);
            }
            return;
        }
        try {
            A8.a_2 builder = glyphManager.b();
            // Each index in frames is set to 4000 in the builder's R. For example, frames {2, 5}
            // sets entries 2 and 5.
            for (int led : frames) {
                builder.R.set(led, 4000);
            }
            builder.getClass();
            A8.a_2 frame = new A8.a_2('\0', 11);
            new ArrayList<>();
            // The new frame points at the same R object as the builder.
            frame.R = builder.R;
            if (!glyphManager.a) {
                Log.d("GlyphManager", "Non registed");
            } else {
                Future h = (Future) glyphManager.h;
                if (h != null) {
                    h.cancel(true);
                }
                GlyphFrameTask task = new GlyphFrameTask(8, glyphManager, false, frame);
                glyphManager.h = ((ExecutorService) glyphManager.g).submit(task);
            }
        } catch (Throwable e1) {
            ResultKt.createFailure(e1);
        }
    }

    public static void playPattern(Function1 animation) {
        if (!connected) {
            return;
        }
        // The previous animation job is cancelled before the new one is started and stored, so
        // animJob always refers to the latest one.
        Job job = animJob;
        if (job != null) {
            job.cancel(null);
        }
        animJob = I7.C_2.u(scope, null, null, new GlyphAnimationJob(animation, null), 3);
    }

    public static void onProgress(int total, Integer progress) {
        ScenePainter pattern2 = pattern;
        if (pattern2 == null) {
            return;
        }
        // A null progress ends the progress display: pendingUpdate is dropped and, if no animation
        // is running, playFrames is called with an empty array.
        if (progress == null) {
            pendingUpdate = null;
            Job job = animJob;
            if (job == null || !job.isActive()) {
                playFrames(new int[0]);
            }
            return;
        }
        // A total below 1 is treated as 1, which avoids dividing by zero. For example, progress 3
        // of total 10 with 20 frames gives 0.3 × 20 = 6. Progress above the total is clamped to
        // frames.length, and negative progress is clamped to 0.
        double fraction = (double) progress.intValue() / (total < 1 ? 1 : total);
        int[] iArray = pattern2.frames;
        int index = kotlin.ranges.RangesKt.coerceIn((int) (fraction * iArray.length), 0, iArray.length);
        // Stored even while an animation is active, so pendingUpdate always holds only the newest
        // index.
        pendingUpdate = new TimeoutUpdateAction(pattern2, index, 1);
        Job job2 = animJob;
        if (job2 == null || !job2.isActive()) {
            Function0 update = pendingUpdate;
            if (update != null) {
                update.invoke();
            }
        }
    }

    // Rethrows a checked exception without wrapping it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
