package app.coach;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class ComposableSingletons {
    public static final ComposableSingletons INSTANCE = new ComposableSingletons();
    /**
     * Built once and shared; the key matches ThinkingLabel's trace key.
     */
    public static final ComposableLambda thinkingLambda = ComposableLambdaKt.composableLambdaInstance(-1747676279, false, ThinkingLabel.INSTANCE);
}
