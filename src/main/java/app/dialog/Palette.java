package app.dialog;

/**
 * The colours of one time of day of the 64 by 64 theme icons (ThemeIcons): the sky from top to
 * horizon, the glow of the sun, and the light, middle and dark tones the scenes shade with; night
 * turns on the stars and the moon.
 */
public final class Palette {
    public final int skyTop;
    public final int skyLow;
    public final int glow;
    public final int light;
    public final int mid;
    public final int dark;
    public final boolean night;

    public Palette(int skyTop, int skyLow, int glow, int light, int mid, int dark, boolean night) {
        this.skyTop = skyTop;
        this.skyLow = skyLow;
        this.glow = glow;
        this.light = light;
        this.mid = mid;
        this.dark = dark;
        this.night = night;
    }

    public int lightTone() {
        return light;
    }

    public int midTone() {
        return mid;
    }

    public int darkTone() {
        return dark;
    }

    /** The hazy colour far things fade into: the sky at the horizon. */
    public int softTone() {
        return skyLow;
    }
}
