/*
 * Creates six composable lambda wrappers once, at class load, so every use shares one instance
 * instead of allocating a new one per composition. Each wrapper gets a fixed integer key and
 * tracking set to false. Five wrap a singleton body directly, while wellbeingItemLambda wraps the
 * result of ComposableBodies.scoped.
 */
package app.ui.screens3;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class ComposableSingletons3 {
    public static final ComposableSingletons3 INSTANCE = new ComposableSingletons3();
    public static final ComposableLambda wellbeingScreenItem = ComposableLambdaKt.composableLambdaInstance(-132437850, false, WellbeingScreenItem.INSTANCE);
    public static final ComposableLambda wellbeingMoveItem = ComposableLambdaKt.composableLambdaInstance(-1766049379, false, WellbeingMoveItem.INSTANCE);
    public static final ComposableLambda wellbeingItemsContent = ComposableLambdaKt.composableLambdaInstance(727409300, false, WellbeingItemsContent.INSTANCE);
    public static final ComposableLambda stepsHeaderItem = ComposableLambdaKt.composableLambdaInstance(-243271719, false, StepsHeaderItem.INSTANCE);
    /**
     * Built from a getter call, so WellbeingItemLambdaKt is initialized while this class
     * initializes.
     */
    public static final ComposableLambda wellbeingItemLambda = ComposableLambdaKt.composableLambdaInstance(-255463998, false, ComposableBodies.scoped(WellbeingItemLambdaKt.getWellbeingItemLambda()));
    public static final ComposableLambda wellbeingSpacerItem = ComposableLambdaKt.composableLambdaInstance(160609349, false, WellbeingSpacerItem.INSTANCE);
}
