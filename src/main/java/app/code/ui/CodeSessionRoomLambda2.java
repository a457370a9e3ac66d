/*
 * A composable body with no content. Besides the skip check it only starts and ends a trace event,
 * so calling it adds nothing to the layout.
 */
package app.code.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CodeSessionRoomLambda2 implements Function2 {
    public static final CodeSessionRoomLambda2 INSTANCE = new CodeSessionRoomLambda2();

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object value, Object value1) {
        Composer $composer = (Composer) value;
        int i = ((Number) value1).intValue();
        // The body is skipped when the changed flags report nothing new and the composer is
        // skipping. Either path returns Unit.
        if ((i & 3) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(642245145, i, -1, "global.tar.greatsage.ui.screens.code.ComposableSingletons$CodeSessionRoomKt.lambda-2.<anonymous> (CodeSessionRoom.kt:77)");
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
