/*
 * Turns one sensor event into a coroutine result. onSensorChanged unregisters the listener first,
 * then resumes the continuation with the event's values if it is still active. CancelHandler kind
 * 0 unregisters the same listener when the waiting coroutine is cancelled, so the listener is
 * removed on both paths.
 */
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
    public final kotlinx.coroutines.CancellableContinuation continuation;

    public SensorReadingListener(SensorManager manager, kotlinx.coroutines.CancellableContinuation continuation) {
        this.manager = manager;
        this.continuation = continuation;
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {}

    @Override
    public final void onSensorChanged(SensorEvent e) {
        // Unregistering comes before resuming; an event delivered after the first resume finds the
        // continuation inactive and is dropped.
        manager.unregisterListener(this);
        kotlinx.coroutines.CancellableContinuation waiting = continuation;
        if (waiting.isActive()) {
            float[] values = e.values;
            waiting.resumeWith(j7.p_2.y0(values));
        }
    }
}
