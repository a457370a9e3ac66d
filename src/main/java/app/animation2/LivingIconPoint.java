/*
 * Maps a curve parameter t to an (x, y) Pair for StrokeCanvas.curve: x waves around offsetX
 * through WaveMath.sinShifted of time and t, and y falls linearly.
 */
package app.animation2;

import app.ui.components3.WaveMath;
import kotlin.Pair;
import kotlin.jvm.functions.Function1;

/** Maps a progress value to a wavy point of one of the rising strokes. */
public final class LivingIconPoint implements Function1 {

    public LivingIconPoint(double offsetX, double time, double baseHeight, int index) {
        this.offsetX = offsetX;
        this.time = time;
        this.index = index;
        this.baseHeight = baseHeight;
    }

    @Override
    public final Object invoke(Object obj) {
        double t = (Double) obj;
        Double x = WaveMath.sinShifted((this.time * 2.0d) + (t * 5.0d), this.index, 0.9d) + this.offsetX;
        // baseHeight and t both lower y; for example baseHeight 0.5 and t 1 give 10.2 - 1 - 4.6 =
        // 4.6.
        Double y = 10.2d - (this.baseHeight * 2.0d) - (t * 4.6d);
        return new Pair(x, y);
    }

    public final int index;
    public final double baseHeight;

    public final double time;

    public final double offsetX;
}
