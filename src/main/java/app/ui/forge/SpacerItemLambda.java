/*
 * Lazy-list item body behind ForgeRoomComposables.spacerLambda. It emits a ContentBox whose
 * modifier is built from 27 percent of the screen height.
 */
package app.ui.forge;

import android.content.res.Configuration;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import app.layout.ContentBox;

public final class SpacerItemLambda implements Function3 {

    public static final SpacerItemLambda INSTANCE = new SpacerItemLambda();

    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3) {
        LazyItemScope lazyItemScope = (LazyItemScope) arg1;
        Composer composer = (Composer) arg2;
        int intValue = ((Number) arg3).intValue();
        Intrinsics.checkNotNullParameter(lazyItemScope, "$this$item");
        // Skipped only when bits 0 and 4 of the changed mask read exactly 16 and the composer can
        // skip; any other mask composes the box again.
        if ((intValue & 17) != 16 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-340418032, intValue, -1, "global.tar.greatsage.ui.screens.forge.ComposableSingletons$ForgeRoomKt.lambda-1.<anonymous> (ForgeRoom.kt:206)");
            }
            // screenHeightDp is read through composer.consume, so it follows the current
            // LocalConfiguration. An 800 dp screen, for example, gives 216.
            float f = ((Configuration) composer.consume(AndroidCompositionLocals_androidKt.getLocalConfiguration())).screenHeightDp * 0.27f;
            ContentBox.Box(androidx.compose.foundation.layout.c_2.h(Modifier.Companion, f), composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
