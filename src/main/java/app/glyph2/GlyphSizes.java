/*
 * Holds two fixed integer size constants, one large and one small.
 */
package app.glyph2;

public abstract class GlyphSizes {
   public static final int largeSize = 625;
   public static final int smallSize = 169;

}
