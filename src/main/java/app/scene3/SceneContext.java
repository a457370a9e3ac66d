/*
 * Bundles what one scene frame needs for drawing: the pixel canvas, palette, time, temperature,
 * phase and wind. Drawers read these fields directly and call colorOf to map a raw colour through
 * the palette.
 */
package app.scene3;

import app.code.ui.PixelCanvas;
import app.scene.Palette2;
import app.scene.SignalState;
import kotlin.jvm.internal.Intrinsics;

public final class SceneContext {
    public final PixelCanvas canvas;
    public final Palette2 palette;
    public final double temperature;
    public final double time;
    public final double phase;
    public final SignalState wind;

    public SceneContext(PixelCanvas fb, Palette2 palette, double time, double temperature, double phase, SignalState wind) {
        // Only fb and wind are checked for null here; palette is stored as given.
        Intrinsics.checkNotNullParameter(fb, "fb");
        Intrinsics.checkNotNullParameter(wind, "wind");
        this.canvas = fb;
        this.palette = palette;
        this.time = time;
        this.temperature = temperature;
        this.phase = phase;
        this.wind = wind;
    }

    public final PixelCanvas getCanvas() {
        return this.canvas;
    }

    public final int colorOf(int hex) {
        // The second argument to mapColor is always 1.0.
        return this.palette.mapColor(hex, 1.0d);
    }
}
