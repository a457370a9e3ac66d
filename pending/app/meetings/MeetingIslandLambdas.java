/*
 * Keeps five ready-made composable lambdas as static fields. Each is created once, when the class
 * loads, by wrapping a singleton block under its own fixed key, so every reader gets the same
 * wrapper object.
 */
package app.meetings;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class MeetingIslandLambdas {
    public static final MeetingIslandLambdas INSTANCE = new MeetingIslandLambdas();

    /**
     * The false argument builds this wrapper untracked. lambda2 to lambda5 follow the same pattern
     * with their own key and block.
     */
    public static final ComposableLambda lambda1 = ComposableLambdaKt.composableLambdaInstance(1698119388, false, MeetingIslandLambda1.INSTANCE);

    public static final ComposableLambda lambda2 = ComposableLambdaKt.composableLambdaInstance(1224093405, false, MeetingIslandLambda2.INSTANCE);

    public static final ComposableLambda lambda3 = ComposableLambdaKt.composableLambdaInstance(750067422, false, MeetingIslandLambda3.INSTANCE);

    public static final ComposableLambda lambda4 = ComposableLambdaKt.composableLambdaInstance(96501228, false, MeetingIslandLambda4.INSTANCE);

    public static final ComposableLambda lambda5 = ComposableLambdaKt.composableLambdaInstance(276041439, false, MeetingIslandLambda5.INSTANCE);
}
