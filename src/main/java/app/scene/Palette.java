package app.scene;

/**
 * tint is 0.2 of baseTone at night and 0.66 by day.
 */
public final class Palette {
    public final boolean night;
    public final Palette2 shader;
    public final double tint;

    public Palette(Palette2 shader, boolean night) {
        this.shader = shader;
        this.night = night;
        this.tint = shader.baseTone * (night ? 0.2d : 0.66d);
    }

    public final int blend(int base) {
        return mapColor(base, 1.0d);
    }

    /**
     * The colour base in this palette's light, with the tint scaled by amount (1.0 the full
     * tint, as blend gives it).
     */
    public final int mapColor(int base, double amount) {
        // Only at night is base first mixed toward a fixed colour by 0.14 of baseTone; tint then
        // applies to every colour.
        int with = SceneMath.blendColor(this.night ? this.shader.baseTone * 0.14d : 0.0d, base, 16763024);
        return SceneMath.blendColor(this.tint * amount, with, 1317434);
    }

    /** The colour base in this palette's light, under the name the scene drawings call. */
    public final int shade(int base) {
        return blend(base);
    }
}
