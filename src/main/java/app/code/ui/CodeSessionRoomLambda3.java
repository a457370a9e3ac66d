/*
 * Lazy list item body that makes one WaveMath.gap call with the value 4 inside the item scope,
 * wrapped in the usual skip check and trace start.
 */
package app.code.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.ui.components3.WaveMath;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.Modifier;

public final class CodeSessionRoomLambda3 implements Function3 {
    public static final CodeSessionRoomLambda3 INSTANCE = new CodeSessionRoomLambda3();

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object value, Object value1, Object value2) {
        androidx.compose.foundation.lazy.LazyItemScope $this$item = (androidx.compose.foundation.lazy.LazyItemScope) value;
        Composer composer = (Composer) value1;
        int i = ((Number) value2).intValue();
        Intrinsics.checkNotNullParameter($this$item, "$this$item");
        // The item scope itself is not compared. The body is skipped only when the flags show no
        // change and the composer permits skipping.
        if ((i & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(34381239, i, -1, "global.tar.greatsage.ui.screens.code.ComposableSingletons$CodeSessionRoomKt.lambda-3.<anonymous> (CodeSessionRoom.kt:258)");
            }
            // The boolean result of the gap call decides whether the trace event is ended.
            if (WaveMath.gap(Modifier.Companion, 4, composer, 6)) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
