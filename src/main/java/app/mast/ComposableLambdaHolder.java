/*
 * Exposes one shared composable lambda, built once at class load from ScreenTapLambda's singleton
 * with a fixed key and with tracking turned off.
 */
package app.mast;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class ComposableLambdaHolder {
    public static final ComposableLambdaHolder INSTANCE = new ComposableLambdaHolder();

    public static final ComposableLambda content = ComposableLambdaKt.composableLambdaInstance(1514298037, false, ScreenTapLambda.INSTANCE);
}
