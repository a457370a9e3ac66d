/*
 * Provides the two nested composable bodies of an away-start bottom sheet, selected by kind. The
 * outer body, for any kind other than 0, wraps the content in GlassSheetBody and passes a kind-0
 * copy of itself carrying the same fields. The inner body reads the busy flag and text, remembers
 * three callbacks and hands them, with the enabled flag, to AwayStartSheet. Both bodies skip when
 * the composer reports nothing changed.
 */
package app.ui.screens3;

import android.content.Context;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.chart.StateInitializer;
import app.chart.VeilKt;
import app.mast.AwayHoldKt;

import global.tar.greatsage.data.SystemQuest;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class AwaySheetLambda implements Function3 {
    public final int kind;
    public final boolean enabled;
    public final MutableState busyState;
    public final MutableState textState;
    public final CoroutineScope scope;
    public final Context context;
    public final SystemQuest quest;
    /**
     * Passed through to the action callback; a change to it forces that callback to be rebuilt.
     */
    public final Function0 callback;

    public AwaySheetLambda(boolean enabled, MutableState busyState, MutableState textState, CoroutineScope scope, Context context, SystemQuest quest, Function0 callback, int kind) {
        this.kind = kind;
        this.enabled = enabled;
        this.busyState = busyState;
        this.textState = textState;
        this.scope = scope;
        this.context = context;
        this.quest = quest;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                // Body of the glass sheet
                ColumnScope columnScope = (ColumnScope) obj;
                Composer composer = (Composer) obj2;
                int iIntValue = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(columnScope, "$this$GlassSheetBody");
                // When the masked flags equal 16 and the composer is skipping, the previous output
                // is reused.
                if ((iIntValue & 17) != 16 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1813735068, iIntValue, -1, "global.tar.greatsage.ui.screens.AwaySheetHost.<anonymous>.<anonymous> (SystemScreen.kt:2951)");
                    }
                    // Reading busy and text here makes this body recompose when either state
                    // changes.
                    boolean busy = ((Boolean) this.busyState.getValue()).booleanValue();
                    String str = (String) this.textState.getValue();
                    composer.startReplaceGroup(593269531);
                    // The non-short-circuit ORs evaluate every changed call, so each input's slot
                    // is recorded even after one has already reported a change.
                    boolean zChanged = composer.changed(this.busyState) | composer.changed(this.textState) | composer.changedInstance(this.scope) | composer.changedInstance(this.context) | composer.changedInstance(this.quest) | composer.changed(this.callback);
                    Object objRememberedValue = composer.rememberedValue();
                    if (zChanged || objRememberedValue == Composer.Companion.getEmpty()) {
                        // Recreated whenever any captured input changes, so the action never runs
                        // against a stale scope, context, quest or state.
                        objRememberedValue = new ComposeActionLambda(this.scope, this.busyState, this.textState, this.context, this.quest, this.callback);
                        composer.updateRememberedValue(objRememberedValue);
                    }
                    Function1 function1 = (Function1) objRememberedValue;
                    boolean contextChanged = com.google.mediapipe.tasks.components.containers.a_2.y(composer, 593304974, this.context);
                    Object objRememberedValue2 = composer.rememberedValue();
                    // The client callback is rebuilt when the call above reports a change or the
                    // slot is empty, which keeps it tied to the current context.
                    if (contextChanged || objRememberedValue2 == Composer.Companion.getEmpty()) {
                        objRememberedValue2 = new ApiClient(this.context, 5);
                        composer.updateRememberedValue(objRememberedValue2);
                    }
                    Function0 function0 = (Function0) objRememberedValue2;
                    Object objRememberedValue3 = q0.i_2.n(composer, 593308258);
                    // Created once per slot, with no inputs that could invalidate it.
                    if (objRememberedValue3 == Composer.Companion.getEmpty()) {
                        objRememberedValue3 = new StateInitializer(29);
                        composer.updateRememberedValue(objRememberedValue3);
                    }
                    Function0 function02 = (Function0) objRememberedValue3;
                    // Closes the replace group opened before the remembered values.
                    composer.endReplaceGroup();
                    AwayHoldKt.AwayStartSheet(this.enabled, busy, str, function1, function0, function02, composer, 196608);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                // Content of the modal bottom sheet
                ColumnScope columnScope2 = (ColumnScope) obj;
                Composer composer2 = (Composer) obj2;
                int iIntValue2 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(columnScope2, "$this$ModalBottomSheet");
                if ((iIntValue2 & 17) != 16 || !composer2.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(2057421919, iIntValue2, -1, "global.tar.greatsage.ui.screens.AwaySheetHost.<anonymous> (SystemScreen.kt:2950)");
                    }
                    // The inner body is remembered under the same key as its trace marker,
                    // 1813735068, and is rebuilt from this instance's fields, so both bodies share
                    // one set of inputs.
                    VeilKt.GlassSheetBody(null, ComposableLambdaKt.rememberComposableLambda(1813735068, true, new AwaySheetLambda(this.enabled, this.busyState, this.textState, this.scope, this.context, this.quest, this.callback, 0), composer2, 54), composer2, 48);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
