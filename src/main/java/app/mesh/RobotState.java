/*
 * Mutable per-robot animation state. It holds three anchor states, scalar parameters, seven Spring
 * accumulators, a trail created on demand, and a RandomSource seeded from the constructor's seed.
 * progress starts at 10, well above the 0.3 window in which RobotDrawAction blends from the
 * previous palette.
 */
package app.mesh;

import app.motion.RandomSource;

public final class RobotState {
   public final Transform params;
   public AssistantState primaryAnchor;
   public AssistantState secondaryAnchor;
   public AssistantState tertiaryAnchor;
   public double glow;
   public double speed;
   public double phase;
   public double heat;
   public double spin;
   public double tilt;
   public Trail trail;
   public double pressure;
   public double damping;
   public double gain;
   public double offset;
   public final Spring accumA;
   public final Spring accumB;
   public final Spring accumC;
   public final Spring accumD;
   public final Spring accumE;
   public final Spring accumF;
   public final Spring accumG;
   public final RandomSource rng;
   public double progress;
   public double maxRange;
   public double minRange;
   public double targetLevel;
   public double cap;
   public double decay;
   public double bias;
   public double threshold;
   public LightParams2 pose;

    public RobotState(double seed, AssistantState anchor) {
      this.primaryAnchor = anchor;
      this.secondaryAnchor = anchor;
      this.tertiaryAnchor = anchor;
      this.progress = 10.0D;
      this.pose = new LightParams2(0.0D, 0.0D, 0.0D, 511);
      this.params = new Transform(0.0D, seed, 31);
      this.accumA = new Spring();
      this.accumB = new Spring();
      this.accumC = new Spring();
      this.accumD = new Spring();
      this.accumE = new Spring();
      this.accumF = new Spring();
      this.accumG = new Spring();
      RandomSource random = new RandomSource();
      // The random state is derived from the seed and must never be zero.
      int bits = (int) ((long) (4.294967295E9D * seed) & 0xffffffffL);
      random.state = bits == 0 ? 1 : bits;
      this.rng = random;
      this.targetLevel = 0.6D;
      // Consumes the generator in a fixed order, maxRange before cap. Reordering these calls
      // changes both values for a given seed.
      this.maxRange = this.rng.nextDouble() * 3 + 1;
      this.minRange = -1.0D;
      this.cap = this.rng.nextDouble() * 6 + 6;
      this.decay = 4.0D;
      this.bias = -1.0D;
      this.threshold = 2.5D;
   }

    public final void initTrail(double x, double y) {
      // Only the first call creates the trail. Later calls, whatever their coordinates, leave it
      // unchanged.
      if (this.trail == null) {
         // Each trail draws one random value, scaled to a spread of 0.3 around zero.
         this.trail = new Trail(x, y, (this.rng.nextDouble() - 0.5D) * 0.3D, 0.45D * x + 0.42D);
      }

   }
}
