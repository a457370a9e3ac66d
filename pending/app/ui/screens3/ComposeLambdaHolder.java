/*
 * Registers seven composable lambdas as shared static singletons, so callers reuse one instance of
 * each body. Each field wraps a stateless body object through composableLambdaInstance. That call
 * gets a fixed integer key that identifies the lambda to the Compose runtime, and false, so the
 * instance is not tracked for later changes to its body.
 */
package app.ui.screens3;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class ComposeLambdaHolder {
   public static final ComposeLambdaHolder INSTANCE = new ComposeLambdaHolder();
   public static final ComposableLambda lambdaOne = ComposableLambdaKt.composableLambdaInstance(817742045, false, LambdaOneBody.INSTANCE);
   public static final ComposableLambda lambdaTwo = ComposableLambdaKt.composableLambdaInstance(1224917218, false, LambdaTwoBody.INSTANCE);
   public static final ComposableLambda lambdaThree = ComposableLambdaKt.composableLambdaInstance(812682877, false, LambdaThreeBody.INSTANCE);
   public static final ComposableLambda lambdaFour = ComposableLambdaKt.composableLambdaInstance(310676359, false, LambdaFourBody.INSTANCE);
   public static final ComposableLambda lambdaFive = ComposableLambdaKt.composableLambdaInstance(687832368, false, LambdaFiveBody.INSTANCE);
   public static final ComposableLambda lambdaSix = ComposableLambdaKt.composableLambdaInstance(1523754840, false, LambdaSixBody.INSTANCE);
   public static final ComposableLambda lambdaSeven = ComposableLambdaKt.composableLambdaInstance(1979528591, false, LambdaSevenBody.INSTANCE);
}
