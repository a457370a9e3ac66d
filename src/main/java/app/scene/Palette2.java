package app.scene;

public final class Palette2 {
    public final Sky source;
    public final double baseTone;
    public final double tint;
    /** How dark the sky is (the sky's darkness), the same value as baseTone. */
    public final double darkness;
    /** The palette's colours the scenes read: blendTarget is the night colour mapColor blends toward. */
    public final Colors colors = new Colors();

    public static final class Colors {
        public final int blendTarget = 660016;
    }

    public Palette2(Sky source) {
        this.source = source;
        this.baseTone = source.darkness;
        this.darkness = source.darkness;
        // Warm tint peaks when the hour is near 17.8 or 6.4
        this.tint = (PixelScene.clamp01(1 - (Math.abs(source.hour - 17.8d) / 1.6d)) * 0.16d) + (PixelScene.clamp01(1 - (Math.abs(source.hour - 6.4d) / 1.0d)) * 0.1d);
    }

    public static int mapColor$default(Palette2 palette2, int i) {
        return palette2.mapColor(i, 1.0d);
    }

    public final int getIntensity() {
        // Truncated, so hour 17.85 gives 178.
        return (int) (this.source.hour * 10);
    }

    /** A colour at full strength of the palette (mapColor with 1). */
    public static int tint(Palette2 palette2, int i) {
        return palette2.mapColor(i, 1.0d);
    }

    public static int shadeIndex(Palette2 palette2, int i) {
        return palette2.mapColor(i, 1.0d);
    }

    /** The palette's intensity (getIntensity) under the names the scenes read; it keys their cached layers. */
    public final int intensity() {
        return getIntensity();
    }

    public final int baseColor() {
        return getIntensity();
    }

    /** The palette's cache key: the same value as getIntensity, so it changes as the hour moves on. */
    public final int key() {
        return getIntensity();
    }

    public final int mapColor(int i, double d) {
        // Mixed with a fixed color by tint, then with another fixed color by 0.6·baseTone·d.
        return PixelScene.blendColor(0.6d * this.baseTone * d, PixelScene.blendColor(this.tint, i, 16756832), 660016);
    }
}
