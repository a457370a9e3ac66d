/*
 * Caches one untracked composable lambda, keyed -907433500, around MobilityRoomLambda so
 * compositions reuse the same instance.
 */
package app.mobility;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class MobilityRoomComposables {
    public static final MobilityRoomComposables INSTANCE = new MobilityRoomComposables();
    public static final ComposableLambda lambda1 = ComposableLambdaKt.composableLambdaInstance(-907433500, false, MobilityRoomLambda.INSTANCE);
}
