/*
 * Holds three shared composable lambdas, each created once when the class initialises, with a
 * fixed key and tracking off. They wrap the singleton content objects ProgressItemContent,
 * BlackBoxTextLambda and BlackBoxCaptionLambda so they are reused, not reallocated.
 */
package app.ui.screens3;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class ComposableSingletons5 {
    public static final ComposableSingletons5 INSTANCE = new ComposableSingletons5();
    public static final ComposableLambda composable1 = ComposableLambdaKt.composableLambdaInstance(-1580759437, false, ProgressItemContent.INSTANCE);
    public static final ComposableLambda composable2 = ComposableLambdaKt.composableLambdaInstance(195168961, false, BlackBoxTextLambda.INSTANCE);
    public static final ComposableLambda composable3 = ComposableLambdaKt.composableLambdaInstance(411917450, false, BlackBoxCaptionLambda.INSTANCE);
}
