/*
 * Holds one composable lambda, built once at class load with a fixed key around WalkScreenLambda1.
 */
package app.walk.map;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

// Composable lambdas for the walk screen
public final class WalkScreenComposables {
  public static final WalkScreenComposables INSTANCE = new WalkScreenComposables();

  public static final ComposableLambda lambda1 = ComposableLambdaKt.composableLambdaInstance(-1522897502, false, WalkScreenLambda1.INSTANCE);
}
