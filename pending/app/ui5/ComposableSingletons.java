/*
 * Holds four composable lambdas that are created once when the class initializes, so callers share
 * the same instances instead of allocating new ones on each composition.
 */
package app.ui5;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableSingletons {
    public static final ComposableLambda lambda1;
    public static final ComposableLambda lambda2;
    public static final ComposableLambda lambda3;
    public static final ComposableLambda lambda4;

    static {
        // Each instance pairs a fixed key with a body from Artifact, and the false argument marks
        // it as not tracked.
        lambda1 = ComposableLambdaKt.composableLambdaInstance(1244569435, false, Artifact.LAMBDA1_BODY);
        lambda2 = ComposableLambdaKt.composableLambdaInstance(668820324, false, Artifact.LAMBDA2_BODY);
        lambda3 = ComposableLambdaKt.composableLambdaInstance(1233169686, false, Artifact.LAMBDA3_BODY);
        lambda4 = ComposableLambdaKt.composableLambdaInstance(412350847, false, Artifact.LAMBDA4_BODY);
    }
}
