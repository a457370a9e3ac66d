/*
 * Turns accelerometer readings into shake callbacks. register adds the detector as a listener, and
 * each reading whose magnitude exceeds gravity by more than 18 m/s² calls onShake, at most once
 * per 1200 ms. unregister detaches it. lastShakeTime is the only state that changes between
 * readings.
 */
package app.ui.components3;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ShakeDetector implements SensorEventListener {
    public final Function0 onShake;
    public final long debounceMillis;
    /**
     * Starts at 0, so the first reading over the threshold always passes the debounce check.
     */
    public long lastShakeTime;
    public final float threshold;

    public ShakeDetector(final Function0 onShake) {
        this.onShake = onShake;
        this.threshold = 18.0f;
        this.debounceMillis = 1200L;
    }

    @Override
    public final void onAccuracyChanged(final Sensor sensor, final int n) {
    }

    @Override
    public final void onSensorChanged(final SensorEvent sensorEvent) {
        Intrinsics.checkNotNullParameter(sensorEvent, "event");
        // Type 1 is the accelerometer; readings from any other sensor sent to this listener are
        // ignored.
        if (sensorEvent.sensor.getType() != 1) {
            return;
        }
        final float[] values = sensorEvent.values;
        final float x = values[0];
        final float y = values[1];
        final float z = values[2];
        // For a reading of (0, 0, 28) the magnitude 28 minus 9.80665 is about 18.19, just over the
        // threshold; a device lying still reads about 9.8 and yields about 0.
        final float squaredMagnitude = x * x + y * y + z * z;
        // acceleration beyond gravity must exceed the threshold
        if ((float)Math.sqrt(squaredMagnitude) - 9.80665f > this.threshold) {
            final long currentTimeMillis = System.currentTimeMillis();
            // The comparison is strict, so a reading exactly 1200 ms after the last shake is still
            // dropped.
            if (currentTimeMillis - this.lastShakeTime > this.debounceMillis) {
                this.lastShakeTime = currentTimeMillis;
                this.onShake.invoke();
            }
        }
    }

    /**
     * Listens to the accelerometer (type 1) at SENSOR_DELAY_UI (2); without one nothing is registered.
     */
    public final void register(final Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        final SensorManager sensorManager = (SensorManager) context.getSystemService("sensor");
        final Sensor sensor = sensorManager.getDefaultSensor(1);
        if (sensor != null) {
            sensorManager.registerListener(this, sensor, 2);
        }
    }

    /**
     * The SensorManager is looked up again from the context rather than kept.
     */
    public final void unregister(final Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        ((SensorManager) context.getSystemService("sensor")).unregisterListener(this);
    }
}
