/*
 * Content lambda for a modal bottom sheet showing a journal trade. It wraps a MastSheetBody for
 * the trade in a remembered composable lambda and passes that lambda as the content of
 * VeilKt.GlassSheetBody.
 */
package app.mast;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.chart.VeilKt;

import global.tar.greatsage.data.MastStore;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class MastBottomSheetContent implements Function3 {
    public final MastStore.JTrade trade;

    public MastBottomSheetContent(MastStore.JTrade jTrade) {
        this.trade = jTrade;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ColumnScope columnScope = (ColumnScope) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(columnScope, "$this$ModalBottomSheet");
        if ((intValue & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1784312289, intValue, -1, "global.tar.greatsage.ui.screens.mast.MastScreen.<anonymous>.<anonymous> (MastScreen.kt:173)");
            }
            // A new MastSheetBody is built on every run. rememberComposableLambda under key
            // -598751998 keeps one lambda instance and swaps in the latest block, so
            // GlassSheetBody receives a stable content parameter.
            VeilKt.GlassSheetBody(null, ComposableLambdaKt.rememberComposableLambda(-598751998, true, new MastSheetBody(this.trade), composer, 54), composer, 48);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
