/*
 * Holds one ComposableLambda, created once at class load with a fixed key and tracking off, that
 * wraps NothingTodayItem.INSTANCE so callers can share a single instance.
 */
package app.ui.screens3;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class EntryDetailSingletons {
    public static final EntryDetailSingletons INSTANCE = new EntryDetailSingletons();
    public static final ComposableLambda entryDetailSheetLambda = ComposableLambdaKt.composableLambdaInstance(-366055739, false,
            NothingTodayItem.INSTANCE);
}
