/*
 * Holds the four composable lambdas of the walk island, each built once at class load with a fixed
 * key. WalkIsland.syncWalkScreenOnMain passes them in order as the four content slots of its
 * ListItemSpec.
 */
package app.walk.map;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

// Composable lambdas for the walk island
public final class WalkIslandComposables {
  public static final WalkIslandComposables INSTANCE = new WalkIslandComposables();

  /**
   * The first two wrap the km and timer label composables; the third draws the ring and the fourth
   * the open panel.
   */
  public static final ComposableLambda lambda1 = ComposableLambdaKt.composableLambdaInstance(1143330727, false, WalkKmLabelComposable.INSTANCE);
  public static final ComposableLambda lambda2 = ComposableLambdaKt.composableLambdaInstance(502244584, false, WalkTimerLabelComposable.INSTANCE);
  public static final ComposableLambda lambda3 = ComposableLambdaKt.composableLambdaInstance(-138841559, false, WalkIslandLambda3.INSTANCE);
  public static final ComposableLambda lambda4 = ComposableLambdaKt.composableLambdaInstance(-779927702, false, WalkIslandLambda4.INSTANCE);
}
