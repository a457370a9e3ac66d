/*
 * Callback that sets a float progress state to a fixed target and, when that is a clear forward
 * step short of completion, keeps a spark system running briefly.
 */
package app.chart;

import androidx.compose.runtime.MutableState;

public final class ProgressTicker implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final float target;
    public final SparkSystem sparkSystem;
    public final MutableState state;

    public ProgressTicker(float target, SparkSystem sparkSystem, MutableState state) {
        this.target = target;
        this.sparkSystem = sparkSystem;
        this.state = state;
    }

    @Override
    public final kotlin.Unit invoke() {
        MutableState mutableState = this.state;
        // The cast requires the state to hold a Number.
        float current = ((Number) mutableState.getValue()).floatValue();
        float next = this.target;
        // Start the sparks when progress moves forward noticeably before completion
        if (next > current + 0.0004f && next < 0.9995f) {
            // Holds the sparks until 90,000,000 ns (90 ms) from now; for example, 0.50 to 0.60
            // reaches this line, while 0.50 to 0.9996 does not.
            this.sparkSystem.holdUntilNs = System.nanoTime() + 90000000;
            this.sparkSystem.running.setValue(Boolean.TRUE);
        }
        mutableState.setValue(Float.valueOf(next));
        return kotlin.Unit.INSTANCE;
    }
}
