/*
 * Holds one shared composable lambda, built once from LockSageTitleContent.INSTANCE with key
 * -448419831 and tracking off, so every reader of titleContent gets the same instance.
 */
package app.overlay;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class FloatingBubbleLambdas {
    public static final FloatingBubbleLambdas INSTANCE = new FloatingBubbleLambdas();

    public static final ComposableLambda titleContent = ComposableLambdaKt.composableLambdaInstance(-448419831, false, LockSageTitleContent.INSTANCE);
}
