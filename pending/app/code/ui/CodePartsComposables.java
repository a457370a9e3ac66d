/*
 * Holds three shared composable lambdas for async image states, each created once at class load
 * from a singleton body under its own fixed key: lambda1 handles the loading state, lambda2 the
 * success state and lambda3 the error state.
 */
package app.code.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class CodePartsComposables {
  public static final CodePartsComposables INSTANCE = new CodePartsComposables();
  public static final ComposableLambda lambda1 = ComposableLambdaKt.composableLambdaInstance(-91036385, false, CodePartsLambda1.INSTANCE);
  public static final ComposableLambda lambda2 = ComposableLambdaKt.composableLambdaInstance(628698617, false, ImageStateLambda2.INSTANCE);
  public static final ComposableLambda lambda3 = ComposableLambdaKt.composableLambdaInstance(-2005611435, false, UnavailableImageLambda3.INSTANCE);
}
