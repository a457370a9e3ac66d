/*
 * Canvas draw callback for one living icon. It picks a time in seconds, builds a DotRenderer
 * scaled to the canvas, wraps it in a StrokeCanvas set up from the StrokeStyle, adds time-driven
 * rotation and tilt for styles other than INK, and then hands the StrokeCanvas, the time and the
 * stroke width to the icon's builder.
 */
package app.animation2;

import androidx.compose.runtime.MutableLongState;

import kotlin.Unit;
import app.drawing.DrawScope;
import app.easing.Easing;
import kotlin.jvm.functions.Function1;
import app.geometry.Size2;
import app.ui.components3.WaveMath;

/**
 * Draws an icon onto the canvas at the current animation time.
 */
public final class CanvasDrawer implements Function1 {
    public final Double fixedValue;
    public final boolean isConstant;
    public final MutableLongState timeState;
    public final float strokeWidth;
    public final double phase;
    public final NamedIcon icon;
    public final StrokeStyle style;
    public final long startTime;
    public final long endTime;

    public CanvasDrawer(Double fixedValue, boolean isConstant, NamedIcon icon, float strokeWidth, StrokeStyle style, double phase, MutableLongState timeState, long startTime, long endTime) {
        this.fixedValue = fixedValue;
        this.isConstant = isConstant;
        this.icon = icon;
        this.strokeWidth = strokeWidth;
        this.style = style;
        this.phase = phase;
        this.timeState = timeState;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    @Override
    public Object invoke(Object $this$Canvas) {
        // The argument is the Compose DrawScope the canvas passes in; the cast throws
        // ClassCastException for anything else.
        androidx.compose.ui.graphics.drawscope.DrawScope canvas = (androidx.compose.ui.graphics.drawscope.DrawScope) $this$Canvas;
        double tSeconds;
        // A fixed value takes priority over isConstant, and both take priority over the live
        // clock. For example, a timeState of 2_500_000_000 gives 2.5 seconds.
        if (fixedValue != null) {
            tSeconds = fixedValue;
        } else if (isConstant) {
            tSeconds = 1.4;
        } else {
            tSeconds = (timeState.getLongValue() / 1_000_000_000.0);
        }
        // Icons are laid out on a 24-unit design grid, so rescale onto the
        // canvas before drawing.
        float scale = Size2.minDimension(compat.compose.DrawScopeCalls.getSize(canvas)) / 24f;
        DotRenderer handDrawn = new DotRenderer(scale, startTime, endTime, (androidx.compose.ui.graphics.drawscope.DrawScope) canvas);
        // The style's tint and layer fields become the sparkle amount and sparkle count.
        StrokeCanvas builder = new StrokeCanvas(handDrawn, style.weight, style.spread);
        builder.sparkleAmount = style.tint;
        builder.sparkleCount = style.layer;
        if (style != StrokeStyle.INK) {
            // Let the stroke drift and tilt over time, offset by the icon's
            // own phase.
            double travel = tSeconds * (0.55 + strokeWidth * 0.5);
            builder.rotationAngle = WaveMath.sinShifted(travel, phase, 0.42 + strokeWidth * 0.16);
            builder.tiltAngle = Math.sin(Easing.sineArgument(phase, 1.7, travel * (0.73), 1.0)) * 0.16;
        }

        // The builder is called last, so the scale, rotation and tilt set above are already in
        // place when the icon's strokes are traced.
        icon.builder.invoke(builder, tSeconds, (double) strokeWidth);

        return Unit.INSTANCE;
    }
}
