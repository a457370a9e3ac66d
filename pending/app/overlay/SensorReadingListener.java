package app.overlay;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Takes a single sensor reading, unregisters itself and resumes the waiting continuation.
 */
public final class SensorReadingListener implements SensorEventListener {
    public final SensorManager manager;
    public final I7.k continuation;

    public SensorReadingListener(SensorManager manager, I7.k continuation) {
        this.manager = manager;
        this.continuation = continuation;
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {}

    @Override
    public final void onSensorChanged(SensorEvent e) {
        // Unregistered first, so later events cannot resume the continuation a second time.
        manager.unregisterListener(this);
        I7.k waiting = continuation;
        // When waiting.w() is false, the reading is dropped.
        if (waiting.w()) {
            float[] values = e.values;
            waiting.resumeWith(j7.p_2.y0(values));
        }
    }
}
