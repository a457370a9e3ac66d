/*
 * Presents SphereRenderer.projectPoint as a four-argument Kotlin function of a model point (x, y,
 * z) and an output array. The captured buffer, renderer, pose and the four double parameters are
 * forwarded in constructor order. The result is written into the caller's array, and the same
 * array is returned. This lets a caller reuse one scratch array across many projections.
 */
package app.mesh;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.functions.Function4;

public final class ProjectFunction extends FunctionReferenceImpl implements Function4 {
   public final double[] buffer;
   public final SphereRenderer renderer;
   public final double lightX;
   public final double lightY;
   public final LightParams2 pose;
   public final double scale;
   public final double lightZ;

   public ProjectFunction(double[] buffer, SphereRenderer renderer, double lightX, double lightY, LightParams2 pose, double scale, double lightZ) {
      // Arity 4, the owning class, the referenced name and its descriptor describe the wrapped
      // function for Kotlin reflection. Flags are 0.
      super(4,
              SphereRenderer.class,
              "proj",
              "draw$proj([DLglobal/tar/greatsage/ui/components/robot/RobotRenderer;DDLglobal/tar/greatsage/ui/components/robot/RobotPose;DDDDD[D)[D",
              0
      );
      this.buffer = buffer;
      this.renderer = renderer;
      this.lightX = lightX;
      this.lightY = lightY;
      this.pose = pose;
      this.scale = scale;
      this.lightZ = lightZ;
   }

   @Override
   public Object invoke(Object x, Object y, Object z, Object output) {
      double vx = ((Number) x).doubleValue();
      double vy = ((Number) y).doubleValue();
      double vz = ((Number) z).doubleValue();
      double[] result = (double[]) output;
      double[] rot = buffer;
      LightParams2 transform = pose;
      // Arguments go in the same order the constructor received them. Swapping any of the double
      // parameters changes the projection.
      SphereRenderer.projectPoint(rot, renderer, lightX, lightY, transform, scale, lightZ, vx, vy, vz, result);
      return result;
   }
}
