package app.torvitro;

/**
 * Used by TorviTroArt.PixelArtImage. The colours of one track's card scene, as ARGB ints: ramp (3
 * sky bands, top to bottom), sparkle (a night sky with sparkles instead of clouds), tints (back and
 * front hills) and shades (floor mortar, brick face, brick highlight, floor edge).
 */
public final class PixelPalette {
    public final int[] ramp;
    public final boolean sparkle;
    public final int[] tints;
    public final int[] shades;

    public PixelPalette(int[] ramp, boolean sparkle, int[] tints, int[] shades) {
        this.ramp = ramp;
        this.sparkle = sparkle;
        this.tints = tints;
        this.shades = shades;
    }
}
