package effects;

import app.code.ui.PixelCanvas;

/**
 * Steam rising from a mug or a pot in the room scenes.
 */
public final class SteamEffect {
    private SteamEffect() {
    }

    /**
     * Three white puffs rise 12 pixels above (x, y) and wrap to the bottom, staggered in phase and
     * drifting sideways as they rise; they fade with height from strength down to 0.
     */
    public static void drawSteam(PixelCanvas fb, double x, double y, double time, double strength) {
        if (strength <= 0.0d) {
            return;
        }
        for (int n = 0; n < 3; n++) {
            double rise = (2.3d * n + time * 2.0d) % 12.0d;
            double px = x + Math.sin(rise * 0.5d + n) * 1.2d + 0.4d * rise;
            fb.plotBlend(px, y - rise, strength * (1.0d - rise / 12.0d), 16777215);
        }
    }

    /** The same steam under the name the desk drawing calls. */
    public static void draw(PixelCanvas fb, double x, double y, double time, double strength) {
        drawSteam(fb, x, y, time, strength);
    }
}
