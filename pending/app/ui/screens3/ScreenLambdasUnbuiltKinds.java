package app.ui.screens3;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Kept outside the build (this file stays in pending/). These are ScreenLambdas' bodyLambda (FoodItem) and rowLambda
 * (RowLambdaContent); both lambda classes are missing from the tree. Nothing in the build reads them: rowLambda has
 * no reader, and bodyLambda's only reader is DropdownMenuContent's TaskRow menu item, which stays in pending/ (it
 * also reads ScreenLambdas.itemMenuLambda, which no file declares). Kept here; they go back once FoodItem and
 * RowLambdaContent are written.
 */
final class ScreenLambdasUnbuiltKinds {
    public static final ComposableLambda bodyLambda =
            ComposableLambdaKt.composableLambdaInstance(-530774429, false, FoodItem.INSTANCE);
    public static final ComposableLambda rowLambda =
            ComposableLambdaKt.composableLambdaInstance(-1445649370, false, RowLambdaContent.INSTANCE);
}
