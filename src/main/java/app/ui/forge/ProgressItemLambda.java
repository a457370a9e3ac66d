/*
 * Lazy-list item body behind ForgeRoomComposables.progressLambda. It calls WaveMath.isTraceActive
 * with a bare Modifier and 4, and closes the trace section only when that call returns true.
 */
package app.ui.forge;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import app.ui.components3.WaveMath;

public final class ProgressItemLambda implements Function3 {

    public static final ProgressItemLambda INSTANCE = new ProgressItemLambda();

    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3) {
        LazyItemScope lazyItemScope = (LazyItemScope) arg1;
        Composer composer = (Composer) arg2;
        int intValue = ((Number) arg3).intValue();
        // The item-scope receiver must be non-null, otherwise this throws before anything is
        // composed.
        Intrinsics.checkNotNullParameter(lazyItemScope, "$this$item");
        // The body is skipped only when bits 0 and 4 of the changed mask read exactly 16 and the
        // composer can skip. A mask of 17 or 0, for example, runs it again.
        if ((intValue & 17) != 16 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(126529099, intValue, -1, "global.tar.greatsage.ui.screens.forge.ComposableSingletons$ForgeRoomKt.lambda-2.<anonymous> (ForgeRoom.kt:226)");
            }
            if (WaveMath.isTraceActive(Modifier.Companion, 4, composer, 6)) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
