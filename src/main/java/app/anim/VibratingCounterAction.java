/*
 * Counts a repetition on each tap with sound and a short vibration, until a target is met. Taps
 * after finishing are ignored. The first tap also sets the started flag, and each counted tap
 * plays a tick and vibrates for 22 ms when a Vibrator service is available. When the count alone
 * reaches the target, it calls ManualWorkoutScreenKt.build with the sound pool, finish sound,
 * finished state, started state and context.
 */
package app.anim;

import android.content.Context;
import android.media.SoundPool;
import android.os.VibrationEffect;
import android.os.Vibrator;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class VibratingCounterAction implements Function0 {
    public final SoundPool soundPool;
    public final int tickSound;
    public final int target;
    public final MutableState finished;
    /**
     * Becomes true on the first counted tap and is never reset here.
     */
    public final MutableState started;
    public final MutableState count;
    public final Context context;
    public final int finishSound;

    public VibratingCounterAction(SoundPool soundPool, int tickSound, int target, MutableState finished, MutableState started, MutableState count, Context context, int finishSound) {
        this.soundPool = soundPool;
        this.tickSound = tickSound;
        this.target = target;
        this.finished = finished;
        this.started = started;
        this.count = count;
        this.context = context;
        this.finishSound = finishSound;
    }

    @Override
    public final Object invoke() {
        int defaultIndex = ManualWorkoutScreenKt.getDefaultIndex();
        if (!((Boolean) this.finished.getValue()).booleanValue()) {
            MutableState mutableState = this.started;
            // Written only when false, so later taps do not write the same value again.
            if (!((Boolean) mutableState.getValue()).booleanValue()) {
                mutableState.setValue(Boolean.TRUE);
            }
            MutableState mutableState2 = this.count;
            // The current count is read through readInt, then one is added and the result stored.
            mutableState2.setValue(Integer.valueOf(ManualWorkoutScreenKt.readInt(mutableState2) + 1));
            this.soundPool.play(this.tickSound, 0.7f, 0.7f, 1, 0, 1.0f);
            Object systemService = this.context.getSystemService("vibrator");
            // Falls back to null when the service is missing or is not a Vibrator, so vibration is
            // simply skipped.
            Vibrator vibrator = systemService instanceof Vibrator ? (Vibrator) systemService : null;
            if (vibrator != null) {
                // One-shot 22 ms pulse at the device's default amplitude.
                vibrator.vibrate(VibrationEffect.createOneShot(22L, -1));
            }
            // Unlike the other counters, no earlier count is added here: with target 10, the tenth
            // tap triggers the finishing call.
            if (((Number) mutableState2.getValue()).intValue() >= this.target) {
                Context context = this.context;
                SoundPool soundPool = this.soundPool;
                ManualWorkoutScreenKt.build(soundPool, this.finishSound, this.finished, mutableState, context);
            }
        }
        return Unit.INSTANCE;
    }
}
