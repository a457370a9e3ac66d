/*
 * Holds one shared composable lambda built once from SearchingPlaceholderItem.INSTANCE under a
 * fixed key. The false argument marks it as untracked.
 */
package app.ui.screens3;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class NoteComposables {
    public static final NoteComposables INSTANCE = new NoteComposables();

    public static final ComposableLambda noteLambda = ComposableLambdaKt.composableLambdaInstance(1351363336, false, SearchingPlaceholderItem.INSTANCE);
}
