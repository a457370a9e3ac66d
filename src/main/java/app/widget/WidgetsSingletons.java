/*
 * Creates one untracked composable lambda around WidgetsLambda when the class loads, shared
 * through a static field.
 */
package app.widget;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class WidgetsSingletons {
    public static final WidgetsSingletons INSTANCE = new WidgetsSingletons();
    public static final ComposableLambda lambda1 = ComposableLambdaKt.composableLambdaInstance(-1051074404, false, WidgetsLambda.INSTANCE);
}
