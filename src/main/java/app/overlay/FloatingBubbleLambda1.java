/*
 * Singleton Compose content lambda that draws the resting orb of the floating bubble. It skips
 * when the composer reports nothing changed and emits trace events while tracing is active.
 */
package app.overlay;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import app.ui.components2.ThinkingOrbsKt;

public final class FloatingBubbleLambda1 implements Function2 {
    /**
     * One shared instance is enough because the lambda captures no state.
     */
    public static final FloatingBubbleLambda1 INSTANCE = new FloatingBubbleLambda1();

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // When the low two bits of the changed flags equal 2 and the composer can skip, the orb is
        // not redrawn.
        if ((intValue & 3) == 2) {
            if (composer.getSkipping()) {
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1899010506, intValue, -1, "global.tar.greatsage.service.ComposableSingletons$SageFloatingBubbleKt.lambda-1.<anonymous> (SageFloatingBubble.kt:141)");
        }
        ThinkingOrbsKt.restingOrb(composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}
