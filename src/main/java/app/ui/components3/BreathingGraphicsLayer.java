/*
 * Sets a graphics layer's alpha, uniform scale and vertical offset from a progress value, a pulse
 * read from Compose state and a sine phase, so the layer fades in, grows and settles as progress
 * goes from 0 to 1.
 */
package app.ui.components3;

import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.runtime.State;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class BreathingGraphicsLayer implements Function1 {
    public final float progress;
    public final float base;
    public final float scale;
    public final float phase;
    public final State pulseState;

    public BreathingGraphicsLayer(float progress, float base, float scale, float phase, State pulseState) {
        this.progress = progress;
        this.base = base;
        this.scale = scale;
        this.phase = phase;
        this.pulseState = pulseState;
    }

    @Override
    public Object invoke(Object obj) {
        GraphicsLayerScope layer = (GraphicsLayerScope) obj;
        Intrinsics.checkNotNullParameter(layer, "$this$graphicsLayer");
        layer.setAlpha(this.base * this.progress);
        // The pulse is read on every call, so later state changes reach the layer. Example: pulse
        // 1.0, progress 0.5 and scale 1 give 1.0 × 0.65 × 1 = 0.65; progress 0 gives 0.3 × pulse ×
        // scale, and progress 1 gives the full pulse × scale.
        float layerScale = ((Number) this.pulseState.getValue()).floatValue() * (0.7f * this.progress + 0.3f) * this.scale;
        layer.setScaleX(layerScale);
        layer.setScaleY(layerScale);
        float wobble = ((float) Math.sin(this.phase)) * 2.0f;
        // phase is taken in radians; the sine wobble of at most 2 is scaled by density, and the
        // progress term slides from 40 at progress 0 to 0 at progress 1, e.g. 20 at 0.5.
        layer.setTranslationY(layer.getDensity() * wobble + (1.0f - this.progress) * 40.0f);
        return kotlin.Unit.INSTANCE;
    }
}
