/*
 * Paints one stroke sample as a filled circle on the wrapped Compose draw scope. It picks one of
 * two colours, sizes and fades the dot from the sample's alpha, and maps design-unit coordinates
 * to pixels through scale.
 */
package app.animation2;

import app.drawing.DrawScope;
import app.easing.Easing;
import app.math.UiUtilsKt;
import compose.canvas.Color2;

/**
 * Draws stroke samples as dots, scaled from design units onto the canvas.
 */
public final class DotRenderer {
    public final long colorOn;
    public final long colorOff;
    public final float scale;
    public final androidx.compose.ui.graphics.drawscope.DrawScope scope;

    public DotRenderer(float scale, long colorOn, long colorOff, androidx.compose.ui.graphics.drawscope.DrawScope scope) {
        this.colorOn = colorOn;
        this.colorOff = colorOff;
        this.scale = scale;
        this.scope = scope;
    }

    public void drawSegment(double x, double y, double radius, double alpha, boolean inkColor) {
        // inkColor true picks colorOn and false picks colorOff.
        long colour = inkColor ? colorOn : colorOff;

        // Dot size and opacity both follow [alpha].
        float diameter = UiUtilsKt.coerceAtLeastFloat((float) Easing.scaledLerp(alpha, 0.28, 0.72, radius * this.scale), 0.55f);
        // The alpha is clamped to [0, 1] before it is written back into the colour.
        long dotColor = Color2.copyWithAlpha(colour, UiUtilsKt.coerceInFloat((float) Easing.scaledLerp(alpha, 0.82, 0.18, Color2.alpha(colour)), 0f, 1f));

        // Coordinates are multiplied by scale. For example, x = 12 with scale 4 lands at 48.
        long offset = androidx.compose.ui.geometry.OffsetKt.Offset((float) (x * this.scale), (float) (y * this.scale));

        DrawScope.drawCircle(scope, dotColor, diameter, offset, null, 0, 120);
    }
}
