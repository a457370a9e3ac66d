/*
 * Keeps one shared composable instance of MusicRoomLambda, registered under the same key that
 * lambda passes to its trace start.
 */
package app.music;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class MusicRoomSingletons {
    public static final MusicRoomSingletons INSTANCE = new MusicRoomSingletons();
    public static final ComposableLambda lambda_1 = ComposableLambdaKt.composableLambdaInstance(1158413015, false, MusicRoomLambda.INSTANCE);
}
