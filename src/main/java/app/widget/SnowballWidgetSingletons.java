/*
 * Creates two shared composable lambdas once, when the class loads, wrapping SnowballLambda and
 * SnowballWidgetLambda; the false argument marks both as untracked.
 */
package app.widget;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class SnowballWidgetSingletons {
    public static final SnowballWidgetSingletons INSTANCE = new SnowballWidgetSingletons();
    public static final ComposableLambda lambda1 = ComposableLambdaKt.composableLambdaInstance(586493174, false, SnowballLambda.INSTANCE);
    public static final ComposableLambda lambda2 = ComposableLambdaKt.composableLambdaInstance(-1484924160, false, SnowballWidgetLambda.INSTANCE);
}
