/*
 * Singleton content block for AnimatedVisibility. Each time it runs it calls Veil with 0.7 as its
 * third argument, between optional trace markers, and unlike a skippable lambda it never checks
 * whether it could skip.
 */
package app.ui.screens3;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.chart.VeilKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class SystemVisibilityLambda implements Function3 {
    /**
     * Captures nothing, so every use shares this one instance.
     */
    public static final SystemVisibilityLambda INSTANCE = new SystemVisibilityLambda();


    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Composer composer = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        // The scope is only checked for null; nothing else reads it.
        Intrinsics.checkNotNullParameter((AnimatedVisibilityScope) obj, "$this$AnimatedVisibility");
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-441770157, intValue, -1, "global.tar.greatsage.ui.screens.ComposableSingletons$SystemScreenKt.lambda-1.<anonymous> (SystemScreen.kt:423)");
        }
        // Apart from the composer, every argument is a constant, so each call passes exactly the
        // same values.
        VeilKt.Veil(null, null, 0.7f, null, composer, 384, 11);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}
