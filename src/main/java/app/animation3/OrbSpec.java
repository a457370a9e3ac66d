/*
 * Pairs an IconStyle with phase and amplitude values; OrbGeometry adds these two together into
 * totalWeight.
 */
package app.animation3;

public final class OrbSpec {
   public final double amplitude;
   public final IconStyle color;
   public final double phase;

   public OrbSpec(IconStyle color, double phase, double amplitude) {
      this.color = color;
      this.phase = phase;
      this.amplitude = amplitude;
   }
}
