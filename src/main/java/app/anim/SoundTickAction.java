/*
 * Adds one repetition when tapped and ends the set once the target is reached. It does nothing
 * once the finished flag is true. Otherwise it increments the count, plays a tick and calls W with
 * the context. When the count plus previousCount meets the target, it marks the set finished,
 * plays the finish sound and reports the total.
 */
package app.anim;

import android.content.Context;
import android.media.SoundPool;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class SoundTickAction implements Function0 {
    public final SoundPool soundPool;
    public final int tickSound;
    public final int target;
    public final int finishSound;
    public final Function1 onComplete;
    public final MutableState finished;
    /**
     * Repetitions counted by taps in this session; previousCount holds what came before.
     */
    public final MutableState count;
    public final Context context;
    public final MutableState previousCount;

    public SoundTickAction(SoundPool soundPool, int tickSound, int target, int finishSound, Function1 function1, MutableState finished, MutableState count, Context context, MutableState previousCount) {
        this.soundPool = soundPool;
        this.tickSound = tickSound;
        this.target = target;
        this.finishSound = finishSound;
        this.onComplete = function1;
        this.finished = finished;
        this.count = count;
        this.context = context;
        this.previousCount = previousCount;
    }

    @Override
    public final Object invoke() {
        // After finishing, further taps neither count nor make a sound.
        if (!((Boolean) this.finished.getValue()).booleanValue()) {
            MutableState mutableState = this.count;
            // The increment is written back before the target check, so the check sees the new
            // value.
            mutableState.setValue(Integer.valueOf(((Number) mutableState.getValue()).intValue() + 1));
            this.soundPool.play(this.tickSound, 0.7f, 0.7f, 1, 0, 1.0f);
            androidx.glance.appwidget.protobuf.a0_2.W(this.context);
            // With previousCount 8, count going from 1 to 2 and target 10, the sum 10 finishes the
            // set.
            if (((Number) mutableState.getValue()).intValue() + ((Number) this.previousCount.getValue()).intValue() >= this.target) {
                this.finished.setValue(Boolean.TRUE);
                this.soundPool.play(this.finishSound, 1.0f, 1.0f, 1, 0, 1.0f);
                // Reports the combined total, 10 in that example, to the completion callback.
                this.onComplete.invoke(Integer.valueOf(((Number) mutableState.getValue()).intValue() + ((Number) this.previousCount.getValue()).intValue()));
            }
        }
        return Unit.INSTANCE;
    }
}
