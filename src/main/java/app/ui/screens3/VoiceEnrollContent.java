/*
 * Renders two Compose screens through one Function2, with the kind field choosing which body runs.
 * One screen is a five-take voice enrollment flow wrapped in a surface. The other is an email list
 * with a form to send a code and then verify it. The surface body (kind 1) builds a new kind 0
 * instance from its own fields on every composition and hands it to rememberComposableLambda, so
 * the wrapper and the inner column share the same states, lists and callbacks. The enrollment
 * column switches on the stage state's ordinal to pick a subtitle and a content branch, and the
 * remembered action objects created there get that stage state. The email body reads the list, a
 * code-sent flag and a sending flag to choose between the address row and the code row.
 */
package app.ui.screens3;

import android.content.Context;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import compat.compose.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.ui.Modifier;

import app.text.Oscillator;
import app.text2.Strings;
import app.ui.screens2.ScreenComposables;
import app.ui.kit.PieceUtils;
import app.core.CodedException;
import app.font.FontWeight;
import compose.canvas.Color2;
import compose.canvas.ColorFactory;
import Y7.s_2;
import layout.Arrangement;
import layout.ColumnLayout;
import androidx.compose.ui.layout.MeasurePolicy;
import app.layout.ContentBox;
import app.layout.Divider;
import androidx.compose.foundation.layout.PaddingValues;
import app.layout.RowLayout;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical;
import material.ButtonStyles;
import w0.v1_2;
import app.ui5.SurfaceKt;
import app.ui5.TextComposable;
import androidx.compose.material3.TextFieldColors;
import material.TextFieldDefaults;
import androidx.compose.material3.OutlinedTextFieldKt;
import app.motion.Easing;
import app.node.ComposeNodes;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.ui.components3.OrbDefaults;
import app.overlay.OverlayUtilsKt;
import androidx.compose.ui.graphics.Shape;
import r1.i_2;
import app.theme.ThemeColors;
import app.flow.Alignments;
import androidx.compose.ui.Alignment.Horizontal;
import androidx.compose.ui.Alignment.Vertical;
import app.math.UiUtilsKt;
import app.voice.VoiceEnrollment;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.material3.ButtonDefaults;
import kotlin.collections.CollectionsKt;
import androidx.compose.ui.unit.TextUnitKt;

// kind 0: voice enrollment dialog body, kind 1: dialog surface, kind 2: email manager rows.
public final class VoiceEnrollContent implements Function2 {
    /**
     * Chooses the body that invoke runs. Values 0 and 1 come from the last argument of the
     * twelve-argument constructor, and the eleven-argument constructor fixes the value at 2. Any
     * value other than 0 or 1 takes the email branch.
     */
    public final int kind;
    /**
     * In the enrollment kinds this holds the SpeechTestStage that drives both stage switches. In
     * the email kind it holds a Boolean; while it is false, two skeleton rows render above the
     * address list.
     */
    public final MutableState collapsed;
    /**
     * In the enrollment kinds this is a state handed only to the record lambda. In the email kind
     * it is the List of address strings: each entry gets one surface row, and the state is also
     * passed to the row content and to the verify action.
     */
    public final MutableState emails;
    public final CoroutineScope scope;
    /**
     * In the enrollment kinds this is the close callback, passed to the intro, done and
     * test-result content. In the email kind it is the Android Context given to the send and
     * verify actions and to every address row.
     */
    public final Object anchor;
    /**
     * In the enrollment kinds this is the callback handed to the accept action as onEnrolled. In
     * the email kind it is the s_2 instance given to the send and verify actions and to every
     * address row.
     */
    public final Object secondary;
    /**
     * In the enrollment kinds this is a String state shown as the recording content's label and
     * passed to the record, accept and mic-test objects. In the email kind it is the Boolean
     * code-sent flag that switches the form from address entry to code entry.
     */
    public final MutableState busy;
    /**
     * In the enrollment kinds this is a Float state, read as the verification score and passed to
     * the mic test and to both reset actions. In the email kind it holds the text typed into the
     * address field.
     */
    public final MutableState status;
    /**
     * In the enrollment kinds this is the VoiceEnrollment that computes rms and holds the saved
     * threshold. In the email kind it is the status message state, shown at the bottom by
     * StatusSlot and passed to the actions.
     */
    public final Object store;
    /**
     * In the enrollment kinds this is the SnapshotStateList of recorded float[] takes, and its
     * last entry is judged after each take. In the email kind it is the Boolean sending flag,
     * which feeds the enabled argument of both action controls.
     */
    public final Object samples;
    /**
     * In the enrollment kinds this is a second SnapshotStateList, passed to the start, accept and
     * done pieces. In the email kind it is the state holding the address the code went to, shown
     * after "Code sent to ".
     */
    public final Object labels;
    /**
     * In the enrollment kinds this is the MutableIntState holding the zero-based take index, used
     * by the subtitle, the dots and the record effect key. In the email kind it is the state
     * holding the typed verification code.
     */
    public final MutableState takeIndex;

    /**
     * Builds the email manager body. The last four states land in store, samples, labels and
     * takeIndex. The kind 2 branch reads them back as the status message, the sending flag, the
     * pending address and the code input, so the argument order must match those casts.
     */
    public VoiceEnrollContent(MutableState collapsed, MutableState emails, CoroutineScope scope, Context context, s_2 httpClient, MutableState busy, MutableState status, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4) {
        this.kind = 2;
        this.collapsed = collapsed;
        this.emails = emails;
        this.scope = scope;
        this.anchor = context;
        this.secondary = httpClient;
        this.busy = busy;
        this.status = status;
        this.store = mutableState;
        this.samples = mutableState2;
        this.labels = mutableState3;
        this.takeIndex = mutableState4;
    }

    /**
     * Builds either enrollment body, with i choosing 0 or 1. Kind 1 calls this constructor with i
     * set to 0, passing its own fields back in the same order so the inner instance sees identical
     * state. The MutableIntState is stored in the MutableState-typed takeIndex field, which works
     * because it is a MutableState of Int, and kind 0 casts it back.
     */
    public VoiceEnrollContent(Function0 function0, VoiceEnrollment voiceEnrollment, SnapshotStateList snapshotStateList, CoroutineScope coroutineScope, Function0 function02, SnapshotStateList snapshotStateList2, MutableState mutableState, MutableIntState mutableIntState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, int i) {
        this.kind = i;
        this.anchor = function0;
        this.store = voiceEnrollment;
        this.samples = snapshotStateList;
        this.scope = coroutineScope;
        this.secondary = function02;
        this.labels = snapshotStateList2;
        this.collapsed = mutableState;
        this.takeIndex = mutableIntState;
        this.emails = mutableState2;
        this.busy = mutableState3;
        this.status = mutableState4;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            // Builds the enrollment column: a title, a stage subtitle, the take dots when needed,
            // then the content for the stage. Every piece reads the stage, so writing a new stage
            // value recomposes this body.
            case 0: {
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                Unit unit = Unit.INSTANCE;
                // Low two bits equal to 2 mean the caller reports no changed parameters. If the
                // composer can also skip, the whole group is skipped and the previous output stays
                // in place.
                if ((intValue & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Tracing calls run only while composition tracing is enabled, and each start
                    // is paired with the traceEventEnd at the end of its branch.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(932198683, intValue, -1, "global.tar.greatsage.ui.screens.VoiceMatchEnrollDialog.<anonymous>.<anonymous> (VoiceMatchEnrollDialog.kt:66)");
                    }
                    Modifier.Companion modifierCompanion = Modifier.Companion;
                    Modifier modifierL = androidx.compose.foundation.layout.a_2.l(modifierCompanion, 24);
                    Horizontal centerHorizontally = Alignments.CenterHorizontally;
                    // These locals re-read the shared fields under their enrollment meanings. The
                    // casts depend on the twelve-argument constructor having filled them.
                    Function0 onClose = (Function0) this.anchor;
                    VoiceEnrollment voiceEnrollment = (VoiceEnrollment) this.store;
                    SnapshotStateList samples = (SnapshotStateList) this.samples;
                    CoroutineScope scope = this.scope;
                    Function0 onEnrolled = (Function0) this.secondary;
                    SnapshotStateList labels = (SnapshotStateList) this.labels;
                    MutableState stage = this.collapsed;
                    MutableIntState takeIndex = (MutableIntState) this.takeIndex;
                    MutableState emails = this.emails;
                    MutableState busy = this.busy;
                    MutableState status = this.status;
                    // The column policy stacks children from the top and centers them
                    // horizontally. It is created before the node so that it can be set on the
                    // node.
                    MeasurePolicy columnPolicy = ColumnLayout.columnPolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop(), centerHorizontally, composer, 48);
                    int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                    CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
                    Modifier modifierMaterialize = ComposedModifierKt.materializeModifier(composer, modifierL);
                    ComposeUiNode.Companion.getClass();
                    Function0 constructor = ComposeNodes.Constructor;
                    // Emits the column's layout node. The steps are: check for an applier, start a
                    // reusable node, create it on first insertion or reuse it afterwards, then set
                    // the measure policy, composition locals, composite key and modifier. The
                    // endNode after the stage switch closes it, so everything emitted in between
                    // becomes a child of the column.
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    Composer composerConstructor_impl = Updater.constructor_impl(composer);
                    Function2 setMeasurePolicy = ComposeNodes.SetMeasurePolicy;
                    Updater.set_impl_2(composerConstructor_impl, columnPolicy, setMeasurePolicy);
                    Function2 setCompositionLocals = ComposeNodes.SetCompositionLocals;
                    Updater.set_impl_2(composerConstructor_impl, currentCompositionLocalMap, setCompositionLocals);
                    Function2 setCompositeKey = ComposeNodes.SetCompositeKey;
                    // The composite key is written only on first insertion or when the stored hash
                    // differs from the current one, so an unchanged key is not rewritten on
                    // recomposition.
                    if (composerConstructor_impl.getInserting() || !Intrinsics.areEqual(composerConstructor_impl.rememberedValue(), Integer.valueOf(currentCompositeKeyHash))) {
                        Oscillator.setCompositeKey(currentCompositeKeyHash, composerConstructor_impl, currentCompositeKeyHash, setCompositeKey);
                    }
                    Function2 setModifier = ComposeNodes.SetModifier;
                    Updater.set_impl_2(composerConstructor_impl, modifierMaterialize, setModifier);
                    ThemeColors.INSTANCE.getClass();
                    // The title is drawn at 18sp in the theme's primary text color with normal
                    // weight.
                    TextComposable.text("Voice Match Enrollment", null, ThemeColors.activeScheme.textPrimary, TextUnitKt.getSp(18), null, FontWeight.Normal, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199686, 0, 131026);
                    String subtitle;
                    // The value returned by this call is cast to SpeechTestStage and switched on
                    // its ordinal. Ordinals 1 and 2 both show the take counter built from
                    // takeIndex plus one, so index 0 reads "Take 1 of 5". Ordinals 5 and 6 share
                    // "Verify match", and any ordinal outside 0 to 6 throws CodedException.
                    switch (((SpeechTestStage) com.google.mediapipe.tasks.components.containers.a_2.k(modifierCompanion, 4, composer, 6, stage)).ordinal()) {
                        case 0:
                            subtitle = "Master's voice, on this device only.";
                            break;
                        case 1:
                        case 2:
                            subtitle = Strings.surround(takeIndex.getIntValue() + 1, "Take ", " of 5");
                            break;
                        case 3:
                            subtitle = "Computing voiceprint\u2026";
                            break;
                        case 4:
                            subtitle = "Setup complete";
                            break;
                        case 5:
                        case 6:
                            subtitle = "Verify match";
                            break;
                        default:
                            throw new CodedException(false);
                    }
                    TextComposable.text(subtitle, null, ThemeColors.activeScheme.textSecondary, TextUnitKt.getSp(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058);
                    // The dot row sits in its own replace group, so it can appear and disappear
                    // without shifting the slots of the content after it.
                    composer.startReplaceGroup(1918479233);
                    SpeechTestStage currentStage = (SpeechTestStage) stage.getValue();
                    SpeechTestStage recording = SpeechTestStage.RECORDING;
                    SpeechTestStage computing = SpeechTestStage.COMPUTING;
                    SpeechTestStage postRecord = SpeechTestStage.POST_RECORD;
                    boolean recordingOk;
                    // The dots show only in the recording, post-record and computing stages; other
                    // stages emit nothing here. Both paths leave recordingOk true, so only the
                    // post-record case further down can clear it.
                    if (currentStage != recording && (SpeechTestStage) stage.getValue() != postRecord && (SpeechTestStage) stage.getValue() != computing) {
                        recordingOk = true;
                    } else {
                        ContentBox.spacer(androidx.compose.foundation.layout.c_2.h(modifierCompanion, 16), composer, 6);
                        // The dot row is spaced 6 apart and centered vertically. It is emitted
                        // with the same node steps as the column and closed by the endNode after
                        // the loop.
                        MeasurePolicy rowMeasurePolicyRowPolicy = RowLayout.rowPolicy(Arrangement.spacedBy(6), Alignments.CenterVertically, composer, 6);
                        int currentCompositeKeyHash2 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                        CompositionLocalMap currentCompositionLocalMap2 = composer.getCurrentCompositionLocalMap();
                        Modifier modifierMaterialize2 = ComposedModifierKt.materializeModifier(composer, modifierCompanion);
                        if (composer.getApplier() == null) {
                            ComposablesKt.invalidApplier();
                        }
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        Composer composerConstructor_impl2 = Easing.constructNode(composer, rowMeasurePolicyRowPolicy, setMeasurePolicy, currentCompositionLocalMap2, setCompositionLocals);
                        if (composerConstructor_impl2.getInserting() || !Intrinsics.areEqual(composerConstructor_impl2.rememberedValue(), Integer.valueOf(currentCompositeKeyHash2))) {
                            Oscillator.setCompositeKey(currentCompositeKeyHash2, composerConstructor_impl2, currentCompositeKeyHash2, setCompositeKey);
                        }
                        Updater.set_impl_2(composerConstructor_impl2, modifierMaterialize2, setModifier);
                        composer.startReplaceGroup(1477400768);
                        // One progress dot per take; filled once the take is recorded.
                        for (int i = 0; i < 5; i++) {
                            // A dot is hollow only when three things hold: its index is at or past
                            // the current take, it is not the current take while in post-record,
                            // and the stage is not computing. With takeIndex 2 in post-record,
                            // dots 0, 1 and 2 are filled and 3 and 4 are hollow. While that take
                            // is still recording, only 0 and 1 are filled, and in computing all
                            // five are filled.
                            boolean filled = !(i >= takeIndex.getIntValue()
                                    && (i != takeIndex.getIntValue() || (SpeechTestStage) stage.getValue() != postRecord)
                                    && (SpeechTestStage) stage.getValue() != computing);
                            Modifier dot = PieceUtils.withShadowColor(androidx.compose.foundation.layout.c_2.o(modifierCompanion, 10), RoundedCornerShapeKt.getCircleShape());
                            long color;
                            // Filled dots use the primary text color; hollow ones use the
                            // secondary text color at 30% alpha.
                            if (filled) {
                                ThemeColors.INSTANCE.getClass();
                                color = ThemeColors.activeScheme.textPrimary;
                            } else {
                                ThemeColors.INSTANCE.getClass();
                                color = Color2.withAlpha(ThemeColors.activeScheme.textSecondary, 0.3F);
                            }
                            // The color chosen above is passed to a_2.b together with the dot
                            // modifier.
                            Divider.box(androidx.compose.foundation.a_2.b(dot, color, ColorFactory.INSTANCE), composer, 0);
                        }
                        recordingOk = true;
                        composer.endReplaceGroup();
                        composer.endNode();
                    }
                    composer.endReplaceGroup();
                    // This second stage switch chooses the content under the dots. Each case
                    // closes its own group, so a stage change swaps whole groups, and the old
                    // case's remembered objects and launched effects leave composition with it.
                    switch (((SpeechTestStage) com.google.mediapipe.tasks.components.containers.a_2.k(modifierCompanion, 20, composer, 6, stage)).ordinal()) {
                        case 0: {
                            // Two endReplaceGroup calls follow in this case to balance the groups
                            // this helper opens. The value it returns is the remembered slot
                            // checked against Empty.
                            Object objRememberedValue = OverlayUtilsKt.startGroupsAndRemember(1918503998, 1918505067, composer);
                            if (objRememberedValue == Composer.Companion.getEmpty()) {
                                // The start action is remembered with no keys, so it is built once
                                // for this slot and keeps references to the stage, samples, labels
                                // and takeIndex states.
                                objRememberedValue = new CallbackAction(16, stage, samples, labels, takeIndex);
                                composer.updateRememberedValue(objRememberedValue);
                            }
                            Function0 onStart = (Function0) objRememberedValue;
                            composer.endReplaceGroup();
                            global.tar.greatsage.ui.screens.VoiceMatchEnrollDialogKt.IntroContent(onStart, onClose, composer, 6);
                            composer.endReplaceGroup();
                            break;
                        }
                        case 1: {
                            composer.startReplaceGroup(-655632725);
                            // The boxed take index is the LaunchedEffect key. Whenever it changes,
                            // the running record coroutine is cancelled and a new one starts for
                            // the next take; while it stays the same, recomposition does not
                            // restart recording.
                            Integer take = takeIndex.getIntValue();
                            composer.startReplaceGroup(1918516251);
                            // The record lambda is rebuilt only when a different VoiceEnrollment
                            // instance arrives; otherwise the remembered one is reused.
                            boolean zChangedInstance = composer.changedInstance(voiceEnrollment);
                            Object objRememberedValue = composer.rememberedValue();
                            if (zChangedInstance || objRememberedValue == Composer.Companion.getEmpty()) {
                                objRememberedValue = new RecordVoiceLambda(voiceEnrollment, samples, emails, busy, stage);
                                composer.updateRememberedValue(objRememberedValue);
                            }
                            Function2 recordEffect = (Function2) objRememberedValue;
                            composer.endReplaceGroup();
                            EffectsKt.LaunchedEffect(take, recordEffect, composer, 0);
                            // The recording view's label is whatever String the busy state holds.
                            ScreenComposables.recordingContent(composer, 0, (String) busy.getValue());
                            composer.endReplaceGroup();
                            break;
                        }
                        case 2: {
                            composer.startReplaceGroup(-654680622);
                            // lastOrNull yields null when no take has been stored yet. In that
                            // case level stays 0.0 and the take fails the check below.
                            float[] fArr = (float[]) CollectionsKt.lastOrNull(samples);
                            float level;
                            if (fArr != null) {
                                voiceEnrollment.getClass();
                                level = VoiceEnrollment.rms(fArr);
                            } else {
                                level = 0.0F;
                            }
                            // Reject takes that are too quiet or shorter than 24000 samples.
                            if (!(level >= 0.01F) || fArr == null || fArr.length < 24000) {
                                recordingOk = false;
                            }
                            composer.startReplaceGroup(1918554144);
                            Object objRememberedValue = composer.rememberedValue();
                            Composer.Companion companion = Composer.Companion;
                            if (objRememberedValue == companion.getEmpty()) {
                                // The discard action is remembered without keys and is built from
                                // the samples list, the stage state and the value 2.
                                objRememberedValue = new ListActionCallback(samples, stage, 2);
                                composer.updateRememberedValue(objRememberedValue);
                            }
                            Function0 onDiscard = (Function0) objRememberedValue;
                            composer.endReplaceGroup();
                            composer.startReplaceGroup(1918560509);
                            // The accept action is rebuilt when the scope or the enrollment
                            // instance changes by identity, or when onEnrolled changes by
                            // equality. That keeps the action from holding an old scope or
                            // callback.
                            boolean zChangedInstance = composer.changedInstance(scope) | composer.changedInstance(voiceEnrollment)
                                    | composer.changed(onEnrolled);
                            Object objRememberedValue2 = composer.rememberedValue();
                            if (zChangedInstance || objRememberedValue2 == companion.getEmpty()) {
                                objRememberedValue2 = new EvolutionActions(scope, takeIndex, stage, labels, onEnrolled, voiceEnrollment, samples, busy);
                                composer.updateRememberedValue(objRememberedValue2);
                            }
                            Function0 onAccept = (Function0) objRememberedValue2;
                            composer.endReplaceGroup();
                            // The post-record view receives the measured level, the pass flag and
                            // both actions, so it can show the loudness and decide how to offer
                            // accepting the take.
                            global.tar.greatsage.ui.screens.VoiceMatchEnrollDialogKt.PostRecordContent(level, recordingOk, onDiscard, onAccept, composer, 384);
                            composer.endReplaceGroup();
                            break;
                        }
                        case 3: {
                            composer.startReplaceGroup(-652981791);
                            ThemeColors.INSTANCE.getClass();
                            // Static text shown for as long as the computing stage lasts.
                            TextComposable.text("Averaging embeddings + augmentations\u2026", null, ThemeColors.activeScheme.textSecondary, TextUnitKt.getSp(13), null, null, null, 0L, null, i_2.a(3), 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 130546);
                            composer.startReplaceGroup(1918606404);
                            Object objRememberedValue = composer.rememberedValue();
                            // The delay effect is remembered once and keyed on Unit. It starts
                            // when this case enters composition and is cancelled if the stage
                            // moves on before it finishes.
                            if (objRememberedValue == Composer.Companion.getEmpty()) {
                                objRememberedValue = new DelayLambda();
                                composer.updateRememberedValue(objRememberedValue);
                            }
                            Function2 function2 = (Function2) objRememberedValue;
                            composer.endReplaceGroup();
                            EffectsKt.LaunchedEffect(unit, function2, composer, 6);
                            composer.endReplaceGroup();
                            break;
                        }
                        case 4: {
                            composer.startReplaceGroup(-652655733);
                            // The threshold comes from the enrollment's stored preferences under
                            // "threshold", falling back to 0.35 when no value is saved. It is read
                            // again on each recomposition of this case.
                            float threshold = voiceEnrollment.store.prefs.getFloat("threshold", 0.35F);
                            composer.startReplaceGroup(1918613362);
                            Object objRememberedValue = composer.rememberedValue();
                            if (objRememberedValue == Composer.Companion.getEmpty()) {
                                // The reset action is built once from the status and stage states
                                // with the value 2. Case 6 builds its own copy with 3 in a
                                // separate group slot.
                                objRememberedValue = new ResetStateAction2(status, stage, 2);
                                composer.updateRememberedValue(objRememberedValue);
                            }
                            Function0 function02 = (Function0) objRememberedValue;
                            composer.endReplaceGroup();
                            // The done view gets the labels list, the threshold, the reset action
                            // and the close callback.
                            global.tar.greatsage.ui.screens.VoiceMatchEnrollDialogKt.DoneContent(labels, threshold, function02, onClose, composer, 390);
                            composer.endReplaceGroup();
                            break;
                        }
                        case 5: {
                            composer.startReplaceGroup(-652327009);
                            composer.startReplaceGroup(1918620856);
                            // The mic-test coroutine is rebuilt only when the enrollment instance
                            // changes. Because it is keyed on Unit, it runs once each time this
                            // stage is entered, not on every recomposition.
                            boolean zChangedInstance = composer.changedInstance(voiceEnrollment);
                            Object objRememberedValue = composer.rememberedValue();
                            if (zChangedInstance || objRememberedValue == Composer.Companion.getEmpty()) {
                                objRememberedValue = new MicTestCoroutine(voiceEnrollment, status, busy, stage);
                                composer.updateRememberedValue(objRememberedValue);
                            }
                            Function2 testEffect = (Function2) objRememberedValue;
                            composer.endReplaceGroup();
                            EffectsKt.LaunchedEffect(unit, testEffect, composer, 6);
                            ScreenComposables.recordingContent(composer, 6, "Say \"Hey Sage\" to verify\u2026");
                            composer.endReplaceGroup();
                            break;
                        }
                        case 6: {
                            composer.startReplaceGroup(-651715193);
                            // The score is the Float the test left in the status state, cast
                            // without a default. It is shown against the same saved threshold as
                            // case 4, with the same 0.35 fallback.
                            Float score = (Float) status.getValue();
                            float threshold = voiceEnrollment.store.prefs.getFloat("threshold", 0.35F);
                            composer.startReplaceGroup(1918643826);
                            Object objRememberedValue = composer.rememberedValue();
                            if (objRememberedValue == Composer.Companion.getEmpty()) {
                                objRememberedValue = new ResetStateAction2(status, stage, 3);
                                composer.updateRememberedValue(objRememberedValue);
                            }
                            Function0 function03 = (Function0) objRememberedValue;
                            composer.endReplaceGroup();
                            global.tar.greatsage.ui.screens.VoiceMatchEnrollDialogKt.TestResultContent(score, threshold, function03, onClose, composer, 384);
                            composer.endReplaceGroup();
                            break;
                        }
                        default:
                            // Ordinals outside 0 to 6 throw whatever createFalseState returns for
                            // this key.
                            throw OverlayUtilsKt.createFalseState(composer, 1918506940);
                    }
                    // Closes the column node opened at the top of this branch.
                    composer.endNode();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return unit;
            }
            // The surface wrapper has no UI of its own; its only child is the enrollment column.
            case 1: {
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                if ((intValue & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1487060032, intValue, -1, "global.tar.greatsage.ui.screens.VoiceMatchEnrollDialog.<anonymous> (VoiceMatchEnrollDialog.kt:61)");
                    }
                    // The surface is full width, uses OrbDefaults.spacing12 as its shape and the
                    // theme outline color.
                    Modifier modifierF = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(Modifier.Companion, 1.0F);
                    OrbDefaults.INSTANCE.getClass();
                    Shape shape = OrbDefaults.spacing12;
                    ThemeColors.INSTANCE.getClass();
                    long outlineColor = ThemeColors.getOutlineColor();
                    MutableState busy = this.busy;
                    MutableState status = this.status;
                    // The content lambda is remembered under the same key that the inner body
                    // traces with. A new kind 0 instance is built from this instance's fields on
                    // every composition, and the final 0 selects the column body.
                    // rememberComposableLambda updates the lambda it already holds instead of
                    // creating a new group.
                    SurfaceKt.surface(modifierF, shape, outlineColor, 0L, 0.0F, 0.0F, null,
                            ComposableLambdaKt.rememberComposableLambda(932198683, true,
                            new VoiceEnrollContent((Function0) this.anchor, (VoiceEnrollment) this.store, (SnapshotStateList) this.samples, this.scope, (Function0) this.secondary,
                            (SnapshotStateList) this.labels, this.collapsed, (MutableIntState) this.takeIndex, this.emails, busy, status, 0), composer, 54), composer,
                            12582966, 120);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
            // Builds the email manager. This path runs for kind 2 and for any kind value other
            // than 0 or 1.
            default: {
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                // Same skip rule as the other branches, with the test inverted so the skip sits in
                // the else.
                if ((intValue & 3) != 2 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(356953024, intValue, -1, "global.tar.greatsage.ui.screens.EmailManagerSection.<anonymous> (SettingsScreen.kt:1431)");
                    }
                    composer.startReplaceGroup(-385781166);
                    // While the flag is false, two SkeletonRow placeholders render first; the
                    // address rows below still render from the current list.
                    if (!(Boolean) this.collapsed.getValue()) {
                        for (int i2 = 0; i2 < 2; i2++) {
                            SettingsScreenKt.SkeletonRow(0.0F, 0, 3, composer, null);
                        }
                    }
                    composer.endReplaceGroup();
                    composer.startReplaceGroup(-385776780);
                    // The state must hold a List of Strings. An empty list emits no rows, and the
                    // form below renders either way.
                    Iterable emailList = (List) this.emails.getValue();
                    CoroutineScope scope = this.scope;
                    Context context = (Context) this.anchor;
                    s_2 httpClient = (s_2) this.secondary;
                    MutableState emails = this.emails;
                    Iterator iterator = emailList.iterator();
                    Modifier.Companion modifierCompanion;
                    // Modifier.Companion is read before the exit test, so modifierCompanion is
                    // definitely assigned after the loop for the spacer and the form rows.
                    while (true) {
                        boolean hasNext = iterator.hasNext();
                        modifierCompanion = Modifier.Companion;
                        if (!hasNext) {
                            break;
                        }
                        String email = (String) iterator.next();
                        Modifier modifierN = androidx.compose.foundation.layout.a_2.n(0.0F, 2, 1,
                                androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifierCompanion, 1.0F));
                        OrbDefaults.INSTANCE.getClass();
                        Shape shape = OrbDefaults.spacing12;
                        ThemeColors.INSTANCE.getClass();
                        // Each address becomes a full-width surface with a border brush made from
                        // the theme border color and width 1. Its content receives the address
                        // together with the shared scope, client, context and list state.
                        SurfaceKt.surface(modifierN, shape, ThemeColors.getOutlineColor(), 0L, 0.0F, 0.0F, UiUtilsKt.createScaledBrush(ThemeColors.activeScheme.border, 1),
                                ComposableLambdaKt.rememberComposableLambda(1912403861, true,
                                new SettingsComposable2(scope, httpClient, context, emails, email), composer, 54), composer, 12582918, 56);
                    }
                    composer.endReplaceGroup();
                    // The gap of 8 is reused for the spacer, the row spacing in both form variants
                    // and the spacer under the sent-to text.
                    float gap = 8;
                    ContentBox.spacer(androidx.compose.foundation.layout.c_2.h(modifierCompanion, gap), composer, 6);
                    // The code-sent flag picks the form. False shows the address field and the
                    // send control. True shows the sent-to line, the code field, the verify
                    // control and a third control.
                    boolean codeSent = (Boolean) this.busy.getValue();
                    RowScopeInstance rowScopeInstance = RowScopeInstance.INSTANCE;
                    Vertical centerVertically = Alignments.CenterVertically;
                    if (!codeSent) {
                        composer.startReplaceGroup(927577457);
                        Modifier modifierF3 = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifierCompanion, 1.0F);
                        HorizontalOrVertical spacing = Arrangement.spacedBy(gap);
                        CoroutineScope coroutineScope = this.scope;
                        Context context1 = (Context) this.anchor;
                        s_2 httpClient1 = (s_2) this.secondary;
                        MutableState emailInput = this.status;
                        MutableState statusMessage = (MutableState) this.store;
                        MutableState sending = (MutableState) this.samples;
                        MutableState pendingEmail = (MutableState) this.labels;
                        MutableState codeSentState = this.busy;
                        // The address row is spaced by the gap, with children centered vertically,
                        // and is emitted with the same node steps as the enrollment column.
                        MeasurePolicy rowMeasurePolicyRowPolicy3 = RowLayout.rowPolicy(spacing, centerVertically, composer, 6);
                        int currentCompositeKeyHash4 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                        CompositionLocalMap currentCompositionLocalMap4 = composer.getCurrentCompositionLocalMap();
                        Modifier modifierMaterialize4 = ComposedModifierKt.materializeModifier(composer, modifierF3);
                        ComposeUiNode.Companion.getClass();
                        Function0 constructor5 = ComposeNodes.Constructor;
                        if (composer.getApplier() == null) {
                            ComposablesKt.invalidApplier();
                        }
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(constructor5);
                        } else {
                            composer.useNode();
                        }
                        Composer composerConstructor_impl4 = Updater.constructor_impl(composer);
                        Updater.set_impl_2(composerConstructor_impl4, rowMeasurePolicyRowPolicy3, ComposeNodes.SetMeasurePolicy);
                        Updater.set_impl_2(composerConstructor_impl4, currentCompositionLocalMap4, ComposeNodes.SetCompositionLocals);
                        Function2 setCompositeKey5 = ComposeNodes.SetCompositeKey;
                        if (composerConstructor_impl4.getInserting() || !Intrinsics.areEqual(composerConstructor_impl4.rememberedValue(), Integer.valueOf(currentCompositeKeyHash4))) {
                            Oscillator.setCompositeKey(currentCompositeKeyHash4, composerConstructor_impl4, currentCompositeKeyHash4, setCompositeKey5);
                        }
                        Updater.set_impl_2(composerConstructor_impl4, modifierMaterialize4, ComposeNodes.SetModifier);
                        String str2 = (String) emailInput.getValue();
                        // Weight 1 with fill true lets the text field take all the width left over
                        // beside the send control.
                        Modifier modifierWeight = rowScopeInstance.weight(modifierCompanion, 1.0F, true);
                        TextFieldDefaults textFieldDefaults = TextFieldDefaults.INSTANCE;
                        ThemeColors.INSTANCE.getClass();
                        long j2 = ThemeColors.activeScheme.textMuted;
                        long outlineColor2 = ThemeColors.getOutlineColor();
                        long j3 = ThemeColors.activeScheme.textPrimary;
                        // Field colors are built from the theme on every composition: primary text
                        // color for the first two slots, with muted and outline shades passed
                        // further on.
                        TextFieldColors fieldColors = TextFieldDefaults.colors(ThemeColors.activeScheme.textPrimary, ThemeColors.activeScheme.textPrimary, 0L, 0L, j3, j2, outlineColor2, 0L, 0L, composer, 2147477244);
                        composer.startReplaceGroup(-1337052213);
                        Object objRememberedValue9 = composer.rememberedValue();
                        Composer.Companion companion = Composer.Companion;
                        if (objRememberedValue9 == companion.getEmpty()) {
                            // The change handler is bound only to the address input state, so it
                            // is remembered without keys and one instance serves for as long as
                            // this group stays.
                            objRememberedValue9 = new StateSetter2(emailInput, 16);
                            composer.updateRememberedValue(objRememberedValue9);
                        }
                        Function1 onEmailChange = (Function1) objRememberedValue9;
                        composer.endReplaceGroup();
                        TaskItemLambdas.INSTANCE.getClass();
                        OutlinedTextFieldKt.OutlinedTextField(str2, onEmailChange, modifierWeight, false, false, null, null, (kotlin.jvm.functions.Function2) TaskItemLambdas.itemFooter, null, null, null, null, null, false, null, null, null, true, 0, 0, null, null, fieldColors, composer, 12582960, 12582912, 0, 4063096);
                        composer.startReplaceGroup(-1337033662);
                        // The send action is rebuilt when the scope, context or client instance
                        // changes. It gets the input, status, sending, pending-address and
                        // code-sent states, which are the same states this form reads to switch
                        // variants.
                        boolean zChangedInstance5 = composer.changedInstance(coroutineScope) | composer.changedInstance(context1) | composer.changedInstance(httpClient1);
                        Object objRememberedValue10 = composer.rememberedValue();
                        if (zChangedInstance5 || objRememberedValue10 == companion.getEmpty()) {
                            objRememberedValue10 = new EvolutionActions(coroutineScope, emailInput, statusMessage, sending, context1, httpClient1, pendingEmail, codeSentState, 3);
                            composer.updateRememberedValue(objRememberedValue10);
                        }
                        Function0 onSendCode = (Function0) objRememberedValue10;
                        composer.endReplaceGroup();
                        // Passed as the enabled argument: false while the sending flag is true,
                        // for the send control here and the verify control below.
                        boolean enabled = !(Boolean) sending.getValue();
                        PaddingValues contentPadding = ButtonDefaults.INSTANCE.getContentPadding();
                        v1_2.b(onSendCode, null, enabled, null, ButtonStyles.colors(ThemeColors.activeScheme.textPrimary, ThemeColors.activeScheme.secondary, 0L, 0L, composer, 12), null,
                                null, null, null,
                                ComposableLambdaKt.rememberComposableLambda(406012646, true, new ScreenLambda5(sending, 0),
                                composer, 54), composer, 805306368, 490);
                        // endNode closes the address row, and endReplaceGroup closes this
                        // variant's group.
                        composer.endNode();
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(929743985);
                        // The stored pending address is appended to the fixed "Code sent to "
                        // prefix.
                        String sentTo = Strings.concat("Code sent to ", (String) ((MutableState) this.labels).getValue());
                        long textSize = TextUnitKt.getSp(12);
                        ThemeColors.INSTANCE.getClass();
                        TextComposable.text(sentTo, null, ThemeColors.activeScheme.textMuted, textSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058);
                        ContentBox.spacer(androidx.compose.foundation.layout.c_2.h(modifierCompanion, gap), composer, 6);
                        Modifier modifierF2 = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifierCompanion, 1.0F);
                        HorizontalOrVertical spacing = Arrangement.spacedBy(gap);
                        CoroutineScope coroutineScope2 = this.scope;
                        Context context1 = (Context) this.anchor;
                        s_2 httpClient1 = (s_2) this.secondary;
                        // In this kind, takeIndex holds the typed code text, not a take count.
                        MutableState codeInput = this.takeIndex;
                        MutableState sending = (MutableState) this.samples;
                        MutableState statusMessage = (MutableState) this.store;
                        MutableState pendingEmail = (MutableState) this.labels;
                        MutableState emailsState = this.emails;
                        MutableState codeSentState = this.busy;
                        MeasurePolicy rowMeasurePolicyRowPolicy2 = RowLayout.rowPolicy(spacing, centerVertically, composer, 6);
                        int currentCompositeKeyHash3 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                        CompositionLocalMap currentCompositionLocalMap3 = composer.getCurrentCompositionLocalMap();
                        Modifier modifierMaterialize3 = ComposedModifierKt.materializeModifier(composer, modifierF2);
                        ComposeUiNode.Companion.getClass();
                        Function0 nodeFactory = ComposeNodes.Constructor;
                        if (composer.getApplier() == null) {
                            ComposablesKt.invalidApplier();
                        }
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        Composer composerConstructor_impl3 = Updater.constructor_impl(composer);
                        Updater.set_impl_2(composerConstructor_impl3, rowMeasurePolicyRowPolicy2, ComposeNodes.SetMeasurePolicy);
                        Updater.set_impl_2(composerConstructor_impl3, currentCompositionLocalMap3, ComposeNodes.SetCompositionLocals);
                        Function2 nodeSetter = ComposeNodes.SetCompositeKey;
                        if (composerConstructor_impl3.getInserting() || !Intrinsics.areEqual(composerConstructor_impl3.rememberedValue(), Integer.valueOf(currentCompositeKeyHash3))) {
                            Oscillator.setCompositeKey(currentCompositeKeyHash3, composerConstructor_impl3, currentCompositeKeyHash3, nodeSetter);
                        }
                        Updater.set_impl_2(composerConstructor_impl3, modifierMaterialize3, ComposeNodes.SetModifier);
                        String str3 = (String) codeInput.getValue();
                        Modifier modifierWeight2 = rowScopeInstance.weight(modifierCompanion, 1.0F, true);
                        TextFieldDefaults textFieldDefaults = TextFieldDefaults.INSTANCE;
                        long j4 = ThemeColors.activeScheme.textMuted;
                        long outlineColor3 = ThemeColors.getOutlineColor();
                        long j5 = ThemeColors.activeScheme.textPrimary;
                        TextFieldColors fieldColors2 = TextFieldDefaults.colors(ThemeColors.activeScheme.textPrimary, ThemeColors.activeScheme.textPrimary, 0L, 0L, j5, j4, outlineColor3, 0L, 0L, composer, 2147477244);
                        composer.startReplaceGroup(-1336978326);
                        Object objRememberedValue11 = composer.rememberedValue();
                        Composer.Companion companion = Composer.Companion;
                        if (objRememberedValue11 == companion.getEmpty()) {
                            // Like the address handler, this one is bound only to the code input
                            // state and is built once for its slot.
                            objRememberedValue11 = new StateSetter2(codeInput, 17);
                            composer.updateRememberedValue(objRememberedValue11);
                        }
                        Function1 onCodeChange = (Function1) objRememberedValue11;
                        composer.endReplaceGroup();
                        TaskItemLambdas.INSTANCE.getClass();
                        OutlinedTextFieldKt.OutlinedTextField(str3, onCodeChange, modifierWeight2, false, false, null, null, (kotlin.jvm.functions.Function2) TaskItemLambdas.itemBadge, null, null, null, null, null, false, null, null, null, true, 0, 0, null, null, fieldColors2, composer, 12582960, 12582912, 0, 4063096);
                        composer.startReplaceGroup(-1336958752);
                        boolean zChangedInstance6 = composer.changedInstance(coroutineScope2) | composer.changedInstance(context1) | composer.changedInstance(httpClient1);
                        Object objRememberedValue12 = composer.rememberedValue();
                        if (zChangedInstance6 || objRememberedValue12 == companion.getEmpty()) {
                            // The verify action is rebuilt on a change of scope, context or client
                            // instance. It gets the code, the pending address, the address list,
                            // the code-sent flag and the sending and status states.
                            objRememberedValue12 = new VerifyCodeAction(coroutineScope2, sending, statusMessage, context1, httpClient1, pendingEmail, codeInput, emailsState, codeSentState);
                            composer.updateRememberedValue(objRememberedValue12);
                        }
                        Function0 onVerify = (Function0) objRememberedValue12;
                        composer.endReplaceGroup();
                        boolean enabled = !(Boolean) sending.getValue();
                        PaddingValues contentPadding = ButtonDefaults.INSTANCE.getContentPadding();
                        v1_2.b(onVerify, null, enabled, null, ButtonStyles.colors(ThemeColors.activeScheme.textPrimary, ThemeColors.activeScheme.secondary, 0L, 0L, composer, 12), null,
                                null, null, null,
                                ComposableLambdaKt.rememberComposableLambda(99209071, true, new ScreenLambda5(sending, 1),
                                composer, 54), composer, 805306368, 490);
                        // Closes the code row before the third control, which sits below the row
                        // instead of beside it.
                        composer.endNode();
                        composer.startReplaceGroup(-385575354);
                        MutableState codeSentState2 = this.busy;
                        MutableState codeInput2 = this.takeIndex;
                        MutableState statusMessage2 = (MutableState) this.store;
                        Object objRememberedValue13 = composer.rememberedValue();
                        if (objRememberedValue13 == companion.getEmpty()) {
                            // This lambda holds the code-sent flag, the code input and the status
                            // message states. It is remembered once and passed to v1_2.h with
                            // TaskItemLambdas.itemTagList as content.
                            objRememberedValue13 = new StateResetLambda(codeSentState2, codeInput2, statusMessage2, 1);
                            composer.updateRememberedValue(objRememberedValue13);
                        }
                        Function0 function04 = (Function0) objRememberedValue13;
                        composer.endReplaceGroup();
                        v1_2.h(function04, null, false, null, null, null, null, null, null, TaskItemLambdas.itemTagList, composer, 805306374,
                                510);
                        composer.endReplaceGroup();
                    }
                    // The status message shows under either variant in the tertiary text color. It
                    // reads the same state that the send and verify actions receive.
                    String statusText = (String) ((MutableState) this.store).getValue();
                    ThemeColors.INSTANCE.getClass();
                    SettingsScreenKt.StatusSlot(statusText, null, 0.0F, ThemeColors.activeScheme.textTertiary, composer, 0, 6);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
