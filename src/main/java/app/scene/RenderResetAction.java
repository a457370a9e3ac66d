/*
 * Pushes a freshly created bitmap brush and its sizes into a GlassState and resets its progress to
 * 0. It is run as a Compose side effect after compositions.
 */
package app.scene;

import androidx.compose.runtime.MutableIntState;

import app.scene3.GlassState;
import androidx.compose.ui.graphics.AndroidImageBitmap;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RenderResetAction implements Function0 {
    public final AndroidImageBitmap brush;
    public final int height;
    public final GlassState state;
    public final int width;
    public final int scale;

    public RenderResetAction(GlassState glassState, AndroidImageBitmap brush, int w, int h, int scale) {
        this.state = glassState;
        this.brush = brush;
        this.width = w;
        this.height = h;
        this.scale = scale;
    }

    @Override
    public final Object invoke() {
        GlassState glassState = this.state;
        glassState.targetState.setValue(this.brush);
        glassState.frameCount.setIntValue(this.width);
        MutableIntState dirtyCount = glassState.dirtyCount;
        int height = this.height;
        dirtyCount.setIntValue(height);
        // Example: height 1080 and scale 270 store 4.0; the division is in float, so fractional
        // ratios are kept.
        glassState.scaleState.setFloatValue((float) height / this.scale);
        glassState.progressState.setDoubleValue(0.0d);
        return Unit.INSTANCE;
    }
}
