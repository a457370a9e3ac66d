/*
 * Holds three composable lambdas built once when the class loads, each wrapping a stateless
 * singleton under a fixed key and created untracked.
 */
package app.animation;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class SystemComposables {
    public static final SystemComposables INSTANCE = new SystemComposables();
    public static final ComposableLambda headerLambda = ComposableLambdaKt.composableLambdaInstance(567487676, false, EmptySystemDeckContent.INSTANCE);
    public static final ComposableLambda boardLambda = ComposableLambdaKt.composableLambdaInstance(1353466725, false, SystemDeckFingersHint.INSTANCE);
    /**
     * Its key equals the trace key used inside SystemDeckOpenLambda.
     */
    public static final ComposableLambda deckOpenLambda = ComposableLambdaKt.composableLambdaInstance(2019046279, false, SystemDeckOpenLambda.INSTANCE);
}
