/*
 * Compose content lambda for a sheet column. It remembers a one-argument message handler built
 * from the coroutine scope, context and two mutable states, then draws the trade sheet by passing
 * trade, note and that handler to MastScreenKt.modifySheet. The handler is rebuilt only when the
 * scope or context instance changes, so other recompositions reuse the same object.
 * ModalSheetContent2 creates this lambda as the inner content of GlassSheetBody.
 */
package app.mast;

import android.content.Context;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;

import global.tar.greatsage.data.MastStore;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

public final class GlassSheetBodyContent implements Function3 {
    public final MastStore.Trade trade;
    public final String note;
    public final CoroutineScope scope;
    public final Context context;
    public final MutableState pendingState;
    public final MutableState linkState;

    public GlassSheetBodyContent(MastStore.Trade trade, String str, CoroutineScope coroutineScope, Context context, MutableState mutableState, MutableState mutableState2) {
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
        Intrinsics.checkNotNullParameter(columnScope, "$this$GlassSheetBody");
        // The body is skipped only when intValue has bit 4 set and bit 0 clear (16 passes; 17 and
        // 0 do not) and the composer allows skipping. Otherwise it recomposes.
        if ((intValue & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1483879815, intValue, -1, "global.tar.greatsage.ui.screens.mast.MastScreen.<anonymous>.<anonymous>.<anonymous> (MastScreen.kt:179)");
            }
            composer.startReplaceGroup(435629713);
            // The single | evaluates both changedInstance calls every time. Each call reads and
            // records a slot in the composer, so a short-circuit would shift the later remembered
            // slot.
            boolean changedInstance = composer.changedInstance(this.scope) | composer.changedInstance(this.context);
            Object rememberedValue = composer.rememberedValue();
            if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                // pendingState goes in as the handler's error state and linkState as its text
                // state. Mode 0 selects the branch that clears the error, stores the message and
                // reloads.
                rememberedValue = new SageLinkHandler(this.scope, this.pendingState, this.linkState, this.context, 0);
                composer.updateRememberedValue(rememberedValue);
            }
            Function1 function1 = (Function1) rememberedValue;
            composer.endReplaceGroup();
            MastScreenKt.modifySheet(this.trade, this.note, function1, composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
