/*
 * Holds five composable lambda singletons, created once when the class initializes. Each wraps a
 * content object's INSTANCE under its own fixed integer key, with tracking turned off through the
 * false argument. Every reader of a field therefore shares the same lambda object.
 */
package app.ui.screens3;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class ScreenLambdas {
    public static final ScreenLambdas INSTANCE = new ScreenLambdas();
    public static final ComposableLambda headerLambda =
            ComposableLambdaKt.composableLambdaInstance(-1985909149, false, EmptyTaskContent.INSTANCE);
    public static final ComposableLambda footerLambda =
            ComposableLambdaKt.composableLambdaInstance(460287309, false, EmptyListItemLambda.INSTANCE);
    public static final ComposableLambda chipLambda =
            ComposableLambdaKt.composableLambdaInstance(503582732, false, SetButtonLabel.INSTANCE);
    public static final ComposableLambda emptyLambda =
            ComposableLambdaKt.composableLambdaInstance(-1546826166, false, EmptyRowsLambda.INSTANCE);
    public static final ComposableLambda itemMenuLambda =
            ComposableLambdaKt.composableLambdaInstance(-1404458771, false, ItemMenuLabel.INSTANCE);
}
