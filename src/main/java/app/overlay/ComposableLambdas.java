/*
 * Holds five shared composable content blocks, each built once when the class loads by wrapping a
 * singleton Function2 in a ComposableLambda under a fixed key, so callers reuse the same instances
 * instead of allocating new lambdas per composition.
 */
package app.overlay;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class ComposableLambdas {
    public static final ComposableLambdas INSTANCE = new ComposableLambdas();
    public static final ComposableLambda firstContent = ComposableLambdaKt.composableLambdaInstance(1899010506, false, FloatingBubbleLambda1.INSTANCE);
    public static final ComposableLambda secondContent = ComposableLambdaKt.composableLambdaInstance(1671261370, false, TextButtonLambda2.INSTANCE);
    public static final ComposableLambda thirdContent = ComposableLambdaKt.composableLambdaInstance(1425178458, false, FloatingBubbleLambda3.INSTANCE);
    public static final ComposableLambda fourthContent = ComposableLambdaKt.composableLambdaInstance(-1285991087, false, FloatingBubbleLambda4.INSTANCE);
    /**
     * The key given here matches the key ReplyByVoiceContent passes to its own trace call.
     */
    public static final ComposableLambda replyByVoiceContent = ComposableLambdaKt.composableLambdaInstance(-1780914503, false, ReplyByVoiceContent.INSTANCE);
}
