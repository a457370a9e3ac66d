/*
 * Holds eight shared composable lambdas, one per content singleton, each created once when the
 * class initialises and registered with tracked set to false. Every key is the same number the
 * wrapped content passes to traceEventStart, so the two must be changed together to stay equal.
 */
package app.ui3;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class ComposableSingletons {
    public static final ComposableSingletons INSTANCE = new ComposableSingletons();

    /**
     * Being static final, each field returns the same wrapper instance on every read.
     */
    public static final ComposableLambda kugiriContent = ComposableLambdaKt.composableLambdaInstance(-1747236123, false, ComposableLambda1Content.INSTANCE);

    public static final ComposableLambda meetingsContent = ComposableLambdaKt.composableLambdaInstance(-1889515964, false, ComposableLambda2Content.INSTANCE);

    public static final ComposableLambda musicContent = ComposableLambdaKt.composableLambdaInstance(-2031795805, false, ComposableLambda3Content.INSTANCE);

    public static final ComposableLambda atlasContent = ComposableLambdaKt.composableLambdaInstance(1978611809, false, ComposableLambda4Content.INSTANCE);

    public static final ComposableLambda tithesContent = ComposableLambdaKt.composableLambdaInstance(-1057201830, false, ComposableLambda5Content.INSTANCE);

    public static final ComposableLambda greySparrowContent = ComposableLambdaKt.composableLambdaInstance(-1199481671, false, ComposableLambda6Content.INSTANCE);

    public static final ComposableLambda coolStuffContent = ComposableLambdaKt.composableLambdaInstance(-1341761512, false, ComposableLambda7Content.INSTANCE);

    public static final ComposableLambda dictateContent = ComposableLambdaKt.composableLambdaInstance(-1288617380, false, ComposableLambda8Content.INSTANCE);
}
