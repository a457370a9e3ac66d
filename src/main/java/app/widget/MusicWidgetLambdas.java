/*
 * Holds one shared composable lambda that wraps MusicNextIconLambda, keyed with the same number
 * that lambda traces under.
 */
package app.widget;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class MusicWidgetLambdas {
    public static final MusicWidgetLambdas INSTANCE = new MusicWidgetLambdas();

    public static final ComposableLambda nextIconLambda =
            ComposableLambdaKt.composableLambdaInstance(-1759793916, false, MusicNextIconLambda.INSTANCE);
}
