/*
 * Holds one shared ComposableLambda, built by composableLambdaInstance with a fixed key, tracking
 * off and VeilLambda.INSTANCE as its body.
 */
package app.chart;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class ComposableLambdaHolder {
    public static final ComposableLambdaHolder INSTANCE = new ComposableLambdaHolder();
    public static final ComposableLambda composableLambda = ComposableLambdaKt.composableLambdaInstance(1410997789, false, VeilLambda.INSTANCE);
}
