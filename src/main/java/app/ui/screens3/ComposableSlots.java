/*
 * Keeps two shared, untracked ComposableLambda instances with fixed keys, one wrapping
 * ExpenseListItem and one wrapping ExpenseScreenItem, so every caller reuses the same objects.
 */
package app.ui.screens3;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class ComposableSlots {
    public static final ComposableSlots INSTANCE = new ComposableSlots();
    public static final ComposableLambda titleSlot = ComposableLambdaKt.composableLambdaInstance(-586019697, false, ExpenseListItem.INSTANCE);
    public static final ComposableLambda bodySlot = ComposableLambdaKt.composableLambdaInstance(647112818, false, ExpenseScreenItem.INSTANCE);
}
