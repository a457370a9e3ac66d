/*
 * Supplies the content of a step-away bottom sheet in two layers, chosen by variant. Any non-zero
 * variant is the outer ModalBottomSheet body: it wraps a GlassSheetBody whose content is a
 * remembered lambda holding a new variant-0 instance with the same captured values. Variant 0
 * reads the two mutable states and remembers a launch handler and two ApiClient callbacks in the
 * composer's slots. It then hands them, with the captured flags, to AwayFreeSheet.
 */
package app.ui.screens3;

import android.content.Context;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.chart.VeilKt;
import app.mast.AwayHoldKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function6;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

public final class StepAwayLambda implements Function3 {
    public final boolean onConfirm;
    public final boolean item;
    public final CoroutineScope visibleState;
    public final Context stateOne;
    public final Function0 stateTwo;
    public final MutableState flagOne;
    public final MutableState flagTwo;
    /**
     * 0 selects the inner sheet body; every other value selects the outer modal content, which
     * itself creates a variant-0 instance.
     */
    public final int variant;

    public StepAwayLambda(boolean z, boolean z2, CoroutineScope coroutineScope, Context context, Function0 function0, MutableState mutableState, MutableState mutableState2, int i) {
        this.variant = i;
        this.onConfirm = z;
        this.item = z2;
        this.visibleState = coroutineScope;
        this.stateOne = context;
        this.stateTwo = function0;
        this.flagOne = mutableState;
        this.flagTwo = mutableState2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.variant) {
            case 0: {
                ColumnScope $this$GlassSheetBody = (ColumnScope) obj;
                Composer $composer = (Composer) obj2;
                int $dirty = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter($this$GlassSheetBody, "$this$GlassSheetBody");
                // The body is skipped only when the masked bits equal 16 and the composer reports
                // that it may skip; any other combination composes it again.
                if (($dirty & 17) != 16 || !$composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        // This trace key matches the key under which the outer branch remembers
                        // this lambda.
                        ComposerKt.traceEventStart(-821387826, $dirty, -1, "global.tar.greatsage.ui.screens.StepAwaySheet.<anonymous>.<anonymous> (WellbeingScreen.kt:217)");
                    }
                    // Reading the states here subscribes this body to them, so a change recomposes
                    // it; flagOne must hold a Boolean and flagTwo a String, or the casts throw.
                    boolean granted = (Boolean) this.flagOne.getValue();
                    String label = (String) this.flagTwo.getValue();
                    $composer.startReplaceGroup(-89645092);
                    boolean scopeChanged = $composer.changedInstance(this.visibleState);
                    Context context = this.stateOne;
                    // The non-short-circuit or makes every changed call run, since each one takes
                    // a composer slot; scope and context are compared by identity, stateTwo by
                    // equality.
                    boolean changed = scopeChanged | $composer.changedInstance(context) | $composer.changed(this.stateTwo);
                    Object onLaunchValue = $composer.rememberedValue();
                    // The handler is rebuilt on first composition or when a key changed, and
                    // reused otherwise; the two mutable states are not keys, so a cached handler
                    // keeps the state objects from its build.
                    if (changed || onLaunchValue == Composer.Companion.getEmpty()) {
                        onLaunchValue = new LaunchHandler(this.visibleState, this.stateOne, this.flagOne, this.flagTwo, this.stateTwo);
                        $composer.updateRememberedValue(onLaunchValue);
                    }
                    Function6 onLaunch = (Function6) onLaunchValue;
                    boolean confirmChanged = com.google.mediapipe.tasks.components.containers.a_2.y($composer, -89615078, context);
                    Object onConfirmValue = $composer.rememberedValue();
                    if (confirmChanged || onConfirmValue == Composer.Companion.getEmpty()) {
                        // Both callbacks are ApiClient instances over the same context and differ
                        // only in the integer passed: 7 here and 8 for close.
                        onConfirmValue = new ApiClient(context, 7);
                        $composer.updateRememberedValue(onConfirmValue);
                    }
                    Function0 onConfirm = (Function0) onConfirmValue;
                    boolean closeChanged = com.google.mediapipe.tasks.components.containers.a_2.y($composer, -89611802, context);
                    Object onCloseValue = $composer.rememberedValue();
                    if (closeChanged || onCloseValue == Composer.Companion.getEmpty()) {
                        onCloseValue = new ApiClient(context, 8);
                        $composer.updateRememberedValue(onCloseValue);
                    }
                    Function0 onClose = (Function0) onCloseValue;
                    // Closes the replace group opened before the launch handler, so the three
                    // remembered slots stay grouped together.
                    $composer.endReplaceGroup();
                    // stateTwo reaches the sheet twice, once inside the launch handler and once
                    // directly as the last callback; the trailing 0 is the changed-flags argument.
                    AwayHoldKt.AwayFreeSheet(
                            this.onConfirm,
                            this.item,
                            granted,
                            label,
                            onLaunch,
                            onConfirm,
                            onClose,
                            this.stateTwo,
                            $composer,
                            0
                    );
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    $composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                ColumnScope $this$ModalBottomSheet = (ColumnScope) obj;
                Composer $composer2 = (Composer) obj2;
                int $dirty3 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter($this$ModalBottomSheet, "$this$ModalBottomSheet");
                if (($dirty3 & 17) != 16 || !$composer2.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(358860075, $dirty3, -1, "global.tar.greatsage.ui.screens.StepAwaySheet.<anonymous> (WellbeingScreen.kt:216)");
                    }
                    // This branch builds a new variant-0 instance on every recomposition;
                    // rememberComposableLambda under key -821387826 keeps one holder and swaps in
                    // the newest instance, so the sheet body sees current values.
                    MutableState mutableState = this.flagOne;
                    MutableState mutableState2 = this.flagTwo;
                    boolean confirm = this.onConfirm;
                    boolean z = this.item;
                    CoroutineScope scope = this.visibleState;
                    Context context = this.stateOne;
                    Function0 function0 = this.stateTwo;
                    VeilKt.GlassSheetBody(null,
                            ComposableLambdaKt.rememberComposableLambda(-821387826, true, new StepAwayLambda(confirm, z, scope, context, function0, mutableState, mutableState2, 0),
                                    $composer2, 54), $composer2, 48);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    $composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
