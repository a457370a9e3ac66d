/*
 * Holds two shared composable lambdas wrapping NextIconLambda and PreviousIconLambda, created once
 * so every use reuses the same instance; each key matches the trace key used inside its lambda.
 */
package app.music;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class MusicIslandSingletons {
    public static final MusicIslandSingletons INSTANCE = new MusicIslandSingletons();
    public static final ComposableLambda lambda_1 = ComposableLambdaKt.composableLambdaInstance(2144181709, false, NextIconLambda.INSTANCE);
    public static final ComposableLambda lambda_2 = ComposableLambdaKt.composableLambdaInstance(-1509060248, false, PreviousIconLambda.INSTANCE);
}
