/*
 * Stateless composable body that shows the text "Thinking" through the shimmer helper, skipped
 * when the change flags and the composer allow it.
 */
package app.ui.screens3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import app.island.FlowBodyKt;

import kotlin.jvm.functions.Function2;

public final class ThinkingLabelLambda implements Function2<Composer, Integer, Unit> {
    /**
     * One shared instance serves every call; it holds no fields.
     */
    public static final ThinkingLabelLambda INSTANCE = new ThinkingLabelLambda();

    public ThinkingLabelLambda() {
    }

    @Override // kotlin.jvm.functions.Function2
    public Unit invoke(Composer composer, Integer num) {
        invoke(composer, num.intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // Skips only when the low two bits equal 2 and the composer is skipping: i = 2 or i = 6
        // can skip, while i = 0, 1 or 3 always redraws.
        if ((i & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(172891812, i, -1, "global.tar.greatsage.ui.screens.ComposableSingletons$ChatScreenKt.lambda-2.<anonymous> (ChatScreen.kt:749)");
            }
            FlowBodyKt.shimmer("Thinking", 0L, 0.0f, composer, 6, 6);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
    }
}
