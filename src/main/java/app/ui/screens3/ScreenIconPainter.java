package app.ui.screens3;

import app.animation2.StrokeCanvas;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Stroke icons of the icon library drawn on its 24 x 24 pen canvas (invoked, like the living icons, with the
 * canvas, the time in seconds and the level), by kind: 28 a pencil, 29 two crossed swords. Plain strokes.
 * Used by app.animation2.IconLibrary ("pencil", "swords").
 */
public final class ScreenIconPainter implements Function3 {
    public final int kind;

    public ScreenIconPainter(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object canvasArg, Object timeArg, Object levelArg) {
        StrokeCanvas canvas = (StrokeCanvas) canvasArg;
        switch (kind) {
            case 28:
                // The pencil's body from the top right down to the tip at the bottom left, its two
                // edges, the tip and the band under the eraser.
                canvas.polyline(new double[]{16.2, 3.6, 20.4, 7.8, 8.4, 19.8, 4.2, 15.6}, true);
                canvas.polyline(new double[]{4.2, 15.6, 3.2, 20.8, 8.4, 19.8}, false);
                canvas.lineTo(14.0, 5.8, 18.2, 10.0);
                return Unit.INSTANCE;
            case 29:
                // Two blades crossing in the middle, each with a short guard across it near the hilt.
                canvas.lineTo(4.0, 4.0, 17.6, 17.6);
                canvas.lineTo(20.0, 4.0, 6.4, 17.6);
                canvas.lineTo(14.6, 19.8, 19.8, 14.6);
                canvas.lineTo(4.2, 14.6, 9.4, 19.8);
                canvas.lineTo(17.6, 17.6, 20.4, 20.4);
                canvas.lineTo(6.4, 17.6, 3.6, 20.4);
                return Unit.INSTANCE;
            default:
                throw new IllegalArgumentException("ScreenIconPainter kind " + kind);
        }
    }
}
