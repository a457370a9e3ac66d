/*
 * Static helpers for the robot's software shading and bitmap building. shade lights a surface
 * normal against Colors.light and a precomputed half vector. Its result is relative to a flat
 * surface facing +z, so a flat normal yields zero. gradientAt, sampleFeature and hash supply the
 * normals, small round features and per-pixel noise that the shading fields combine. renderMask
 * rasterises a shading field inside an inset shape into a signed alpha mask. createBackdrop paints
 * the vignetted background. innerSize and paddedSize derive insets from the shape's half extents.
 */
package app.mesh;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import app.math.UiUtilsKt;
import app.text.Oscillator;
import app.ui.components3.IconProvider;
import app.ui.components3.WaveMath;

import java.util.HashMap;
import kotlin.math.MathKt;

public abstract class RobotMath {
   public static final double[] lightDirection;
    public static final kotlin.Lazy grain;
    public static final HashMap bitmapCache;

   static {
      double[] light = Colors.light;
      double x = light[0];
      double y = light[1];
      double z = light[2] + 1.0D;
      double length = Math.sqrt(z * z + (y * y + x * x));
      // Normalised sum of the light vector and the +z axis, used as the specular half vector. For
      // a light of (0, 0, 1) it stays (0, 0, 1).
      lightDirection = new double[]{light[0] / length, light[1] / length, (light[2] + 1.0D) / length};
      grain = kotlin.LazyKt.lazy(new IconProvider(10));
      bitmapCache = new HashMap<>();
   }

    public static final Bitmap createBackdrop(int width, int height) {
      Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
      Canvas canvas = new Canvas(bitmap);
      Paint paint = new Paint(1);
      float radius = (float)Math.hypot(width, height) * 0.55F;
      float centerX = width / 2.0F;
      float centerY = height / 2.0F;
      int[] vignetteColors = new int[]{0, 0, -2147483648};
      // Transparent out to 0.3 of the shorter side, darkening to the edge. For 100 × 100 the
      // radius is about 77.8 and the middle stop is about 0.386.
      float[] vignetteStops = new float[]{0.0F, Math.min(width, height) * 0.3F / radius, 1.0F};
      Shader.TileMode mode = Shader.TileMode.CLAMP;
      paint.setShader((Shader)(new RadialGradient(centerX, centerY, radius, vignetteColors, vignetteStops, mode)));
      canvas.drawRect(0.0F, 0.0F, (float)width, (float)height, paint);
      int[] skyColors = new int[]{398381823, 79614719, 12505855};
      // The 0.42 and 0.43 stops make a near-hard band at about 42% of the height.
      float[] skyStops = new float[]{0.0F, 0.42F, 0.43F};
      paint.setShader((Shader)(new LinearGradient(0.0F, 0.0F, 0.0F, (float)height, skyColors, skyStops, mode)));
      canvas.drawRect(0.0F, 0.0F, (float)width, (float)height, paint);
      canvas.save();
      canvas.translate((float)width * 0.3F, (float)height * 0.2F);
      // Scaling y by 0.45 squashes the radial glow into an ellipse. The oversized rectangle still
      // covers the whole bitmap in scaled space.
      canvas.scale(1.0F, 0.45F);
      // RadialGradient rejects a non-positive radius, hence the 1 px floor for very narrow
      // bitmaps.
      float glowRadius = Math.max(1.0F, (float)width * 0.35F);
      paint.setShader((Shader)(new RadialGradient(0.0F, 0.0F, glowRadius, 318767103, 16777215, mode)));
      canvas.drawRect(-((float)width), -((float)height) * 3.0F, (float)width, (float)height * 3.0F, paint);
      canvas.restore();
      return bitmap;
   }

    public static final Bitmap renderMask(BlobShape shape, double pixelsPerUnit, Function4 shader) {
      // Both extents are inset by 0.075, the same margin passed to signedDistance below.
      double halfWidth = shape.halfWidth - 0.075D;
      double halfHeight = shape.halfHeight - 0.075D;
      double fullWidth = halfWidth * 2;
      Bitmap bitmap = Bitmap.createBitmap(Math.max(1, (int)Math.ceil(fullWidth * pixelsPerUnit)),
              Math.max(1, (int)Math.ceil(2 * halfHeight * pixelsPerUnit)), Bitmap.Config.ARGB_8888);
      int width = bitmap.getWidth();
      int height = bitmap.getHeight();
      // One step in world units per pixel, derived from the width and used for both axes.
      double step = fullWidth / width;
      int[] pixels = new int[width * height];

      for(int row = 0; row < height; ++row) {
         double y = Oscillator.pixelCenter(row, 0.5D, step, -halfHeight);

         for(int column = 0; column < width; ++column) {
            double x = Oscillator.pixelCenter(column, 0.5D, step, -halfWidth);
            // Anti-aliased coverage of the pixel by the shape's outline.
            double coverage = UiUtilsKt.coerceIn(0.5D - shape.signedDistance(x, y, 0.075D) / step, 0.0D, 1.0D);
            // Uncovered pixels are left at 0, fully transparent.
            if (!(coverage <= 0.0D)) {
               double value = ((Number)shader.invoke(x, y, column, row)).doubleValue();
               // The shader's magnitude becomes alpha and its sign chooses white or black. For
               // example, -0.4 at full coverage gives alpha 102, black.
               pixels[row * width + column] = MathKt.roundToInt(Math.min(1.0D, Math.abs(value)) * coverage * 255) << 24 | (value > 0.0D ? 16777215 : 0);
            }
         }
      }

      bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
      return bitmap;
   }

    public static final Spring innerSize(BlobShape shape) {
      return new Spring(shape.halfWidth - 0.142D, shape.halfHeight - 0.142D);
   }

    public static final double[] gradientAt(Function2 field, double x, double y) {
      // Central differences with a 0.0015 step on each axis.
      double dx = ((Number)field.invoke(x + 0.0015D, y)).doubleValue() - ((Number)field.invoke(x - 0.0015D, y)).doubleValue();
      double dy = ((Number)field.invoke(x, y + 0.0015D)).doubleValue() - ((Number)field.invoke(x, y - 0.0015D)).doubleValue();
      double length = Math.hypot(dx, dy);
      // The negated test also catches NaN. A flat field then returns a zero vector rather than
      // dividing by zero.
      if (!(length > 0.0D)) {
         length = 1.0D;
      }

      return new double[]{dx / length, dy / length};
   }

    // Integer hash of a cell, mapped to [0, 1).
    public static final double hash(int x, int y) {
        // Int products wrap on overflow, which the mixing relies on. The final mask reads the bits
        // as unsigned before dividing by 2^32.
        int mixed = x * 374761393 + y * 668265263;
        mixed = (mixed >>> 13 ^ mixed) * 1274126177;
        return (double)((long)(mixed ^ mixed >>> 16) & 4294967295L) / 4.294967296E9D;
   }

    public static final int[] unpackRgb(int color) {
      // Alpha is dropped. Only the red, green and blue bytes are returned.
      return new int[]{color >> 16 & 255, color >> 8 & 255, color & 255};
   }

    public static final Spring paddedSize(BlobShape shape) {
      Spring inner = innerSize(shape);
      double tilt = shape.cellSize;
      // Each extent is floored by a multiple of cellSize and then padded by 0.035. With halfWidth
      // 0.5 and cellSize 0.03, max(0.358, 0.33) + 0.035 gives 0.393.
      return new Spring(Math.max(inner.position, 11.0D * tilt) + 0.035D, Math.max(inner.velocity, tilt * 7) + 0.035D);
   }

    public static final Double sampleFeature(double x, double y, double centerX, double centerY, double angle) {
      double dx = x - centerX;
      double dy = y - centerY;
      double distance = Math.hypot(dx, dy);
      // Nothing beyond radius 0.019, so callers fall through to their other shading.
      if (distance > 0.019D) {
         return null;
      } else if (distance > 0.013D) {
         // Dark ring falling linearly from -0.5 at 0.013 to 0 at 0.019, e.g. -0.25 at 0.016.
         return -0.5D * (1 - (distance - 0.013D) / 0.006D);
      } else {
         // Inside 0.013 the feature is shaded as a dome, with z rising toward the centre plus 0.6.
         double shaded = shade(dx / 0.013D, dy / 0.013D, Math.sqrt(Math.max(0.0D, 1 - Math.pow(distance / 0.013D, 2))) + 0.6D, 0.9D, 30.0D) * 1.3D + 0.08D;
         // A thin line through the dome at the given angle, within 0.0104 of the centre, is drawn
         // at a flat -0.65.
         return Math.abs(WaveMath.cosLinear(angle, dy, dx * -Math.sin(angle))) < 0.0026D && distance < 0.0104D ? -0.65D : shaded;
      }
   }

    public static final double shade(double x, double y, double z, double specularStrength, double shininess) {
      double length = Math.sqrt(z * z + (y * y + x * x));
      double nx = x / length;
      double ny = y / length;
      double nz = z / length;
      double[] light = Colors.light;
      double diffuseXY = light[1] * ny + light[0] * nx;
      double lightZ = light[2];
      double[] half = lightDirection;
      double specularXY = ny * half[1] + nx * half[0];
      // Both terms subtract their flat-surface value. A normal of (0, 0, 1) gives n·L - L.z = 0,
      // and its specular term cancels against pow(H.z, shininess). A zero input vector yields NaN.
      return Math.pow(Math.max(0.0D, nz * half[2] + specularXY), shininess) * specularStrength + (nz * lightZ + diffuseXY - lightZ) * 0.95D
              - Math.pow(half[2], shininess) * specularStrength;
   }

    public static double shadeDefault(double x, double y, double z) {
      return shade(x, y, z, 0.55D, 36.0D);
   }
}
