/*
 * Keeps one shared composable lambda wrapping JournalTapLambda, created untracked and under the
 * same key that lambda uses for tracing.
 */
package app.mast;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class TapLambdaHolder {
    public static final TapLambdaHolder INSTANCE = new TapLambdaHolder();
    public static final ComposableLambda tapLambda = ComposableLambdaKt.composableLambdaInstance(1887828298, false, JournalTapLambda.INSTANCE);
}
