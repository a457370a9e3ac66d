package screens;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import compat.compose.Updater;

import app.anim.Exercise;
import app.anim.ManualWorkoutScreenKt;

import global.tar.greatsage.data.PhysicalLift;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

/**
 * Composable content for several screens; {@code kind} picks which body runs. Kind 0 (the system screen's lift
 * check, SystemScreen.kt:674) is built; kinds 1 to 3 stand in pending/screens/ScreenContentLambdaUnbuiltKinds.java
 * until the forge and reliquary pieces they need compile.
 */
public final class ScreenContentLambda implements Function3 {
    /**
     * Selects the body and fixes what each field below holds. Any value other than 0, 1 or 2 runs
     * the default body, which casts the fields to the kind-3 types.
     */
    public final int kind;
    public final Object subject;
    public final boolean flag;
    public final Object source;
    public final Object held;
    public final Object extra;
    public final Object option;
    public final Object callback;

    /**
     * Kind 0. held is a nullable String mode state that picks the screen. extra is the state the
     * close callback is built from. callback receives values from both entry screens.
     */
    public ScreenContentLambda(Exercise exercise, PhysicalLift physicalLift, boolean z10, MutableState mutableState, ArrayList arrayList, Function1 function1, MutableState mutableState2) {
        this.kind = 0;
        this.subject = exercise;
        this.source = physicalLift;
        this.flag = z10;
        this.held = mutableState;
        this.option = arrayList;
        this.callback = function1;
        this.extra = mutableState2;
    }

    @Override
    public final Object invoke(Object receiver, Object composerArg, Object changedArg) {
        androidx.compose.ui.Modifier.Companion modifier = z0.n_2.a;
        boolean flagValue = this.flag;
        Unit unit = Unit.INSTANCE;
        Object heldValue = this.held;
        Object optionValue = this.option;
        Object subjectValue = this.subject;
        Object extraValue = this.extra;
        Object callbackValue = this.callback;
        Object sourceValue = this.source;
        // Each case casts the cached fields to its own types. A kind that does not match the
        // stored values fails with a ClassCastException.
        switch (this.kind) {
            default:
                {
                    androidx.compose.foundation.layout.BoxScope layerScope = (androidx.compose.foundation.layout.BoxScope) receiver;
                    Composer composer = (Composer) composerArg;
                    int intValue = ((Number) changedArg).intValue();
                    Intrinsics.checkNotNullParameter(layerScope, "$this$Layer");
                    // This body only null-checks its receiver and never reads it, so the receiver
                    // is not probed. The skip test uses the incoming mask as it is.
                    if ((0x11 & intValue) == 16 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // Tracing runs only while a trace is recording. Each traceEventStart must
                        // stay paired with the traceEventEnd at the end of the same body.
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(-504185722, intValue, -1,
                                    "global.tar.greatsage.ui.screens.SystemScreen.<anonymous>.<anonymous>.<anonymous> (SystemScreen.kt:674)");
                        }
                        // Opens one layout node that fills its parent and holds exactly one of the
                        // three mode screens. endNode must close it after the branch has emitted.
                        Modifier fill = androidx.compose.foundation.layout.c_2.c;
                        androidx.compose.ui.layout.MeasurePolicy measurePolicy = e0.r_2.e(z0.b_2.Q, false);
                        int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                        CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
                        androidx.compose.ui.Modifier materialized = z0.a_2.d(composer, fill);
                        androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
                        kotlin.jvm.functions.Function0 factory = X0.j_2.b;
                        // Emitting a node needs an applier; without one the runtime fails here
                        // instead of emitting.
                        if (composer.getApplier() == null) {
                            ComposablesKt.invalidApplier();
                        }
                        // The order matters: start the node, create it on first insert or reuse it
                        // otherwise, then write the measure policy, composition locals, key hash
                        // and modifier.
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        Composer nodeComposer = Updater.constructor_impl(composer);
                        Updater.set_impl_2(nodeComposer, measurePolicy, X0.j_2.f);
                        Updater.set_impl_2(nodeComposer, currentCompositionLocalMap, X0.j_2.e);
                        kotlin.jvm.functions.Function2 setHash = X0.j_2.g;
                        // The key hash is written only on insert or when the stored value differs,
                        // so an unchanged hash costs no write on recomposition.
                        if (nodeComposer.getInserting() || !Intrinsics.areEqual(nodeComposer.rememberedValue(), currentCompositeKeyHash)) {
                            L0.L_2.u(currentCompositeKeyHash, nodeComposer, currentCompositeKeyHash, setHash);
                        }
                        Updater.set_impl_2(nodeComposer, materialized, X0.j_2.d);
                        MutableState modeState = (MutableState) heldValue;
                        String mode = (String) modeState.getValue();
                        Exercise exercise = (Exercise) subjectValue;
                        PhysicalLift lift = (PhysicalLift) sourceValue;
                        ArrayList list = (ArrayList) optionValue;
                        boolean enabled = this.flag;
                        // A null mode shows the lift picker, "camera" shows the camera entry, and
                        // any other non-null mode shows manual entry.
                        if (mode == null) {
                            // Each branch opens its own replace-group key. Switching mode drops
                            // the remembered callbacks of the branch left behind instead of
                            // reusing them.
                            composer.startReplaceGroup(325088180);
                            int target = lift.getTarget();
                            composer.startReplaceGroup(325092963);
                            boolean changed = composer.changed(modeState);
                            Object remembered = composer.rememberedValue();
                            if (changed || remembered == Composer.Companion.getEmpty()) {
                                remembered = new app.ui.screens3.StateCallback(modeState, 22);
                                composer.updateRememberedValue(remembered);
                            }
                            Function1 onMode = (Function1) remembered;
                            // onClose is remembered without a key, so it keeps the close state
                            // from this group's first composition. onMode, by contrast, is rebuilt
                            // when the mode state instance changes.
                            Object rememberedClose = q0.i_2.n(composer, 325095046);
                            if (rememberedClose == Composer.Companion.getEmpty()) {
                                MutableState closeState = (MutableState) extraValue;
                                rememberedClose = new app.ui.screens3.StateResetAction(closeState, 14);
                                composer.updateRememberedValue(rememberedClose);
                            }
                            Function0 onClose = (Function0) rememberedClose;
                            composer.endReplaceGroup();
                            ManualWorkoutScreenKt.LiftPicker(exercise, target, enabled, onMode, onClose, list, composer, 24576);
                            composer.endReplaceGroup();
                        } else {
                            boolean isCamera = mode.equals("camera");
                            Function1 onValue = (Function1) callbackValue;
                            if (isCamera) {
                                composer.startReplaceGroup(325099833);
                                int target = lift.getTarget();
                                composer.startReplaceGroup(325106437);
                                boolean changed = composer.changed(modeState);
                                Object remembered = composer.rememberedValue();
                                if (changed || remembered == Composer.Companion.getEmpty()) {
                                    remembered = new app.ui.screens3.StateResetAction(modeState, 15);
                                    composer.updateRememberedValue(remembered);
                                }
                                Function0 onBack = (Function0) remembered;
                                composer.endReplaceGroup();
                                androidx.glance.appwidget.protobuf.a0_2.U(exercise, target, enabled, onValue, onBack, composer, 0);
                                composer.endReplaceGroup();
                            } else {
                                composer.startReplaceGroup(325109583);
                                int target = lift.getTarget();
                                composer.startReplaceGroup(325116325);
                                boolean changed = composer.changed(modeState);
                                Object remembered = composer.rememberedValue();
                                if (changed || remembered == Composer.Companion.getEmpty()) {
                                    remembered = new app.ui.screens3.StateResetAction(modeState, 16);
                                    composer.updateRememberedValue(remembered);
                                }
                                Function0 onBack = (Function0) remembered;
                                composer.endReplaceGroup();
                                ManualWorkoutScreenKt.manualWorkoutScreen(exercise, target, enabled, onValue, onBack, list, composer, 0);
                                composer.endReplaceGroup();
                            }
                        }
                        composer.endNode();
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    }
                    return unit;
                }
        }
    }

}
