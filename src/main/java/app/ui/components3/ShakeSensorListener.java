/*
 * Sensor listener that feeds motion into a shared PulseState. progressX eases toward the sideways
 * acceleration, progressY grows with sudden changes in acceleration magnitude, and frameIndex
 * counts hard jolts. The previous magnitude and the last jolt time live in Ref holders passed in
 * by the creator, so that state outlives each reading.
 */
package app.ui.components3;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

import androidx.compose.runtime.MutableIntState;

import kotlin.jvm.internal.Ref.FloatRef;
import kotlin.jvm.internal.Ref.LongRef;
import app.math.UiUtilsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ShakeSensorListener implements SensorEventListener {
    public final PulseState $state;
    public final FloatRef $lastMagnitude;
    public final LongRef $lastTime;

    public ShakeSensorListener(PulseState pulseState, FloatRef floatRef, LongRef longRef) {
        this.$state = pulseState;
        this.$lastMagnitude = floatRef;
        this.$lastTime = longRef;
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int i) {
    }

    @Override
    public final void onSensorChanged(SensorEvent sensorEvent) {
        Intrinsics.checkNotNullParameter(sensorEvent, "e");
        final Float xValue = sensorEvent.values[0];
        final Float yValue = sensorEvent.values[1];
        final float x = xValue.floatValue();
        final float floatValue = yValue.floatValue();
        final float floatValue2 = sensorEvent.values[2];
        // ease the tilt towards the normalized x acceleration
        this.$state.progressX.setFloatValue((UiUtilsKt.coerceInFloat(-x / 9.80665f, -1.0f, 1.0f) - this.$state.progressX.getFloatValue()) * 0.12f + this.$state.progressX.getFloatValue());
        final float planarSquared = x * x + floatValue * floatValue;
        final float zSquared = floatValue2 * floatValue2;
        final float magnitude = (float)Math.sqrt(planarSquared + zSquared);
        final FloatRef $lastMagnitude = this.$lastMagnitude;
        // The jolt measure is the change in magnitude since the previous reading, not the
        // magnitude itself; the first reading is compared against whatever the holder started
        // with.
        final float abs = Math.abs(magnitude - $lastMagnitude.element);
        $lastMagnitude.element = magnitude;
        if (abs > 2.5f) {
            // A change of 4.5 adds 0.5 to progressY, and the sum goes through minFloat with 2.2.
            this.$state.progressY.setFloatValue(UiUtilsKt.minFloat(this.$state.progressY.getFloatValue() + abs / 9.0f, 2.2f));
        }
        // Only changes above 14 count as jolts, and at most one per 900 ms advances frameIndex.
        if (abs > 14.0f && System.currentTimeMillis() - this.$lastTime.element > 900L) {
            this.$lastTime.element = System.currentTimeMillis();
            final MutableIntState frameIndex = this.$state.frameIndex;
            frameIndex.setIntValue(frameIndex.getIntValue() + 1);
        }
    }
}
