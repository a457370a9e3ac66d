/*
 * Creates the three list-item lambdas once, when the class loads, and exposes them as static
 * fields, with a getter only for the image lambda.
 */
package app.ui.forge;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Cached composable lambdas for items in ForgeRoom.
 */
public final class ForgeRoomComposables {

    public static final ForgeRoomComposables INSTANCE = new ForgeRoomComposables();

    /**
     * Each key equals the id its lambda passes to traceEventStart, which ties the cached instance
     * to its trace label.
     */
    public static final ComposableLambda spacerLambda = ComposableLambdaKt.composableLambdaInstance(
        -340418032, false, SpacerItemLambda.INSTANCE);

    public static final ComposableLambda progressLambda = ComposableLambdaKt.composableLambdaInstance(
        126529099, false, ProgressItemLambda.INSTANCE);

    public static final ComposableLambda imageLambda = ComposableLambdaKt.composableLambdaInstance(
        -2068437092, false, ImageItemLambda.INSTANCE);

    public static ComposableLambda getImageLambda() {
        return imageLambda;
    }
}
