/*
 * Per-pixel shading field, meant as the shader that RobotMath.renderMask calls with a point and
 * its pixel column and row. Each call starts from a small per-pixel noise value. The first nearby
 * round feature in the shape's list replaces the result outright. If no feature is close, one of
 * two branches picked by mode shades against heightField. Mode 0 reads shape.arcs and treats
 * fallbackField as a second Function2. Every other mode reads shape.paths and treats fallbackField
 * as a double[] of at least five levels.
 */
package app.mesh;

import app.camera.ColorRuleFunction;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

import java.util.Iterator;
import java.util.List;

public final class ContactForceField implements Function4 {
   /**
    * 0 selects the arcs branch. Any other value selects the paths branch, which changes how
    * fallbackField is cast.
    */
   public final int mode;
   public final BlobShape shape;
   public final Function2 heightField;
   /**
    * Declared as Object because its type depends on mode: a Function2 field in mode 0, a double[]
    * of levels otherwise. A mismatch throws ClassCastException.
    */
   public final Object fallbackField;

   public ContactForceField(BlobShape shape, Function2 heightField, Object fallbackField, int mode) {
      this.mode = mode;
      this.shape = shape;
      this.heightField = heightField;
      this.fallbackField = fallbackField;
   }

   @Override // kotlin.jvm.functions.Function4
   public final Object invoke(Object x, Object y, Object column, Object row) {
      switch (mode) {
         case 0: {
            double px = ((Number) x).doubleValue();
            double py = ((Number) y).doubleValue();
            // Noise from the integer cell hash, centred on zero, so it stays within ±0.035.
            double value = (RobotMath.hash((Integer) column, (Integer) row) - 0.5) * 0.07;
            // Each entry is {centerX, centerY, angle}. Order matters because the first feature in
            // range wins.
            Iterator features = ((List) shape.arcs).iterator();

            while (features.hasNext()) {
               double[] feature = (double[]) features.next();
               Number sample = RobotMath.sampleFeature(px, py, feature[0], feature[1], feature[2]);
               if (sample != null) {
                  value = sample.doubleValue();
                  return value;
               }
            }

            double distance = ((Number) ((Function2) heightField).invoke(px, py)).doubleValue();
            double[] gradient;
            // A negative heightField value puts the point in the zone that the second field
            // shades. There its sign separates a shaded band from a drop shadow.
            if (distance < 0.0D) {
               double fallback = ((Number) ((Function2) fallbackField).invoke(px, py)).doubleValue();
               if (fallback >= 0.0D) {
                  gradient = RobotMath.gradientAt((Function2) fallbackField, px, py);
                  // Maps the fallback distance to a bevel tilt, e.g. fallback 0.011 gives (0.5 -
                  // 0.45) * 2.2 = 0.11 radians.
                  double angle = (fallback / 0.022D - 0.45D) * 2.2D;
                  value = value * 0.4D + RobotMath.shade(gradient[0] * Math.sin(angle), gradient[1] * Math.sin(angle), Math.cos(angle), 0.22D, 14.0D) * 0.7D;
               } else {
                  double[] light = Colors.light;
                  // Dark shadow whose exponential core fades as fallback grows more negative. A
                  // second sample is taken a little against the light direction to cast a soft
                  // offset edge.
                  value = -(Math.exp(fallback / 0.014D) * 0.32D + Colors.smoothStep(-0.012D, 0.012D, ((Number) ((Function2) fallbackField).invoke(px - light[0] * 0.05D, py - light[1] * 0.05D)).doubleValue()) * 0.5D);
               }
            } else if (distance < 0.018D) {
               gradient = RobotMath.gradientAt((Function2) heightField, px, py);
               // Tilt grows toward the edge, e.g. distance 0.009 gives falloff 0.5 and an angle of
               // 0.3125.
               double falloff = 1 - distance / 0.018D;
               double angle = falloff * falloff * 1.25D;
               value += RobotMath.shadeDefault(-gradient[0] * Math.sin(angle), -gradient[1] * Math.sin(angle), Math.cos(angle));
            }

            return Double.valueOf(value);
         }
         default: {
            double px = ((Number) x).doubleValue();
            double py = ((Number) y).doubleValue();
            double value = (RobotMath.hash((Integer) column, (Integer) row) - 0.5) * 0.07;
            Iterator features = ((List) shape.paths).iterator();

            while (true) {
               if (!features.hasNext()) {
                  double distance = ((Number) ((Function2) heightField).invoke(px, py)).doubleValue();
                  // Points within 0.006 of the outline get the edge bevel in the else branch.
                  // Farther points are tested against the level lines.
                  if (!(Math.abs(distance) < 0.006D)) {
                     double[] levels = (double[]) fallbackField;

                     // Only the first level that is crossed or close by shapes the value.
                     for (int index = 0; index < 5; ++index) {
                        double level = levels[index];
                        ColorRuleFunction lineField = new ColorRuleFunction(5, level);
                        double lineDistance = ((Number) lineField.invoke(px, py)).doubleValue();
                        if (lineDistance < 0.0D) {
                           // Crossing a level overwrites the noise with a dark fill, slightly
                           // darker within 0.014 of the level's y.
                           value = -0.72D - Colors.smoothStep(-0.014D, 0.0D, -(py - level)) * 0.15D;
                           break;
                        }

                        // Within 0.01 of a level the line gets a bevel highlight. A quadratic tilt
                        // reaches 1.2 radians at the line itself.
                        if (lineDistance < 0.01D) {
                           double[] gradient = RobotMath.gradientAt(lineField, px, py);
                           double angle = Math.pow(1 - lineDistance / 0.01D, 2) * 1.2D;
                           value += RobotMath.shadeDefault(-gradient[0] * Math.sin(angle), -gradient[1] * Math.sin(angle), Math.cos(angle));
                           break;
                        }
                     }
                  } else {
                     double[] gradient = RobotMath.gradientAt((Function2) heightField, px, py);
                     // Tilt is signed and linear in distance, e.g. -0.003 gives -0.55. This makes
                     // the two sides of the outline shade in opposite directions.
                     double angle = distance / 0.006D * 1.1D;
                     value = RobotMath.shadeDefault(-gradient[0] * Math.sin(angle), -gradient[1] * Math.sin(angle), Math.cos(angle)) * 0.9D - 0.18D;
                  }

                  return Double.valueOf(value);
               }

               double[] feature = (double[]) features.next();
               Number sample = RobotMath.sampleFeature(px, py, feature[0], feature[1], feature[2]);
               if (sample != null) {
                  value = sample.doubleValue();
                  return Double.valueOf(value);
               }
            }
         }
      }
   }
}
