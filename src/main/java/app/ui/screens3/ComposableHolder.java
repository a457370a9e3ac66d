/*
 * Keeps one composable lambda, built once when the class loads, that wraps ContactsSpacerLambda
 * under a fixed key with tracking turned off.
 */
package app.ui.screens3;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class ComposableHolder {
    public static final ComposableHolder INSTANCE = new ComposableHolder();
    public static final ComposableLambda composable = ComposableLambdaKt.composableLambdaInstance(-1077007879, false, ContactsSpacerLambda.INSTANCE);
}
