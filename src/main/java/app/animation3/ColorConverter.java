/*
 * Converts between RGB and a hue-saturation form. hsvToRgb writes full-brightness RGB into an
 * array the caller supplies. rgbToHsv returns the hue in degrees and the saturation, and drops the
 * value channel.
 */
package app.animation3;

import app.math.UiUtilsKt;
import kotlin.Pair;
import kotlin.Triple;
import kotlin.jvm.internal.Intrinsics;

public final class ColorConverter {
   public static final ColorConverter INSTANCE = new ColorConverter();

   /**
    * Value is fixed at 1, so the largest channel is always 1. out needs at least three slots, and
    * its first three are overwritten.
    */
   public static void hsvToRgb(double hue, double saturation, float[] out) {
      Intrinsics.checkNotNullParameter(out, "out");
      // Wraps any hue, negative ones included, into [0, 360) and scales it to sextants: -30
      // becomes 330 and then 5.5, so i is 5 and the default branch runs.
      double h = ((hue % 360.0D + 360.0D) % 360.0D) / 60.0D;
      double s = UiUtilsKt.coerceInDouble(saturation, 0.0D, 1.0D);
      int i = (int)Math.floor(h);
      double f = h - (double)i;
      double p = 1.0D - s;
      double q = 1.0D - s * f;
      double t = 1.0D - (1.0D - f) * s;
      Triple rgb;
      // Example: hue 90 with saturation 1 gives h 1.5, f 0.5, p 0 and q 0.5, so case 1 yields
      // (0.5, 1, 0).
      switch(i % 6) {
      case 0:
         rgb = new Triple(Double.valueOf(1.0D), Double.valueOf(t), Double.valueOf(p));
         break;
      case 1:
         rgb = new Triple(Double.valueOf(q), Double.valueOf(1.0D), Double.valueOf(p));
         break;
      case 2:
         rgb = new Triple(Double.valueOf(p), Double.valueOf(1.0D), Double.valueOf(t));
         break;
      case 3:
         rgb = new Triple(Double.valueOf(p), Double.valueOf(q), Double.valueOf(1.0D));
         break;
      case 4:
         rgb = new Triple(Double.valueOf(t), Double.valueOf(p), Double.valueOf(1.0D));
         break;
      default:
         rgb = new Triple(Double.valueOf(1.0D), Double.valueOf(p), Double.valueOf(q));
      }

      double red = ((Number)rgb.getFirst()).doubleValue();
      double green = ((Number)rgb.getSecond()).doubleValue();
      double blue = ((Number)rgb.getThird()).doubleValue();
      out[0] = (float)red;
      out[1] = (float)green;
      out[2] = (float)blue;
   }

   // Returns (hue in degrees, saturation); both are 0 for black or near-grey input.
   public static Pair rgbToHsv(float r, float g, float b) {
      float max = Math.max(r, Math.max(g, b));
      float min = Math.min(r, Math.min(g, b));
      float delta = max - min;
      Float zero = Float.valueOf(0.0F);
      if(!(max <= 0.0F) && !(delta <= 1.0E-4F)) {
         float hue;
         if(max == r) {
            // Example: r 1, g 0, b 0.5 gives -0.5 here, which is -30 degrees; the wrap below turns
            // it into 330.
            hue = (g - b) / delta % 6.0F * 60.0F;
         } else if(max == g) {
            hue = ((b - r) / delta + 2.0F) * 60.0F;
         } else {
            hue = ((r - g) / delta + 4.0F) * 60.0F;
         }

         hue = (hue + 360.0F) % 360.0F;
         float saturation = delta / max;
         return new Pair(Float.valueOf(hue), Float.valueOf(saturation));
      }

      return new Pair(zero, zero);
   }
}
