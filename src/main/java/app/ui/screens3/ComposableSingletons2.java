package app.ui.screens3;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * The evolution screen's singleton composable lambdas: the lambdas that capture nothing, each built once over its
 * body (the trace keys and bodies of lambda-1.. lambda-6 of EvolutionScreen.kt): the book's header, the traits' and
 * tongues' section titles and the atlas row are items of BookDetailLazyList; the EVO card's content goes into the
 * stack's card (EvolutionStackLambda), the stack into the atlas item (EvolutionItemContent).
 */
public final class ComposableSingletons2 {
    public static final ComposableSingletons2 INSTANCE = new ComposableSingletons2();

    /** lambda-1: the book's header ("The book", "to $100M"). */
    public static final ComposableLambda lambda1 = ComposableLambdaKt.composableLambdaInstance(15338000, false, BookHeaderItem.INSTANCE);

    /** lambda-2: the traits' section title. */
    public static final ComposableLambda lambda2 = ComposableLambdaKt.composableLambdaInstance(-804120947, false, TraitsLazyItemSingleton.INSTANCE);

    /** lambda-3: the tongues' section title. */
    public static final ComposableLambda lambda3 = ComposableLambdaKt.composableLambdaInstance(611931595, false, TonguesLazyItemSingleton.INSTANCE);

    /** lambda-4: the EVO card's content, the atlas embed. */
    public static final ComposableLambda evoCardContent = ComposableLambdaKt.composableLambdaInstance(-1209952931, false, EvoCardLabelContent.INSTANCE);

    /** lambda-5: the stack's content, the EVO card. */
    public static final ComposableLambda lambda5 = ComposableLambdaKt.composableLambdaInstance(961210892, false, EvolutionStackLambda.INSTANCE);

    /** lambda-6: the atlas item, the stack. */
    public static final ComposableLambda lambda6 = ComposableLambdaKt.composableLambdaInstance(831494463, false, EvolutionItemContent.INSTANCE);

    private ComposableSingletons2() {
    }
}
