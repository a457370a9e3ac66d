/*
 * Per-frame update for two animated values. Given a frame time in nanoseconds, it moves two
 * smoothed positions toward targets built from a sine wave and the current level. It also keeps a
 * slowly falling peak for each position and bumps frameCounter, so readers of that state are
 * invalidated. lastTime is shared with the caller and rewritten on each frame, which keeps dt
 * relative to the previous frame.
 */
package app.ui.screens3;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.State;

import kotlin.jvm.internal.Ref.LongRef;
import kotlin.jvm.functions.Function1;
import app.math.UiUtilsKt;
import app.text.Oscillator;

public final class WaveFrameLambda implements Function1 {

    public final long startTime;
    public final LongRef lastTime;
    public final State level;
    /**
     * Both arrays need at least two elements, because indices 0 and 1 are written on every frame.
     */
    public final float[] smoothedX;
    public final float[] smoothedY;
    public final MutableIntState frameCounter;

    public WaveFrameLambda(long startTime, LongRef lastTime, State level, float[] smoothedX, float[] smoothedY, MutableIntState frameCounter) {
        this.startTime = startTime;
        this.lastTime = lastTime;
        this.level = level;
        this.smoothedX = smoothedX;
        this.smoothedY = smoothedY;
        this.frameCounter = frameCounter;
    }

    @Override
    public final Object invoke(Object obj) {
        long now = ((Long) obj).longValue();
        // Seconds since startTime.
        float time = (float) (now - this.startTime) / 1.0E9f;
        // Frame gap in seconds, clamped to 0–0.1 so a stall or a backwards clock cannot cause a
        // large jump. A 16.7 ms frame gives 0.0167; a 2 s pause gives 0.1.
        float dt = UiUtilsKt.coerceInFloat((float) (now - this.lastTime.element) / 1.0E9f, 0.0f, 0.1f);
        this.lastTime.element = now;
        for (int i2 = 0; i2 < 2; i2++) {
            float level = ((Number) this.level.getValue()).floatValue();
            float f = i2;
            float rawX = (float) Math.sin((f * 2.0f) + Oscillator.mapRange(f, 3.0f, 9.0f, time));
            float mappedX = Oscillator.mapRange(rawX, 0.14f, 0.86f, level);
            float targetX = UiUtilsKt.coerceInFloat(mappedX, 0.0f, 1.0f);
            float currentX = this.smoothedX[i2];
            // Eases toward the target at rate 30 per second when rising and 8 when falling, capped
            // at a full step. With dt 0.0167, a rise covers about half the gap and a fall about 13
            // percent.
            this.smoothedX[i2] = currentX + (UiUtilsKt.minFloat((targetX > currentX ? 30.0f : 8.0f) * dt, 1.0f) * (targetX - currentX));
            float targetY = this.smoothedX[i2];
            float currentY = this.smoothedY[i2];
            // Peak hold: rises to the new value at once; otherwise it falls 0.5 per second but
            // never below that value. With dt 0.1 the peak drops 0.05.
            this.smoothedY[i2] = targetY >= currentY ? targetY : UiUtilsKt.maxFloat(currentY - (0.5f * dt), targetY);
        }
        MutableIntState mutableIntState = this.frameCounter;
        int intValue = mutableIntState.getIntValue();
        mutableIntState.setIntValue(intValue + 1);
        // Returns the count from before the increment.
        return Integer.valueOf(intValue);
    }
}
