/*
 * Computes animated 3D positions for orb points according to their style. It also fixes a list of
 * five style specs whose phase-plus-amplitude sum, totalWeight, is 18.7. computePosition reads the
 * point layout from a PathPair and writes x, y and z into out. For sphere styles it works through
 * the shared static scratchA, so concurrent calls overwrite each other's working point.
 */
package app.animation3;

import java.util.Iterator;
import java.util.List;

import app.shape.ShapePath;
import app.core.CodedException;
import app.motion.Easing;
import app.ui.components3.WaveMath;
import kotlin.collections.CollectionsKt;

public final class OrbGeometry {
   public static final OrbGeometry INSTANCE = new OrbGeometry();
   public static final List ORBS;
   public static final double[] scratchA = new double[3];
   public static final double[] scratchB = new double[3];
   public static final double[] scratchC = new double[3];
   public static final double totalWeight;

   static {
      OrbSpec[] specs = new OrbSpec[]{new OrbSpec(IconStyle.MARK, 4.2D, 1.9D), new OrbSpec(IconStyle.GLOBE, 2.6D, 0.9D), new OrbSpec(IconStyle.BLOOM, 0.5D, 1.1D), new OrbSpec(IconStyle.GLOBE, 1.1D, 1.6D), new OrbSpec(IconStyle.RING, 3.0D, 1.8D)};
      ORBS = CollectionsKt.listOf(specs);
      Iterator iterator = ORBS.iterator();
      double sum = 0.0D;

      while(iterator.hasNext()) {
         OrbSpec spec = (OrbSpec)iterator.next();
         sum += spec.phase + spec.amplitude;
      }

      totalWeight = sum;
   }

   public static void computePosition(IconStyle color, int index, PathPair path, double time, double[] out) {
      ShapePath buffers = path.path;
      float[] points = (float[])buffers.points;
      // 0.42 is the fixed ring radius for every third ring index. The separate literal on the next
      // line is the z-axis turn rate in radians per time unit.
      double ringRadius = 0.42D;
      double angle = time * 0.42D;
      double cos = Math.cos(angle);
      double sin = Math.sin(angle);
      switch(color.ordinal()) {
      case 0:
         // Stored point, rotated around the z axis.
         int offset = index * 3;
         double px = (double)points[offset];
         double py = (double)points[offset + 1];
         double pz = (double)points[offset + 2];
         out[0] = px * cos - py * sin;
         out[1] = py * cos + px * sin;
         out[2] = pz;
         return;
      case 1:
      case 2:
         int pointIndex = path.indices[index];
         double[] point = scratchA;
         // The sphere point comes from the index stored in path.indices, not from index itself. It
         // is then turned about the x axis at 1.4 radians per time unit.
         ShapeMath2.fibonacciSpherePoint(pointIndex, buffers.count, point);
         double spin = time * 1.4D;
         double spinCos = Math.cos(spin);
         double spinSin = Math.sin(spin);
         double x = point[0];
         double y = point[1];
         double z = point[2];
         double rotatedY = y * spinCos - z * spinSin;
         double rotatedZ = z * spinCos + y * spinSin;
         double scale = 1.0D;
         if(color == IconStyle.BLOOM) {
            double seed = (double)index;
            // A BLOOM point's scale swings between 1 + pulse/2 and 1 + pulse, with its pulse and
            // phase seeded from its index. Every sphere point is then scaled by 0.88.
            double pulse = ShapeMath2.hashNoise(seed, 4.4D) * 0.34D + 0.18D;
            scale = 1.0D + (Math.sin(ShapeMath2.hashNoise(seed, 9.1D) * 6.283185307179586D + 2.6D * time) * 0.25D + 0.75D) * pulse;
         }

         scale *= 0.88D;
         out[0] = WaveMath.scaledDifference(rotatedY, sin, x * cos, scale);
         out[1] = Easing.blend(rotatedY, cos, x * sin, scale);
         out[2] = rotatedZ * scale;
         return;
      case 3:
         int ringIndex = path.indices[index];
         double ringPosition = (double)ringIndex;
         // The factor 3 winds the points three times around the ring across buffers.count indices,
         // while the ring moves at 0.9 radians per time unit.
         double ringAngle = 0.9D * time + 6.283185307179586D * ringPosition / (double)buffers.count * 3.0D;
         if(ringIndex % 3 != 0) {
            ringRadius = 0.62D + ShapeMath2.hashNoise((double)index, 2.2D) * 0.3D;
         }

         double wave = WaveMath.sinShifted(ringPosition * 0.21D, time * 1.7D, 0.04D);
         double ringX = Math.cos(ringAngle) * ringRadius;
         double ringZ = Math.sin(ringAngle) * ringRadius;
         out[0] = ringX;
         out[1] = WaveMath.cosLinear(1.05D, ringZ, wave);
         // The ring's z is scaled by sin 1.05, and its y comes from the wave through
         // WaveMath.cosLinear.
         out[2] = Math.sin(1.05D) * ringZ;
         return;
      default:
         throw new CodedException(false);
      }
   }
}
