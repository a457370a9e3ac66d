/*
 * Holds one composable lambda, created once under a fixed key. Its body is
 * IslandHostPreviewLambda's single instance.
 */
package app.overlay;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class IslandHostComposables {
    public static final IslandHostComposables INSTANCE = new IslandHostComposables();
    public static final ComposableLambda islandHostLambda = ComposableLambdaKt.composableLambdaInstance(-757308231, false, IslandHostPreviewLambda.INSTANCE);
}
