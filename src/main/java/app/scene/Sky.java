package app.scene;

/**
 * The sky at one hour of the day (PixelScene.skyStateAt): the three gradient colors from top to
 * horizon, the sun and moon colors, how far the stars have faded in (0 by day, 1 at night), the
 * hour itself, and for the sun and the moon their progress along the arc (0 at rise, 1 at set),
 * the arc height (sin of the clamped progress) and whether they are up.
 */
public final class Sky {
    public final int colorTop;
    public final int colorMiddle;
    public final int colorBottom;
    public final int sunColor;
    public final int moonColor;
    public final double starFade;
    public final double hour;
    public final double sunProgress;
    public final double sunArc;
    public final boolean sunVisible;
    public final double moonProgress;
    public final double moonArc;
    public final boolean moonVisible;
    /** How far the stars have faded in: 0 by day, 1 at night (the same value as starFade). */
    public final double darkness;
    /** The night level the scenes read under this name (lamps, glows, lit windows), the same value as darkness. */
    public final double daylight;
    /** The same night level as daylight. */
    public final double brightness;
    /** The gradient's top and horizon colours under the names the scenes read. */
    public final int topColor;
    public final int bottomColor;
    public final int horizonColor;
    /** How dark it is, 0 by day and 1 at night (darkness), under the names the scenes read. */
    public final double night;
    public final double nightLevel;
    public final double nightAmount;
    public final double intensity;
    /** The sun's and the moon's place on their arcs: x the progress from rise to set, y the arc height. */
    public final double sunX;
    public final double sunY;
    public final double moonX;
    public final double moonY;
    /** The stars shine in the moon's pale colour. */
    public final int starColor;
    /** The gradient's three bands under the names the scenes read. */
    public final int top;
    public final int skyTop;
    public final int zenith;
    public final int mid;
    public final int bottom;
    public final int horizon;
    public final int skyHorizon;
    /**
     * The tones the scenes blend their colours toward: the shade is the sky's deepest band (the
     * top), which is also what the night pulls colours toward; the light is the sun's colour by
     * day and the moon's by night (blended by darkness); the ambient tint is the middle band; haze,
     * fog and mist are the horizon band.
     */
    public final int shadow;
    public final int shadowColor;
    public final int darkColor;
    public final int nightColor;
    public final int highlight;
    public final int highlightColor;
    /** The shade and the light under the names the pond scene reads. */
    public final int shadeColor;
    public final int lightColor;
    /**
     * The night light: how much the night's lights show (stars, neon, lamps), the same value as
     * darkness.
     */
    public final double light;
    public final double lightness;
    public final double glow;
    /** The fireflies' and sparks' share of the night, the same value as darkness. */
    public final double sparkle;
    public final int tint;
    public final int ambient;
    public final int base;
    public final int dark;
    public final int tintColor;
    public final int ambientColor;
    public final int color;
    public final int skyColor;
    public final int hazeColor;
    public final int fogColor;
    public final int mistColor;
    /**
     * The skyline's buildings (the relic stage's city behind the stage): silhouettes of the horizon
     * band pulled 60% toward the near-black of a night skyline (0x0C0A1C, the watch face's), so they
     * follow the hour; their shade is the deepest band pulled the same way. The stage blends each
     * block between the two.
     */
    public final int buildingColor;
    public final int buildingShadeColor;

    public Sky(int colorTop, int colorMiddle, int colorBottom, int sunColor, int moonColor, double starFade, double hour,
               double sunProgress, double sunArc, boolean sunVisible, double moonProgress, double moonArc, boolean moonVisible) {
        this.colorTop = colorTop;
        this.colorMiddle = colorMiddle;
        this.colorBottom = colorBottom;
        this.sunColor = sunColor;
        this.moonColor = moonColor;
        this.starFade = starFade;
        this.hour = hour;
        this.sunProgress = sunProgress;
        this.sunArc = sunArc;
        this.sunVisible = sunVisible;
        this.moonProgress = moonProgress;
        this.moonArc = moonArc;
        this.moonVisible = moonVisible;
        this.darkness = starFade;
        this.daylight = starFade;
        this.brightness = starFade;
        this.topColor = colorTop;
        this.bottomColor = colorBottom;
        this.horizonColor = colorBottom;
        this.night = starFade;
        this.nightLevel = starFade;
        this.nightAmount = starFade;
        this.intensity = starFade;
        this.sunX = sunProgress;
        this.sunY = sunArc;
        this.moonX = moonProgress;
        this.moonY = moonArc;
        this.starColor = moonColor;
        this.top = colorTop;
        this.skyTop = colorTop;
        this.zenith = colorTop;
        this.mid = colorMiddle;
        this.bottom = colorBottom;
        this.horizon = colorBottom;
        this.skyHorizon = colorBottom;
        this.shadow = colorTop;
        this.shadowColor = colorTop;
        this.darkColor = colorTop;
        this.nightColor = colorTop;
        this.highlight = PixelScene.blendColor(starFade, sunColor, moonColor);
        this.highlightColor = this.highlight;
        this.shadeColor = colorTop;
        this.lightColor = this.highlight;
        this.light = starFade;
        this.lightness = starFade;
        this.glow = starFade;
        this.sparkle = starFade;
        this.tint = colorMiddle;
        this.ambient = colorMiddle;
        this.base = colorMiddle;
        this.dark = colorTop;
        this.tintColor = colorMiddle;
        this.ambientColor = colorMiddle;
        this.color = colorMiddle;
        this.skyColor = colorMiddle;
        this.hazeColor = colorBottom;
        this.fogColor = colorBottom;
        this.mistColor = colorBottom;
        this.buildingColor = PixelScene.blendColor(0.6d, colorBottom, 0x0C0A1C);
        this.buildingShadeColor = PixelScene.blendColor(0.6d, colorTop, 0x0C0A1C);
    }

    /** The middle band, the sky's general colour. */
    public int base() {
        return colorMiddle;
    }

    public int ambientColor() {
        return colorMiddle;
    }

    /** The deepest band, the colour of shade. */
    public int dim() {
        return colorTop;
    }

    public int shadowColor() {
        return colorTop;
    }

    /** The light of the sun by day and of the moon by night. */
    public int highlightColor() {
        return highlight;
    }

    public int lightColor() {
        return highlight;
    }

    public int haloColor() {
        return highlight;
    }

    /** The horizon band: haze, and what water reflects. */
    public int waterColor() {
        return colorBottom;
    }

    public int accent() {
        return colorBottom;
    }

    public double darkness() {
        return darkness;
    }

    public double brightness() {
        return brightness;
    }
}
