package app.dialog;

import app.code.ui.PixelCanvas;
import app.scene.Palette2;
import app.scene.PixelScene;
import app.scene.SignalState;
import app.scene.Sky;
import app.scene3.SceneContext;
import app.util.Pair2;
import java.util.List;

/**
 * Sunday's complication: a night sky over a low hill where every entry is one star of a
 * constellation. A flagged entry's star burns bright and is joined to the star before it when that
 * one burns too; an unflagged star glimmers faintly. The figure stands on the hill, a newly flagged
 * entry flares for 1.5 s, and once every entry is flagged a comet crosses the sky.
 */
public final class ConstellationScene extends ComplicationBase {
    /** Star spots, in the order the entries take them: a winding chain across the upper sky. */
    public static final int[][] starPositions = {{34, 92}, {62, 70}, {90, 84}, {116, 58}, {142, 74}, {168, 52},
            {186, 82}, {160, 110}, {128, 122}, {96, 116}, {66, 132}, {40, 118}};
    public static final int[] starColors = {0xFFF6D8, 0xC8D8FF, 0x5A6A98};
    public static final int[] hillColors = {0x1C2438, 0x141A2A, 0x0C101C};
    public final SignalState state = new SignalState();

    @Override
    public final String getDescription() {
        return "The Constellation";
    }

    @Override
    public final String getUnit() {
        return "Light the stars. Call the comet.";
    }

    @Override
    public final void drawContent(PixelCanvas fb, double time, double hour) {
        // The stars show only at night, so the sky is always the night sky of 22:00.
        Sky sky = PixelScene.skyStateAt(22.0d);
        SceneContext ctx = new SceneContext(fb, new Palette2(sky), time, 1.0d, sky.daylight, this.state);
        PixelScene.drawSkyGradient(fb, sky, fb.height, 20);
        PixelScene.drawStars(time, 0.02d, fb.height - 60, 17, fb, sky);
        List entries = this.items;
        int count = Math.min(entries.size(), starPositions.length);
        // Lines first, so the stars sit on top of them.
        for (int i = 1; i < count; i++) {
            if (isLit(i) && isLit(i - 1)) {
                int[] a = starPositions[i - 1];
                int[] b = starPositions[i];
                fb.drawLine(a[0], a[1], b[0], b[1], starColors[2]);
            }
        }
        for (int i = 0; i < count; i++) {
            int[] p = starPositions[i];
            if (isLit(i)) {
                fb.fillCircle(p[0], p[1], 1.5d, starColors[0]);
                fb.drawSoftCircle(p[0], p[1], 6.0d, 0.45d + 0.1d * Math.sin(time * 2.0d + i), starColors[1]);
            } else {
                fb.plotBlend(p[0], p[1], 0.35d + 0.15d * Math.sin(time * 1.3d + i * 1.7d), starColors[1]);
            }
        }
        if (isComplete()) {
            // The comet crosses from the upper left every 6 s, trailing 24 fading points.
            double t = (time % 6.0d) / 6.0d;
            double headX = -20.0d + t * (fb.width + 40);
            double headY = 30.0d + t * 40.0d;
            for (int k = 0; k < 24; k++) {
                fb.plotBlend(headX - k * 1.6d, headY - k * 0.35d, 1.0d - k / 24.0d, k < 3 ? 0xFFFFFF : starColors[1]);
            }
        }
        // The hill: a low arc along the bottom of the frame.
        int baseY = fb.height - 40;
        for (int x = 0; x < fb.width; x++) {
            double u = (x - fb.width / 2.0d) / (fb.width / 2.0d);
            int top = baseY + PixelScene.roundToInt(u * u * 18.0d);
            for (int y = top; y < fb.height; y++) {
                fb.setPixel(x, y, y - top < 2 ? hillColors[0] : y - top < 10 ? hillColors[1] : hillColors[2]);
            }
        }
        FigureSprites.drawFigure(ctx, fb.width / 2, baseY, this.title, statKey, time, Integer.valueOf(starColors[1]), 1);
        // A flare at the star of the entry added last.
        Pair2 entry = this.pendingEntry;
        if (entry != null) {
            int idx = indexOfKey((String) entry.first);
            double age = time - ((Number) entry.second).doubleValue();
            if (idx >= 0 && idx < starPositions.length && 0.0d <= age && age <= 1.5d) {
                double fade = 1.0d - age / 1.5d;
                int[] p = starPositions[idx];
                fb.drawSoftCircle(p[0], p[1], 4.0d + age * 14.0d, fade * 0.8d, starColors[0]);
            }
        }
    }

    private boolean isLit(int index) {
        return (Boolean) ((Pair2) this.items.get(index)).second;
    }
}
