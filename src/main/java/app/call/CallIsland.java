/*
 * Runs the call island. It decides when the "call" island is shown or removed, and composes its
 * parts: a clock label for the first unfinished call, and two ringed avatars whose rings, spread
 * and stacking follow who is speaking. Speaker state comes from isRecentCall, which combines the
 * meeting's selected speaker with the recording level, and colorForName gives each caller a stable
 * hue. currentTime keeps a remembered time state that Clock and Duo read, so they recompose when
 * it changes. Duo places two Ringed boxes and passes each a colour and a ringing flag; Ringed
 * draws its ring canvas and then its content on top.
 */
package app.call;

import app.island.FlowBodyKt;
import app.island.IslandColors;
import app.island.IslandManager;
import app.island.ListItemSpec;

import app.ui.screens3.ActionDispatcher;
import app.ui.screens3.CanvasDrawLambda2;
import app.ui.screens3.ComposableStateWrapper;
import app.ui.screens3.SwitchingComposableLambda;

import kotlinx.coroutines.flow.StateFlow;

import androidx.compose.ui.layout.MeasurePolicy;


import app.text2.Strings;

import app.text.Oscillator;


import app.math.UiUtilsKt;

import app.meetings.Meeting;
import app.meetings.MeetingApi;
import app.meetings.MeetingIsland;
import app.meetings.RecordingController;

import androidx.compose.ui.Alignment;
import app.flow.Alignments;
import androidx.compose.ui.Modifier;

import app.modifier.ModifierExt;


import compose.canvas.Color2;
import compose.canvas.HslColors;

import motion.SpringSpec;

import app.node.ComposeNodes;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.node.NodeSetters;

import layout.Boxes;

import app.compose.NodeHelpers;


import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import android.content.Context;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotLongStateKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import compat.compose.Updater;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.ZIndexElement;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.foundation.CanvasKt;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.unit.TextUnitKt;

public final class CallIsland {
    /**
     * Shared instance. Duo calls Ringed through it, and each of Clock, Duo and Ringed passes this
     * receiver to its restart block.
     */
    public static final CallIsland INSTANCE = new CallIsland();

    /**
     * Gives a caller a stable hue from their name. Lower-casing with Locale.ROOT makes letter case
     * and the device locale irrelevant, so the same name yields the same colour in the Duo ring
     * and in the active glow. The name must be non-null.
     */
    public static long colorForName(String name) {
        int i = Color2.INIT;
        String lower = name.toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(lower, "toLowerCase(...)");
        // Masking with Integer.MAX_VALUE clears the sign bit before the modulo, which keeps the
        // hue in 0..359. For example, a hash of -5 becomes 2147483643, which gives hue 123.
        int hash = (lower.hashCode() & Integer.MAX_VALUE) % 360;
        return HslColors.hsl(hash, 0.72f, 0.5f, 24);
    }

    /**
     * While recording is active, the ring scale is the audio level times seven, bounded by 0 and 1
     * through coerceInFloat. Otherwise it rests at a fixed 0.25.
     */
    public static float getRingScale() {
        RecordingController recordingController = RecordingController.INSTANCE;
        recordingController.getClass();
        if (((Boolean) ((StateFlow) RecordingController.recordingActiveFlow.flow).getValue()).booleanValue()) {
            // A level of 0.05 gives 0.35, and any level of about 0.143 or more reaches the upper
            // bound of 1.
            return UiUtilsKt.coerceInFloat(((Number) ((StateFlow) RecordingController.audioLevelFlow.flow).getValue()).floatValue() * 7.0f, 0.0f, 1.0f);
        }
        return 0.25f;
    }

    /**
     * Returns a wall-clock time in milliseconds, held in a remembered MutableLongState that is
     * seeded with System.currentTimeMillis. Because the value is read here during composition, any
     * later write to that state recomposes the calling group.
     */
    public static long currentTime(Composer composer, int i) {
        composer.startReplaceGroup(-1033539538);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1033539538, i, -1, "global.tar.greatsage.ui.screens.call.CallIsland.now (CallIsland.kt:71)");
        }
        composer.startReplaceGroup(-1292734834);
        Object rememberedValue = composer.rememberedValue();
        Composer.Companion companion = Composer.Companion;
        // The empty sentinel marks first composition. After that the same state object comes back,
        // so the seed time is not reset on recomposition.
        if (rememberedValue == companion.getEmpty()) {
            rememberedValue = SnapshotLongStateKt.mutableLongStateOf(System.currentTimeMillis());
            composer.updateRememberedValue(rememberedValue);
        }
        final MutableLongState mutableLongState = (MutableLongState) rememberedValue;
        composer.endReplaceGroup();
        // In inspection mode no effect is launched, so the time stays at its seed value. Otherwise
        // a remembered CallTimeTicker holding the state is launched with the key Unit, so it
        // starts once and is cancelled only when this call leaves the composition.
        if (!composer.consume(androidx.compose.ui.platform.InspectionModeKt.getLocalInspectionMode()).booleanValue()) {
            Unit unit = Unit.INSTANCE;
            composer.startReplaceGroup(-1292731022);
            Object rememberedValue2 = composer.rememberedValue();
            if (rememberedValue2 == companion.getEmpty()) {
                rememberedValue2 = new CallTimeTicker(mutableLongState, null);
                composer.updateRememberedValue(rememberedValue2);
            }
            Function2 function2 = (Function2) rememberedValue2;
            composer.endReplaceGroup();
            EffectsKt.LaunchedEffect(unit, function2, composer, 6);
        }
        long longValue = mutableLongState.getLongValue();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
        return longValue;
    }

    /* TRUE when the local user spoke recently, FALSE when someone else did, null when nobody is speaking. */
    public static Boolean isRecentCall() {
        long currentTimeMillis = System.currentTimeMillis();
        MeetingIsland.INSTANCE.getClass();
        // The selection branch counts only if the selected speaker changed less than 6000 ms ago.
        // A change 4000 ms back with id "me" returns TRUE; a change 7000 ms back falls through to
        // the recording check.
        boolean z = currentTimeMillis - MeetingIsland.lastChangeMillis.getLongValue() < 6000;
        String str = (String) MeetingIsland.selectedId.getValue();
        if (z && str != null) {
            if (str.equals("me")) {
                return Boolean.TRUE;
            }
            MeetingApi.INSTANCE.getClass();
            Meeting meeting = (Meeting) ((StateFlow) MeetingApi.activeMeetingFlow).getValue();
            // For any other id, the active meeting is asked whether that speaker is the local
            // user. With no active meeting this gives FALSE, and FALSE comes only from this
            // branch.
            return Boolean.valueOf(meeting != null && meeting.speakerFor(str).me);
        }
        RecordingController recordingController = RecordingController.INSTANCE;
        recordingController.getClass();
        // Fallback: TRUE only while recording with an audio level above 0.05, otherwise null. A
        // quiet local microphone and an idle meeting therefore read the same.
        return ((Boolean) ((StateFlow) RecordingController.recordingActiveFlow.flow).getValue()).booleanValue()
                && ((Number) ((StateFlow) RecordingController.audioLevelFlow.flow).getValue()).floatValue() > 0.05f ? Boolean.TRUE : null;
    }

    public static void showCallNotification(SageCall sageCall) {
        // The checks run on the main thread, where the island manager's shows land: called from the
        // collector on Dispatchers.Default, a check made here would run before a show still posted,
        // and a call ended at once would leave its island up.
        IslandManager.runOnMain(() -> {
            showCallNotificationOnMain(sageCall);
            return Unit.INSTANCE;
        });
    }

    /** The body of showCallNotification, run on the main thread. */
    static void showCallNotificationOnMain(SageCall sageCall) {
        // A null call or a Ringing one clears the island. Removal is guarded by hasIsland, so
        // repeated calls do nothing.
        if (sageCall == null || sageCall.phase == CallState.Ringing) {
            IslandManager.INSTANCE.getClass();
            if (IslandManager.hasIsland("call")) {
                IslandManager.removeIsland("call");
                return;
            }
            return;
        }
        IslandManager islandManager = IslandManager.INSTANCE;
        islandManager.getClass();
        // Any other phase shows the island only if none with id "call" exists. An island that is
        // already up is left as it is, not rebuilt from this call.
        if (IslandManager.hasIsland("call")) {
            return;
        }
        CallColorSupplier priority = CallColorSupplier.INSTANCE;
        ActionDispatcher onLongPress = new ActionDispatcher(3);
        ComposableSingletons.INSTANCE.getClass();
        ComposableLambda lambda = ComposableSingletons.callIslandLambda1;
        ComposableLambda lambda2 = ComposableSingletons.callIslandLambda2;
        ComposableLambda content = ComposableSingletons.callIslandLambda3;
        ActionDispatcher onDismiss = new ActionDispatcher(4);
        // The id "call" here is the key that hasIsland and removeIsland look up above, so the two
        // must stay equal for later updates to find and remove this island.
        IslandManager.showIsland(islandManager, new ListItemSpec("call", 6, priority, onLongPress, lambda, lambda2, null, content, onDismiss, null, 0L, 1600), false, 0L, 0L, false, 30);
    }

    /**
     * Draws the clock label for the first call whose phase is not Ended. It shows the elapsed time
     * since connectedAt when Active, "Hold" when Holding, and a dotted placeholder in any other
     * phase or when no such call exists. z selects the larger text size.
     */
    public final void Clock(int i, Composer composer, boolean z) {
        Composer startRestartGroup = composer.startRestartGroup(914517894);
        int i2;
        if ((i & 6) == 0) {
            i2 = (startRestartGroup.changed(z) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        if ((i & 48) == 0) {
            i2 |= startRestartGroup.changedInstance(this) ? 32 : 16;
        }
        // Bit 1 is Compose's force flag, and 2 and 16 are the unchanged markers for z and the
        // receiver. The body is skipped only when neither has changed and the composer allows
        // skipping.
        if ((i2 & 19) == 18 && startRestartGroup.getSkipping()) {
            startRestartGroup.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(914517894, i2, -1, "global.tar.greatsage.ui.screens.call.CallIsland.Clock (CallIsland.kt:78)");
            }
            CallManager.INSTANCE.getClass();
            StateFlow callsState = CallManager.callsState;
            // collectAsState subscribes to callsState, so a change in the call list recomposes the
            // clock.
            Iterator iterator = ((List) SnapshotStateKt.collectAsState(callsState, null, startRestartGroup, 0, 1).getValue()).iterator();
            // first call that has not ended yet
            Object found;
            do {
                if (!iterator.hasNext()) {
                    found = null;
                    break;
                }
                found = iterator.next();
            } while (((SageCall) found).phase == CallState.Ended);
            SageCall sageCall = (SageCall) found;
            // Reading currentTime here recomposes the clock whenever the time state changes. The
            // flags passed on are taken from the receiver's slot, shifted down into slot 0.
            long jCurrentTime = currentTime(startRestartGroup, (i2 >> 3) & 14);
            CallState callState = sageCall != null ? sageCall.phase : null;
            // With an Active call connected 65000 ms before the current time, formatDuration
            // receives 65000. Ringing, Dialing and Connecting calls all show the dots.
            String strMm = callState == CallState.Active ? CallManager.formatDuration(jCurrentTime - sageCall.connectedAt) : callState == CallState.Holding ? "Hold" : "···";
            IslandColors.INSTANCE.getClass();
            // Blue marks a running call and Translucent marks everything else; z picks 19 sp over
            // 13.5 sp.
            FlowBodyKt.islandNumber(strMm, callState == CallState.Active ? IslandColors.Blue : IslandColors.Translucent, z ? TextUnitKt.getSp(19) : TextUnitKt.getSp(13.5d), FontWeight.Companion.getBold(), startRestartGroup, 3072, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // The restart block gets the original flags and z, so a later invalidation reruns only
        // Clock with the same arguments.
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = startRestartGroup.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            scopeUpdateScopeEndRestartGroup.updateScope(new SwitchingComposableLambda(i, z, 1, this));
        }
    }

    /**
     * Lays out two Ringed boxes inside a start-aligned box: the caller, coloured by name, and the
     * local user, in Blue. Who is speaking, per isRecentCall, decides which ring is on, how far
     * the boxes spread and which one is drawn on top.
     */
    public final void Duo(SageCall sageCall, float f, boolean z, Composer composer, int i, int i2) {
        Intrinsics.checkNotNullParameter(sageCall, "c");
        Composer startRestartGroup = composer.startRestartGroup(1927378712);
        int i3;
        if ((i & 6) == 0) {
            i3 = (startRestartGroup.changed(sageCall) ? 4 : 2) | i;
        } else {
            i3 = i;
        }
        if ((i & 48) == 0) {
            i3 |= startRestartGroup.changed(f) ? 32 : 16;
        }
        int i4 = (i & 3072) == 0 ? i3 | (startRestartGroup.changedInstance(this) ? 2048 : 1024) : i3;
        // The skip test checks the force bit and the unchanged markers of the call, f and the
        // receiver; z is not part of it.
        if ((i4 & 1043) == 1042 && startRestartGroup.getSkipping()) {
            startRestartGroup.skipToGroupEnd();
        } else {
            // Bit 4 of the defaults mask means the caller omitted z, which then defaults to false.
            if ((i2 & 4) != 0) {
                z = false;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1927378712, i4, -1, "global.tar.greatsage.ui.screens.call.CallIsland.Duo (CallIsland.kt:113)");
            }
            Context context = (Context) startRestartGroup.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            // The returned time is discarded. The call is kept for its read of the time state,
            // which recomposes Duo when that state changes, so the time-based window in
            // isRecentCall is checked again.
            currentTime(startRestartGroup, (i4 >> 9) & 14);
            Boolean recentCall = isRecentCall();
            // z3 is true only when someone other than the local user spoke recently, and it turns
            // on the caller's ring.
            boolean z3 = Intrinsics.areEqual(recentCall, Boolean.FALSE);
            // The spread target is 0.86 while anyone speaks and 0.62 when nobody does, driven
            // through a spring spec labelled "spread".
            State stateAnimateFloat = Y.i_2.b(recentCall != null ? 0.86f : 0.62f, SpringSpec.spring(0.7f, 260.0f, null, 4), "spread", startRestartGroup, 3120, 20);
            Modifier.Companion companion = Modifier.Companion;
            // 1.14 is the same factor Ringed applies to its own box. With f 40 and spread 0.62,
            // the first value is 24.8 + 45.6 = 70.4 and the second is 45.6.
            float f2 = 1.14f * f;
            Modifier modifierP = androidx.compose.foundation.layout.c_2.p(companion, (((Number) stateAnimateFloat.getValue()).floatValue() * f) + f2, f2);
            MeasurePolicy measurePolicyE = Boxes.boxPolicy(Alignments.CENTER_START, false);
            int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(startRestartGroup, 0);
            CompositionLocalMap currentCompositionLocalMap = startRestartGroup.getCurrentCompositionLocalMap();
            Modifier modifierD = ComposedModifierKt.materializeModifier(startRestartGroup, modifierP);
            ComposeNodes.Companion.getClass();
            Function0 nodeFactory = NodeSetters.CONSTRUCTOR;
            if (startRestartGroup.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            startRestartGroup.startReusableNode();
            // On first composition a layout node is created with the shared constructor. On
            // recomposition the existing node is reused and only its setters run again.
            if (startRestartGroup.getInserting()) {
                startRestartGroup.createNode(nodeFactory);
            } else {
                startRestartGroup.useNode();
            }
            Composer composerConstructor_impl = Updater.constructor_impl(startRestartGroup);
            Function2 nodeSetter = NodeSetters.SET_MEASURE_POLICY;
            Updater.set_impl_2(composerConstructor_impl, measurePolicyE, nodeSetter);
            Function2 nodeSetter2 = NodeSetters.SET_LOCALS;
            Updater.set_impl_2(composerConstructor_impl, currentCompositionLocalMap, nodeSetter2);
            Function2 nodeSetter3 = NodeSetters.SET_KEY_HASH;
            // The key hash is written only on insert or when it differs from the remembered one,
            // which avoids a redundant setter call.
            if (composerConstructor_impl.getInserting() || !Intrinsics.areEqual(composerConstructor_impl.rememberedValue(), Integer.valueOf(currentCompositeKeyHash))) {
                Oscillator.applyKeyHash(currentCompositeKeyHash, composerConstructor_impl, currentCompositeKeyHash, nodeSetter3);
            }
            Function2 nodeSetter4 = NodeSetters.SET_MODIFIER;
            Updater.set_impl_2(composerConstructor_impl, modifierD, nodeSetter4);
            // The caller's box gets z-index 1 when the local user spoke and 2 otherwise, so it
            // stays on top when nobody is speaking.
            ZIndexElement elementI = new ZIndexElement(Intrinsics.areEqual(recentCall, Boolean.TRUE) ? 1.0f : 2.0f);
            Alignment alignment = Alignments.TOP_START;
            MeasurePolicy measurePolicyE2 = Boxes.boxPolicy(alignment, false);
            int currentCompositeKeyHash2 = ComposablesKt.getCurrentCompositeKeyHash(startRestartGroup, 0);
            CompositionLocalMap currentCompositionLocalMap2 = startRestartGroup.getCurrentCompositionLocalMap();
            Modifier modifierD2 = ComposedModifierKt.materializeModifier(startRestartGroup, elementI);
            if (startRestartGroup.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            startRestartGroup.startReusableNode();
            if (startRestartGroup.getInserting()) {
                startRestartGroup.createNode(nodeFactory);
            } else {
                startRestartGroup.useNode();
            }
            Composer composerD = Strings.updateNode(startRestartGroup, measurePolicyE2, nodeSetter, currentCompositionLocalMap2, nodeSetter2);
            if (composerD.getInserting() || !Intrinsics.areEqual(composerD.rememberedValue(), Integer.valueOf(currentCompositeKeyHash2))) {
                Oscillator.applyKeyHash(currentCompositeKeyHash2, composerD, currentCompositeKeyHash2, nodeSetter3);
            }
            Updater.set_impl_2(composerD, modifierD2, nodeSetter4);
            CallIsland callIsland = INSTANCE;
            String strDisplayName = sageCall.displayName();
            callIsland.getClass();
            long jColorForName = colorForName(strDisplayName);
            // The caller's content lambda is remembered under a fixed key and captures the call
            // and f.
            ComposableLambda composableLambdaRememberComposableLambda = ComposableLambdaKt.rememberComposableLambda(195892931, true, new DuoCallLambda(sageCall, f), startRestartGroup, 54);
            // Shifting by 3 moves Duo's flags for f into Ringed's first slot. 3072 fills the
            // content slot, so Ringed skips comparing the lambda but still compares the colour and
            // the ringing flag itself.
            int i4Flags = ((i4 >> 3) & 14) | 3072;
            callIsland.Ringed(f, jColorForName, z3, composableLambdaRememberComposableLambda, startRestartGroup, i4Flags);
            startRestartGroup.endNode();
            // The second box's modifier takes spread times f, which is 34.4 at f 40 while someone
            // speaks.
            Modifier modifierJ = androidx.compose.foundation.layout.a_2.j(((Number) stateAnimateFloat.getValue()).floatValue() * f, 0.0f, 2, companion);
            boolean zB = Intrinsics.areEqual(recentCall, Boolean.TRUE);
            // Mirrors the first box's z-index, so exactly one box is on top: the local user's when
            // TRUE, the caller's otherwise.
            Modifier modifierZ = modifierJ.then(new ZIndexElement(zB ? 2.0f : 1.0f));
            MeasurePolicy measurePolicyE3 = Boxes.boxPolicy(alignment, false);
            int currentCompositeKeyHash3 = ComposablesKt.getCurrentCompositeKeyHash(startRestartGroup, 0);
            CompositionLocalMap currentCompositionLocalMap3 = startRestartGroup.getCurrentCompositionLocalMap();
            Modifier modifierD3 = ComposedModifierKt.materializeModifier(startRestartGroup, modifierZ);
            if (startRestartGroup.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            startRestartGroup.startReusableNode();
            if (startRestartGroup.getInserting()) {
                startRestartGroup.createNode(nodeFactory);
            } else {
                startRestartGroup.useNode();
            }
            Composer composerD2 = Strings.updateNode(startRestartGroup, measurePolicyE3, nodeSetter, currentCompositionLocalMap3, nodeSetter2);
            if (composerD2.getInserting() || !Intrinsics.areEqual(composerD2.rememberedValue(), Integer.valueOf(currentCompositeKeyHash3))) {
                Oscillator.applyKeyHash(currentCompositeKeyHash3, composerD2, currentCompositeKeyHash3, nodeSetter3);
            }
            Updater.set_impl_2(composerD2, modifierD3, nodeSetter4);
            IslandColors.INSTANCE.getClass();
            // The local user's ring is Blue and turns on only when isRecentCall is TRUE. Its
            // content lambda captures f and the Context read above.
            callIsland.Ringed(f, IslandColors.Blue, Intrinsics.areEqual(recentCall, Boolean.TRUE), ComposableLambdaKt.rememberComposableLambda(-215267206, true, new DuoCallLambda(f, context), startRestartGroup, 54), startRestartGroup, i4Flags);
            if (NodeHelpers.endNodesTraced(startRestartGroup)) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = startRestartGroup.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            scopeUpdateScopeEndRestartGroup.updateScope(new CallSectionLambda(this, sageCall, f, z, i, i2));
        }
    }

    /**
     * Draws one avatar box: a canvas ring in colour j that rings when z is true, with the content
     * lambda above it. The box's modifier uses 1.14 times f and is scaled by the grow value.
     */
    public final void Ringed(float f, long j, boolean z, ComposableLambda composableLambda, Composer composer, int i) {
        Composer composerStartRestartGroup = composer.startRestartGroup(-1311299921);
        int i2;
        if ((i & 6) == 0) {
            i2 = (composerStartRestartGroup.changed(f) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        if ((i & 48) == 0) {
            i2 |= composerStartRestartGroup.changed(j) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            i2 |= composerStartRestartGroup.changed(z) ? 256 : 128;
        }
        if ((i & 3072) == 0) {
            i2 |= composerStartRestartGroup.changedInstance(composableLambda) ? 2048 : 1024;
        }
        // 1171 covers the force bit and the unchanged markers of all four parameters. The body is
        // skipped only when f, j, z and the content are all unchanged.
        if ((i2 & 1171) == 1170 && composerStartRestartGroup.getSkipping()) {
            composerStartRestartGroup.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1311299921, i2, -1, "global.tar.greatsage.ui.screens.call.CallIsland.Ringed (CallIsland.kt:136)");
            }
            // ring moves to 1 or 0 with z. grow targets 1.1 when ringing and 0.94 otherwise, so
            // the ringing avatar is the larger one.
            State stateAnimateFloat = Y.i_2.b(z ? 1.0f : 0.0f, SpringSpec.spring(0.0f, 220.0f, null, 5), "ring", composerStartRestartGroup, 3120, 20);
            State stateAnimateFloat2 = Y.i_2.b(z ? 1.1f : 0.94f, SpringSpec.spring(0.55f, 300.0f, null, 4), "grow", composerStartRestartGroup, 3120, 20);
            // islandLoop spans 0 to 6.2832 (2π); its State object, not its value, goes to the
            // canvas below.
            State stateLoop = FlowBodyKt.islandLoop(0.0f, 6.2832f, 1200, composerStartRestartGroup, 438);
            Modifier modifierH0 = ModifierExt.scale(androidx.compose.foundation.layout.c_2.o(Modifier.Companion, 1.14f * f), ((Number) stateAnimateFloat2.getValue()).floatValue());
            MeasurePolicy measurePolicyE = Boxes.boxPolicy(Alignments.CENTER, false);
            int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composerStartRestartGroup, 0);
            CompositionLocalMap currentCompositionLocalMap = composerStartRestartGroup.getCurrentCompositionLocalMap();
            Modifier modifierD = ComposedModifierKt.materializeModifier(composerStartRestartGroup, modifierH0);
            ComposeNodes.Companion.getClass();
            Function0 nodeFactory = NodeSetters.CONSTRUCTOR;
            if (composerStartRestartGroup.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composerStartRestartGroup.startReusableNode();
            if (composerStartRestartGroup.getInserting()) {
                composerStartRestartGroup.createNode(nodeFactory);
            } else {
                composerStartRestartGroup.useNode();
            }
            Composer composerConstructor_impl = Updater.constructor_impl(composerStartRestartGroup);
            Updater.set_impl_2(composerConstructor_impl, measurePolicyE, NodeSetters.SET_MEASURE_POLICY);
            Updater.set_impl_2(composerConstructor_impl, currentCompositionLocalMap, NodeSetters.SET_LOCALS);
            Function2 nodeSetter = NodeSetters.SET_KEY_HASH;
            if (composerConstructor_impl.getInserting() || !Intrinsics.areEqual(composerConstructor_impl.rememberedValue(), Integer.valueOf(currentCompositeKeyHash))) {
                Oscillator.applyKeyHash(currentCompositeKeyHash, composerConstructor_impl, currentCompositeKeyHash, nodeSetter);
            }
            Updater.set_impl_2(composerConstructor_impl, modifierD, NodeSetters.SET_MODIFIER);
            androidx.compose.ui.Modifier fillElement = androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0f);
            composerStartRestartGroup.startReplaceGroup(1580361940);
            // (i2 & 112) == 32 is true when j is flagged as changed. The draw lambda is rebuilt
            // only then, or when a different ring or loop State object arrives, because the States
            // themselves are passed rather than their values.
            boolean zChanged = composerStartRestartGroup.changed(stateAnimateFloat) | (i2 & 112) == 32 | composerStartRestartGroup.changed(stateLoop);
            Object objRememberedValue = composerStartRestartGroup.rememberedValue();
            if (zChanged || objRememberedValue == Composer.Companion.getEmpty()) {
                objRememberedValue = new CanvasDrawLambda2(j, stateAnimateFloat, stateLoop, 1);
                composerStartRestartGroup.updateRememberedValue(objRememberedValue);
            }
            Function1 onDraw = (Function1) objRememberedValue;
            composerStartRestartGroup.endReplaceGroup();
            // The canvas fills the box and is emitted before the content, so the content lambda is
            // drawn over the ring.
            CanvasKt.Canvas(fillElement, onDraw, composerStartRestartGroup, 6);
            // Shifting by 9 hands the content lambda its own flags, moved from slot 3 to slot 0.
            composableLambda.invoke(composerStartRestartGroup, Integer.valueOf((i2 >> 9) & 14));
            composerStartRestartGroup.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composerStartRestartGroup.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            scopeUpdateScopeEndRestartGroup.updateScope(new ComposableStateWrapper(this, f, j, z, composableLambda, i, 1));
        }
    }
}
