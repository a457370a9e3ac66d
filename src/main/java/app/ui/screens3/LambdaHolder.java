/*
 * Holds one shared composable lambda that wraps TopicQuizContent. It is created once when the
 * class loads, with a fixed key and tracking off, and getLambda returns that same instance on
 * every call.
 */
package app.ui.screens3;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class LambdaHolder {
    public static final LambdaHolder INSTANCE = new LambdaHolder();
    public static final ComposableLambda lambda = ComposableLambdaKt.composableLambdaInstance(-476945284, false, TopicQuizContent.INSTANCE);

    public static ComposableLambda getLambda() {
        return lambda;
    }
}
