package app.scene;

import app.code.ui.PixelCanvas;
import kotlin.jvm.functions.Function0;

/**
 * The koi pond wallpaper scene. SceneWallpaperKt.createScene copies the nine stored fat
 * levels into fatLevels and sets onFatChanged, which stores them again
 * (SceneWallpaperKt.saveKoiFat). A tap drops food: the koi nearest to it eats and grows, then
 * onFatChanged is called. Each koi is drawn as a plain disc whose size follows its fat level; the
 * pond darkens with the hour like the other scenes.
 */
public final class KoiScene implements DrawOps {
    /** One level per koi, 0..1. */
    public final double[] fatLevels = new double[9];
    /** Called after a koi has eaten, with fatLevels already changed; may be null. */
    public Function0 onFatChanged;

    private final double[] koiX = new double[9];
    private final double[] koiY = new double[9];

    /** How much one feeding adds to the level of the koi that eats. */
    private static final double FEED_STEP = 0.1d;

    @Override
    public final void moveTo(double x, double y, double time) {
        int nearest = -1;
        double best = Double.MAX_VALUE;
        for (int i = 0; i < 9; i++) {
            double d = Math.hypot(x - koiX[i], y - koiY[i]);
            if (d < best) {
                best = d;
                nearest = i;
            }
        }
        if (nearest < 0) {
            return;
        }
        fatLevels[nearest] = ColorMath.clamp01(fatLevels[nearest] + FEED_STEP);
        if (onFatChanged != null) {
            onFatChanged.invoke();
        }
    }

    @Override
    public final void curveTo(double x, double y, double dx, double dy, double time) {}

    @Override
    public final void quadTo(double x, double y, double time) {}

    @Override
    public final void setWidth(double value) {}

    @Override
    public final void addArc(double x, double y, double time) {}

    @Override
    public final void addCurve(double x, double y, double time) {}

    @Override
    public final void setAlpha(double time) {}

    @Override
    public final void render(PixelCanvas fb, double time, double hour, Double lightOverride) {
        int w = fb.getWidth();
        int h = fb.getHeight();
        // Night runs from 22:30 to 06:30, as in the other scenes.
        boolean night = hour >= 22.5d || hour < 6.5d;
        int water = night ? 0x12324A : 0x2E7D9A;
        fb.fillRect(0, 0, w, h, water);
        for (int i = 0; i < 9; i++) {
            // Each koi circles the pond on its own ring and at its own pace.
            double ring = (0.15d + 0.035d * i) * Math.min(w, h);
            double angle = time * (0.12d + 0.015d * i) + i * 0.7d;
            koiX[i] = w / 2.0d + Math.cos(angle) * ring;
            koiY[i] = h / 2.0d + Math.sin(angle) * ring * 0.6d;
            double radius = 2.0d + 3.0d * fatLevels[i];
            int color = i % 3 == 0 ? 0xF2F2F2 : (i % 3 == 1 ? 0xE8742A : 0xD8B23A);
            fb.fillCircle(koiX[i], koiY[i], radius, night ? ColorMath.lerpColor(0.5d, color, water) : color);
        }
    }
}
