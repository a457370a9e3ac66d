/*
 * Holds seven fixed composable lambdas, one for each content object, created once when the class
 * initializes. Callers take them from the static fields, so every composition gets the same
 * instances. Each one is created with tracking set to false.
 */
package app.ui.screens3;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class ComposableSingletons4 {
    public static final ComposableSingletons4 INSTANCE = new ComposableSingletons4();
    /**
     * The integer is the composable lambda key and the block is a stateless singleton, so nothing
     * here changes between compositions.
     */
    public static final ComposableLambda Lambda1 = ComposableLambdaKt.composableLambdaInstance(-824296962, false, ScheduleTodayHeader.INSTANCE);
    public static final ComposableLambda Lambda2 = ComposableLambdaKt.composableLambdaInstance(1652443445, false, WeekHeaderItem.INSTANCE);
    public static final ComposableLambda Lambda3 = ComposableLambdaKt.composableLambdaInstance(-2008224842, false, UpcomingHeaderItem.INSTANCE);
    public static final ComposableLambda Lambda4 = ComposableLambdaKt.composableLambdaInstance(-747178333, false, DismissButtonContent2.INSTANCE);
    public static final ComposableLambda Lambda5 = ComposableLambdaKt.composableLambdaInstance(422348221, false, AddEventButtonLambda.INSTANCE);
    public static final ComposableLambda Lambda6 = ComposableLambdaKt.composableLambdaInstance(-318517963, false, ConfirmButtonContent.INSTANCE);
    public static final ComposableLambda Lambda7 = ComposableLambdaKt.composableLambdaInstance(510802718, false, AddEventButtonLambda2.INSTANCE);

    public ComposableSingletons4() {
    }
}
