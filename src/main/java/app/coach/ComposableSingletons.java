package app.coach;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class ComposableSingletons {
    public static final ComposableSingletons INSTANCE = new ComposableSingletons();
    /**
     * Built once and shared; the key matches ThinkingLabel's trace key.
     */
    public static final ComposableLambda thinkingLambda = ComposableLambdaKt.composableLambdaInstance(-1747676279, false, ThinkingLabel.INSTANCE);
    /**
     * The same lambda under the name the thread's live row (SceneContentLambda kind 3) reads it by: the
     * "Thinking" content of Sage's turn while Sage thinks.
     */
    public static final ComposableLambda bannerContent = thinkingLambda;
}
