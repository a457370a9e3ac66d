/*
 * Holds one shared composable lambda, created once at class load with tracking off, that wraps the
 * SystemSetupIntro singleton under a fixed key.
 */
package app.ui.screens3;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class ComposableLambdaHolder {
    public static final ComposableLambdaHolder INSTANCE = new ComposableLambdaHolder();
    public static final ComposableLambda lambda = ComposableLambdaKt.composableLambdaInstance(-392880178, false, SystemSetupIntro.INSTANCE);
}
