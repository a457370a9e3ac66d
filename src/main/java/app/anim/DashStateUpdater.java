/*
 * Handles each batch of camera-derived frames for an automatic repetition counter. Each call
 * publishes the frames and image size to Compose state, asks the RepCounter whether a pose is
 * being tracked, and feeds the frames with their timestamp to it. A Release result counts a
 * repetition with a tick; a Hold result refreshes the count and adds a tick at each new multiple
 * of ten. After either, the session finishes once this count plus previousCount reaches the
 * target. It then plays the finish sound and reports the total through onComplete.
 */
package app.anim;

import android.content.Context;
import android.media.SoundPool;

import androidx.compose.runtime.MutableState;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.Unit;

public final class DashStateUpdater implements Function4 {
    public final RepCounter counter;
    public final SoundPool soundPool;
    public final int tickSound;
    public final int target;
    public final int finishSound;
    public final Function1 onComplete;
    public final MutableState frameState;
    public final MutableState widthState;
    public final MutableState heightState;
    public final MutableState trackingState;
    public final MutableState countState;
    public final Context context;
    /**
     * Last multiple of ten that already produced a tick, so each milestone sounds only once.
     */
    public final MutableState lastMilestone;
    /**
     * Set to true once the target is reached; blocks every later finish sound and onComplete call.
     */
    public final MutableState finished;
    /**
     * Count carried over from before this counter, added to the live count when checking the
     * target.
     */
    public final MutableState previousCount;

    public DashStateUpdater(RepCounter captureResult, SoundPool soundPool, int tickSound, int target, int finishSound, Function1 function1, MutableState frameState, MutableState widthState, MutableState heightState, MutableState trackingState, MutableState countState, Context context, MutableState lastMilestone, MutableState finished, MutableState previousCount) {
        this.counter = captureResult;
        this.soundPool = soundPool;
        this.tickSound = tickSound;
        this.target = target;
        this.finishSound = finishSound;
        this.onComplete = function1;
        this.frameState = frameState;
        this.widthState = widthState;
        this.heightState = heightState;
        this.trackingState = trackingState;
        this.countState = countState;
        this.context = context;
        this.lastMilestone = lastMilestone;
        this.finished = finished;
        this.previousCount = previousCount;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // Arguments are the frame list, a timestamp, and the nullable width and height of the
        // source image.
        List frames = (List) obj;
        long longValue = ((Number) obj2).longValue();
        Integer width = (Integer) obj3;
        Integer height = (Integer) obj4;
        this.frameState.setValue(frames);
        this.widthState.setValue(width);
        this.heightState.setValue(height);
        // Tracking is stored before update runs, so the UI reflects detection even when no
        // repetition event occurs.
        Boolean tracking = this.counter.detect(frames);
        this.trackingState.setValue(tracking);
        Gesture result = this.counter.update(frames, longValue);
        if (result instanceof Release) {
            this.countState.setValue(Integer.valueOf(this.counter.getCount()));
            // Left and right volume 0.7, priority 1, no loop, normal playback rate.
            this.soundPool.play(this.tickSound, 0.7f, 0.7f, 1, 0, 1.0f);
            androidx.glance.appwidget.protobuf.a0_2.W(this.context);
        } else if (result instanceof Hold) {
            this.countState.setValue(Integer.valueOf(this.counter.getCount()));
            // Every tenth count gives one extra tick, once per milestone
            if (((Number) this.countState.getValue()).intValue() > 0 && ((Number) this.countState.getValue()).intValue() % 10 == 0 && ((Number) this.countState.getValue()).intValue() != ((Number) this.lastMilestone.getValue()).intValue()) {
                this.lastMilestone.setValue(Integer.valueOf(((Number) this.countState.getValue()).intValue()));
                this.soundPool.play(this.tickSound, 0.7f, 0.7f, 1, 0, 1.0f);
                androidx.glance.appwidget.protobuf.a0_2.W(this.context);
            }
        }
        // The target check runs after every call, not only after a Release, so a total that
        // reaches the target is caught on the next batch of frames.
        if (!((Boolean) this.finished.getValue()).booleanValue()) {
            MutableState mutableState = this.countState;
            // With previousCount 30, count 20 and target 50, the sum 50 meets the target.
            if (((Number) mutableState.getValue()).intValue() + ((Number) this.previousCount.getValue()).intValue() >= this.target) {
                this.finished.setValue(Boolean.TRUE);
                this.soundPool.play(this.finishSound, 1.0f, 1.0f, 1, 0, 1.0f);
                androidx.glance.appwidget.protobuf.a0_2.W(this.context);
                // The reported value is the combined total, 50 in that example, not the count from
                // this counter alone.
                this.onComplete.invoke(Integer.valueOf(((Number) mutableState.getValue()).intValue() + ((Number) this.previousCount.getValue()).intValue()));
            }
        }
        return Unit.INSTANCE;
    }
}
