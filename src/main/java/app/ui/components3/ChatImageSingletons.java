/*
 * Holds two composable lambdas created once when the class loads, so each composition gets the
 * same instances: placeholderContent wraps ChatImagePlaceholder.INSTANCE and errorContent wraps
 * SubcomposeImageFallback.INSTANCE, both with tracking off.
 */
package app.ui.components3;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class ChatImageSingletons {
    public static final ChatImageSingletons INSTANCE = new ChatImageSingletons();

    public static final ComposableLambda placeholderContent = ComposableLambdaKt.composableLambdaInstance(-1507930089, false, ChatImagePlaceholder.INSTANCE);

    /**
     * The key equals the one SubcomposeImageFallback uses in its trace events.
     */
    public static final ComposableLambda errorContent = ComposableLambdaKt.composableLambdaInstance(1028614945, false, SubcomposeImageFallback.INSTANCE);
}
