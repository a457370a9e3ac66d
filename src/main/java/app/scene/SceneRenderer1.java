package app.scene;

import app.code.ui.PixelCanvas;

/**
 * A wallpaper scene of open country at the hour it is: a sky that runs from night blue through dawn to
 * day and back, the sun or the moon crossing it, two bands of hills and clouds drifting slowly across.
 * A tap lights a short glow where it lands. Used by SageFactory, wallpaper scene 8, in the plainest
 * form: plain shapes, no art.
 */
public final class SceneRenderer1 extends TapGlowScene {
    @Override
    public final void render(PixelCanvas fb, double time, double hour, Double lightOverride) {
        this.lastTime = time;
        int w = fb.getWidth();
        int h = fb.getHeight();
        // Night runs from 22:30 to 06:30, as in the other scenes; the hour around either edge is dusk.
        boolean night = hour >= 22.5d || hour < 6.5d;
        boolean dusk = (hour >= 6.5d && hour < 7.5d) || (hour >= 21.5d && hour < 22.5d);
        int skyTop = night ? 0x0B1430 : dusk ? 0x4A3B6B : 0x4F9BD9;
        int skyLow = night ? 0x1C2A4E : dusk ? 0xE8926A : 0xA8D8F0;
        int horizon = (int) (h * 0.62d);
        for (int y = 0; y < horizon; y++) {
            fb.fillRect(0, y, w, 1, ColorMath.lerpColor((double) y / horizon, skyTop, skyLow));
        }
        // The sun by day, the moon by night, crossing from left to right over its half of the day.
        double dayPart = night ? ((hour + 1.5d) % 24.0d) / 8.0d : (hour - 6.5d) / 16.0d;
        double bodyX = w * (0.1d + 0.8d * Math.max(0.0d, Math.min(1.0d, dayPart)));
        double bodyY = horizon * (0.75d - 0.55d * Math.sin(Math.PI * Math.max(0.0d, Math.min(1.0d, dayPart))));
        fb.fillCircle(bodyX, bodyY, Math.max(2.0d, w / 24.0d), night ? 0xE8E4D0 : 0xFFD45A);
        // Clouds drift right and wrap around.
        for (int i = 0; i < 4; i++) {
            double cx = ((time * (3.0d + i) + i * w / 4.0d) % (w + 40.0d)) - 20.0d;
            double cy = horizon * (0.15d + 0.12d * i);
            int cloud = night ? 0x2A3658 : 0xF4F7FA;
            fb.fillCircle(cx, cy, w / 30.0d + 2.0d, cloud);
            fb.fillCircle(cx + w / 28.0d, cy + 1.0d, w / 36.0d + 2.0d, cloud);
        }
        // Two bands of hills, the near one darker.
        for (int x = 0; x < w; x++) {
            int far = horizon - (int) (h * 0.06d * (1.0d + Math.sin(x * 0.021d)));
            int near = horizon + (int) (h * 0.08d * (0.6d + 0.4d * Math.sin(x * 0.013d + 1.3d)));
            fb.fillRect(x, far, 1, h - far, night ? 0x1B2A22 : 0x6E9E5A);
            fb.fillRect(x, near, 1, h - near, night ? 0x111C16 : 0x4C7A3E);
        }
        double dim = lightOverride != null ? lightOverride.doubleValue() : 1.0d;
        // A tap glows for a second where it landed.
        double since = time - this.tapTime;
        if (since >= 0.0d && since < 1.0d) {
            fb.drawSoftCircle(this.tapX, this.tapY, w / 10.0d, (1.0d - since) * dim, 0xFFF3D6);
        }
    }
}
