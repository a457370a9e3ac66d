/*
 * Holds six ComposableLambda singletons that are created once, when the class initializes. Each
 * comes from composableLambdaInstance with a fixed integer key, the tracked flag set to false, and
 * one content object's INSTANCE.
 */
package app.overlay;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class ComposableLambdaHolder {
    /**
     * The lambdas are static fields, so callers read them directly and never need this instance.
     */
    public static final ComposableLambdaHolder INSTANCE = new ComposableLambdaHolder();
    public static final ComposableLambda firstLambda =
        ComposableLambdaKt.composableLambdaInstance(-1848087772, false, ListeningIndicatorContent.INSTANCE);
    public static final ComposableLambda secondLambda =
        ComposableLambdaKt.composableLambdaInstance(-379320228, false, ExclamationOverlayContent.INSTANCE);
    public static final ComposableLambda thirdLambda =
        ComposableLambdaKt.composableLambdaInstance(1789241789, false, CloseIconContent.INSTANCE);
    public static final ComposableLambda fourthLambda =
        ComposableLambdaKt.composableLambdaInstance(-1216504503, false, OverlayIgnoreButtonContent.INSTANCE);
    public static final ComposableLambda fifthLambda =
        ComposableLambdaKt.composableLambdaInstance(-926681273, false, OverlayProceedButtonContent.INSTANCE);
    public static final ComposableLambda sixthLambda =
        ComposableLambdaKt.composableLambdaInstance(1242608480, false, OverlayCloseIconComposable.INSTANCE);
}
