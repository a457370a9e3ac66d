/*
 * Outer content lambda of a modal bottom sheet for an editable trade. It forwards its six captured
 * values into a GlassSheetBodyContent and renders that through VeilKt.GlassSheetBody. The result
 * is the nesting ModalBottomSheet, then GlassSheetBody, then modifySheet. No field is read here
 * except to pass it inward.
 */
package app.mast;

import android.content.Context;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.chart.VeilKt;

import global.tar.greatsage.data.MastStore;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

public final class ModalSheetContent2 implements Function3 {
    public final MastStore.Trade trade;
    public final String note;
    public final CoroutineScope scope;
    public final Context context;
    /**
     * Becomes the error state of the handler built by GlassSheetBodyContent, which sets it to null
     * on each message.
     */
    public final MutableState pendingState;
    /**
     * Becomes the handler's text state, which receives each message string.
     */
    public final MutableState linkState;

    public ModalSheetContent2(MastStore.Trade trade, String str, CoroutineScope coroutineScope, Context context, MutableState mutableState, MutableState mutableState2) {
        this.trade = trade;
        this.note = str;
        this.scope = coroutineScope;
        this.context = context;
        this.pendingState = mutableState;
        this.linkState = mutableState2;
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
                ComposerKt.traceEventStart(1625527190, intValue, -1, "global.tar.greatsage.ui.screens.mast.MastScreen.<anonymous>.<anonymous> (MastScreen.kt:178)");
            }
            // The key -1483879815 matches the trace key in GlassSheetBodyContent. The content
            // object is rebuilt on each run while the remembered lambda instance stays the same.
            VeilKt.GlassSheetBody(null, ComposableLambdaKt.rememberComposableLambda(-1483879815, true, new GlassSheetBodyContent(this.trade, this.note, this.scope, this.context, this.pendingState, this.linkState), composer, 54), composer, 48);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
