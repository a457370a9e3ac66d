/*
 * Keeps one ComposableLambda wrapping PixelIconPreviewLambda.INSTANCE, with tracking off and the
 * same key that lambda uses in its trace events.
 */
package app.ui.components3;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class PixelIconSingletons {
    public static final PixelIconSingletons INSTANCE = new PixelIconSingletons();

    public static final ComposableLambda emptyContent = ComposableLambdaKt.composableLambdaInstance(-1213375354, false, PixelIconPreviewLambda.INSTANCE);
}
