/*
 * Holds eight Compose lambdas as static fields. Each is created once, when the class loads, by
 * wrapping the singleton instance of a content object with composableLambdaInstance. Each has its
 * own fixed integer key and false for the tracked flag, so every user reads the same shared
 * instance instead of building a new one per composition.
 */
package app.ui.screens3;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class VoiceComposables {
    /**
     * Singleton of the holder. The lambdas themselves are static, so callers can read them without
     * going through this instance.
     */
    public static final VoiceComposables INSTANCE = new VoiceComposables();
    public static final ComposableLambda composableSlot1 = ComposableLambdaKt.composableLambdaInstance(-622078468, false, CounterItemContent.INSTANCE);
    public static final ComposableLambda composableSlot2 = ComposableLambdaKt.composableLambdaInstance(-1076079707, false, FiledItemContent.INSTANCE);
    public static final ComposableLambda composableSlot3 = ComposableLambdaKt.composableLambdaInstance(721370756, false, ActivityHeaderItem.INSTANCE);
    public static final ComposableLambda composableSlot4 = ComposableLambdaKt.composableLambdaInstance(407158150, false, CancelButtonContent.INSTANCE);
    public static final ComposableLambda composableSlot5 = ComposableLambdaKt.composableLambdaInstance(531954308, false, SendButtonContent.INSTANCE);
    public static final ComposableLambda composableSlot6 = ComposableLambdaKt.composableLambdaInstance(1396378831, false, RejectButtonContent.INSTANCE);
    public static final ComposableLambda composableSlot7 = ComposableLambdaKt.composableLambdaInstance(1914082054, false, OutlinedButtonLambda.INSTANCE);
    public static final ComposableLambda composableSlot8 = ComposableLambdaKt.composableLambdaInstance(1794273613, false, SendButtonLambda.INSTANCE);
}
