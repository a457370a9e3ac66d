/*
 * Holds four shared composable lambdas, each created once at class load from a singleton body
 * under its own fixed key. Every caller therefore receives the same instances, and composition can
 * match them across recompositions.
 */
package app.code.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class CodeSessionRoomComposables {
    public static final CodeSessionRoomComposables INSTANCE = new CodeSessionRoomComposables();
    public static final ComposableLambda lambda1 = ComposableLambdaKt.composableLambdaInstance(1868568459, false, CodeSessionRoomLambda1.INSTANCE);
    public static final ComposableLambda lambda2 = ComposableLambdaKt.composableLambdaInstance(642245145, false, CodeSessionRoomLambda2.INSTANCE);
    public static final ComposableLambda lambda3 = ComposableLambdaKt.composableLambdaInstance(34381239, false, CodeSessionRoomLambda3.INSTANCE);
    public static final ComposableLambda lambda4 = ComposableLambdaKt.composableLambdaInstance(-1049042290, false, CodeSessionRoomLambda4.INSTANCE);
}
