package app.ui.screens3;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Kept outside the build (this file stays in pending/). This is ComposableSingletons' trailingLambda, built from
 * TrailingContent, which is missing from the tree. Nothing in the tree reads trailingLambda (it has no getter). Kept
 * here (field and its static initialiser line); it goes back once TrailingContent is written.
 */
final class ComposableSingletonsUnbuiltKinds {
    public static final ComposableLambda trailingLambda;

    static {
        trailingLambda = ComposableLambdaKt.composableLambdaInstance(-1187926691, false, TrailingContent.INSTANCE);
    }
}
