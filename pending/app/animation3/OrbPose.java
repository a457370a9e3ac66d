/*
 * Holds an OrbModel origin with a rotation and a property map; the map is kept as passed, not
 * copied.
 */
package app.animation3;

import java.util.Map;

public final class OrbPose {
   public final OrbModel origin;
   public final Map properties;
   public final double rotation;

   public OrbPose(OrbModel origin, double rotation, Map properties) {
      this.origin = origin;
      this.rotation = rotation;
      this.properties = properties;
   }
}
