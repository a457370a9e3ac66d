/*
 * Renders the body of an AnimatedContent transition for one of two screens, chosen by which
 * constructor built the object and stored in `mode`. In mode 0, the target is a page number. Page
 * 0 shows either a loading or failure status or the evidence bar. Later pages show a question, a
 * free-text answer field, the judge's verdict and a Next, Submit or Done pill. In mode 1, the
 * target is a `WalkPhase`, and each phase ordinal picks one of five walk sheets. Click callbacks
 * are cached in the composer's remembered slots and rebuilt only when the inputs they capture
 * change. The same fields hold different types in each mode.
 */
package app.tribunal;

import app.ui.screens3.DispatchAction;
import app.ui.screens3.ScreenActionLambda;
import app.ui.screens3.StateUpdateLambda;

import compose.canvas.Color2;
import compose.canvas.SolidColorBrush;

import kotlinx.coroutines.CoroutineScope;

import androidx.compose.ui.graphics.vector.ImageVector;
import app.text.Oscillator;

import app.mast.ActionRunner;

import app.music.StateListSetter;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.animation.AnimatedContentScope;

import app.node.ComposeNodes;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.node.NodeSetters;

import app.animation.ComposeContentLambda;

import android.content.Context;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.MutableState;
import compat.compose.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import app.walk.map.WalkPhase;
import app.walk.map.WalkScreenKt;
import app.walk.map.WalkState;

import layout.Arrangement;
import layouts.ChartSection;
import app.layout.ColumnLayout;
import androidx.compose.ui.layout.MeasurePolicy;
import app.layout.ContentBox;
import app.layout.Divider;

import app.typography.TextStyle2;

import global.tar.greatsage.data.SystemQuest;

import app.util.Pair2;
import kotlin.Unit;

import java.util.Collection;
import java.util.List;

import app.overlay.OverlayUtilsKt;

import app.font.FontWeight;

import app.ui5.TextComposable;

import app.flow.Alignments;
import androidx.compose.ui.Modifier;

import n0.j_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;


import app.observe.QuestOutcome;
import app.observe.QuestStyles;
import app.observe.RoomKit;


import app.ui.compose.UiHelpers;

import app.json2.ClearFocusAction;

import app.text2.Strings;

import app.ui.screens2.ScreenComposables;

import app.anim.Lerp;

import androidx.activity.result.ActivityResultLauncher;
import androidx.compose.ui.ComposedModifierKt;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.unit.TextUnitKt;

public final class ScreenContentLambda implements Function4 {
    // 0: tribunal answer pages, 1: walk phases
    public final int mode;
    /**
     * Holds the nullable Evidence record in mode 0 and the WalkState in mode 1; each branch casts
     * it to its own type.
     */
    public final Object subject;
    /**
     * In mode 0 this becomes the Done pill's click handler once the verdict is accepted; in mode 1
     * it is passed to the done and failed sheets.
     */
    public final Function0 onDone;
    public final CoroutineScope scope;
    public final Context context;
    /**
     * Holds the SystemQuest in mode 0, which is captured by the submit callback, and the
     * ActivityResultLauncher in mode 1, which is captured by the start callback.
     */
    public final Object payload;
    /**
     * Boolean state. In mode 0 it reports whether loading the records failed; in mode 1 it is read
     * through WalkScreenKt.readFlag and handed to the start callback.
     */
    public final MutableState flagState;
    /**
     * Page counter in mode 0, captured by the page-0 callbacks and by Next; in mode 1 it is only
     * handed to the start callback.
     */
    public final MutableIntState counterState;
    /**
     * In mode 0 this is a SnapshotStateList of answer strings, one slot per question; in mode 1 it
     * is a MutableLongState of elapsed time. A mismatch fails at the cast in invoke.
     */
    public final Object values;
    /**
     * Holds a nullable QuestOutcome in mode 0 and the ready sheet's text String in mode 1.
     */
    public final MutableState valueState;
    /**
     * Boolean busy flag. In mode 0 it switches the submit pill to its waiting label and is handed
     * to the submit callback; in mode 1 it is handed to the start callback.
     */
    public final MutableState busyState;

    /**
     * Builds the tribunal variant. `page` is the counter driving AnimatedContent, `answers` must
     * have an entry for every question index shown, and `outcome` starts out null until the judge
     * replies.
     */
    public ScreenContentLambda(Evidence record, Function0 onDone, CoroutineScope scope, Context context,
            SystemQuest quest, MutableState loadFailed, MutableIntState page, SnapshotStateList answers,
            MutableState outcome, MutableState judging) {
        mode = 0;
        subject = record;
        this.onDone = onDone;
        this.scope = scope;
        this.context = context;
        payload = quest;
        flagState = loadFailed;
        counterState = page;
        this.values = answers;
        valueState = outcome;
        busyState = judging;
    }

    /**
     * Builds the walk variant. Note the argument order: `text` goes into valueState and `elapsed`
     * into values, unlike the tribunal constructor's slot order.
     */
    public ScreenContentLambda(WalkState walkState, ActivityResultLauncher launcher, CoroutineScope scope,
            Context context, Function0 onDone, MutableState flag, MutableState text, MutableIntState counter,
            MutableState busy, MutableLongState elapsed) {
        mode = 1;
        subject = walkState;
        payload = launcher;
        this.scope = scope;
        this.context = context;
        this.onDone = onDone;
        flagState = flag;
        valueState = text;
        counterState = counter;
        busyState = busy;
        this.values = elapsed;
    }

    @Override
    public final Object invoke(Object receiver, Object target, Object composerObj, Object changedObj) {
        Unit unit = Unit.INSTANCE;
        MutableState flag = flagState;
        Object valueHolder = this.values;
        Object subjectObj = subject;
        Object payloadObj = payload;
        switch (mode) {
            case 0:
                {
                    AnimatedContentScope animatedScope = (AnimatedContentScope) receiver;
                    int page = ((Number) target).intValue();
                    Composer composer = (Composer) composerObj;
                    int changed = ((Number) changedObj).intValue();
                    // Fails immediately if AnimatedContent passed a null scope, before anything is
                    // emitted.
                    Intrinsics.checkNotNullParameter(animatedScope, "$this$AnimatedContent");
                    // Trace events are opened only while a trace is running; the matching
                    // traceEventEnd near the end of this branch must be reached on every path that
                    // gets here.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1312659867, changed, -1,
                                "global.tar.greatsage.ui.screens.tribunal.TribunalScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (TribunalRoom.kt:181)");
                    }
                    Modifier.Companion modifier = Modifier.Companion;
                    // The column layout node is emitted inline. First the measure policy, key
                    // hash, composition locals and materialized modifier are gathered. Then a
                    // reusable node is started, created on first insertion or reused otherwise,
                    // and its properties are set. The endNode call after the page branches closes
                    // it, so both branches must stay balanced inside it.
                    MeasurePolicy columnPolicy = ColumnLayout.columnPolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop(), Alignments.start, composer, 0);
                    int keyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                    CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                    Modifier materialized = ComposedModifierKt.materializeModifier(composer, modifier);
                    ComposeNodes.companion.getClass();
                    Function0 factory = NodeSetters.constructor;
                    // A composer without an applier cannot host layout nodes, so invalidApplier
                    // throws here instead of emitting a broken tree.
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    composer.startReusableNode();
                    // On first composition the node is built from the factory; on recomposition
                    // the existing node is reused and only its changed properties are rewritten.
                    if (composer.getInserting()) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    Composer updater = Updater.constructor_impl(composer);
                    Function2 setMeasurePolicy = NodeSetters.setMeasurePolicy;
                    Updater.set_impl_2(updater, columnPolicy, setMeasurePolicy);
                    Function2 setLocals = NodeSetters.setLocals;
                    Updater.set_impl_2(updater, localMap, setLocals);
                    Function2 setKeyHash = NodeSetters.setKeyHash;
                    // The key hash is written only on insertion or when it differs from the
                    // remembered one, which avoids a redundant node update on every recomposition.
                    if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), keyHash)) {
                        Oscillator.applyKeyHash(keyHash, updater, keyHash, setKeyHash);
                    }
                    Function2 setModifier = NodeSetters.setModifier;
                    Updater.set_impl_2(updater, materialized, setModifier);
                    // In mode 0 the subject holds the Evidence record, which may be null.
                    Evidence record = (Evidence) subjectObj;
                    MutableIntState counter = counterState;
                    // Page 0 is the intro page; every other page maps to a question at index page
                    // minus one.
                    if (page == 0) {
                        composer.startReplaceGroup(-1026787138);
                        // With no record yet, the status text depends on the failure flag. If the
                        // flag is true, the user is told to check the connection; if false, the
                        // loading message is shown.
                        if (record == null) {
                            composer.startReplaceGroup(-1026758711);
                            List entries = TribunalRoomKt.getMonthAbbreviations();
                            String status = ((Boolean) flag.getValue()).booleanValue()
                                    ? "The records didn't come. Check the connection and open it again."
                                    : "Pulling the week's records\u2026";
                            QuestStyles styles = QuestStyles.INSTANCE;
                            long size = TextUnitKt.getSp(16);
                            styles.getClass();
                            TextComposable.Text(status, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                                    null, QuestStyles.getLabelStyle(styles, size, QuestStyles.surfaceStrongColor, null, 0L, 0L, 28),
                                    composer, 0, 0, 65534);
                            ContentBox.Spacer(androidx.compose.foundation.layout.c_2.h(modifier, 16), composer, 6);
                            Modifier fullWidth = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifier, 1.0F);
                            long base = Color2.contentColor;
                            long faded = Color2.withAlpha(base, 0.12F);
                            // The pill's click handler is created once, when the slot still holds
                            // the Empty sentinel, and reused afterwards. It is built from the page
                            // counter only, so it never needs rebuilding.
                            composer.startReplaceGroup(1906552297);
                            Object remembered = composer.rememberedValue();
                            if (remembered == Composer.Companion.getEmpty()) {
                                remembered = new StateUpdateLambda(counter, 15);
                                composer.updateRememberedValue(remembered);
                            }
                            Function0 onTakeStand = (Function0) remembered;
                            composer.endReplaceGroup();
                            // The trailing integers are the change bitmask and default-argument
                            // flags for BigPill; a null icon and 0 corner value are passed through
                            // unchanged.
                            RoomKit.BigPill("Take the stand anyway", fullWidth, faded, base, null, 0.0F, onTakeStand,
                                    composer, 1576374, 48);
                            composer.endReplaceGroup();
                        } else {
                            // Opens the groups keyed by these two values and returns the current
                            // remembered slot. The two endReplaceGroup calls at the end of this
                            // branch close them, and the third closes the page-0 group.
                            Object remembered = OverlayUtilsKt.rememberedInGroups(1906553397, 1906553769, composer);
                            if (remembered == Composer.Companion.getEmpty()) {
                                remembered = new StateUpdateLambda(counter, 16);
                                composer.updateRememberedValue(remembered);
                            }
                            Function0 onOpen = (Function0) remembered;
                            composer.endReplaceGroup();
                            // With a record loaded, the evidence bar replaces the status text, and
                            // its open callback is bound to the page counter.
                            TribunalRoomKt.EvidenceBar(record, onOpen, composer, 48);
                            composer.endReplaceGroup();
                        }
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(-1026252760);
                        // Maps the page to a zero-based question index. For example, page 1 reads
                        // questions[0] and page 3 reads questions[2]. A page past the end of
                        // CaptureResult.questions would throw on the get below.
                        int index = page - 1;
                        CaptureResult.INSTANCE.getClass();
                        Pair2 prompt = (Pair2) CaptureResult.questions.get(index);
                        // Each question is a pair of title and body, both drawn as plain text with
                        // different label styles.
                        String title = (String) prompt.first;
                        String body = (String) prompt.second;
                        QuestStyles styles = QuestStyles.INSTANCE;
                        long titleSize = TextUnitKt.getSp(24);
                        androidx.compose.ui.text.font.FontWeight strong = FontWeight.strong;
                        TextComposable.Text(title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                                QuestStyles.getLabelStyle(styles, titleSize, 0L, strong, 0L, TextUnitKt.getSp(30), 10),
                                composer, 0, 0, 65534);
                        // This value is reused as the spacing in both directions of the
                        // missed-titles section, so changing it moves both.
                        float gap = 6;
                        ContentBox.Spacer(androidx.compose.foundation.layout.c_2.h(modifier, gap), composer, 6);
                        TextComposable.Text(body, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                                QuestStyles.getLabelStyle(styles, TextUnitKt.getSp(14.5), QuestStyles.surfaceStrongColor,
                                        null, 0L, TextUnitKt.getSp(20), 12),
                                composer, 0, 0, 65534);
                        composer.startReplaceGroup(1906565839);
                        // The missed-titles section appears only on the first question, and only
                        // when a record exists with at least one missed title. Its content is
                        // drawn by ComposeContentLambda over the same record.
                        if (index == 0 && record != null && !((Collection) record.missedTitles).isEmpty()) {
                            ContentBox.Spacer(androidx.compose.foundation.layout.c_2.h(modifier, 12), composer, 6);
                            TextComposable.Text("ON THE RECORD AS MISSED", null, 0L, 0L, null, null, null, 0L, null, null,
                                    0L, 0, false, 0, 0, null,
                                    QuestStyles.labelStyle(Color2.withAlpha(QuestStyles.dangerColor, 0.8F)), composer, 6, 0,
                                    65534);
                            ContentBox.Spacer(androidx.compose.foundation.layout.c_2.h(modifier, 8), composer, 6);
                            ChartSection.render(null, Arrangement.spacedBy(gap), Arrangement.spacedBy(gap), 0, 0, null,
                                    ComposableLambdaKt.rememberComposableLambda(-1308687551, true,
                                            new ComposeContentLambda(record, 2), composer, 54),
                                    composer, 1573296, 57);
                        }
                        composer.endReplaceGroup();
                        float padding = 14;
                        ContentBox.Spacer(androidx.compose.foundation.layout.c_2.h(modifier, padding), composer, 6);
                        // The answer box starts from full width and is wrapped in
                        // RoomKit.glassBorder, with the same 14 value used for the spacer above
                        // it.
                        Modifier boxModifier = androidx.compose.foundation.layout.a_2.l(RoomKit.glassBorder(
                                androidx.compose.foundation.layout.c_2.i(
                                        androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifier, 1.0F), 130, 220)),
                                padding);
                        // A second inline node for the answer box follows the same create-or-reuse
                        // pattern. Strings.initNode sets its measure policy and locals together,
                        // and the endNode after the text field closes it.
                        MeasurePolicy boxPolicy = Divider.measurePolicy(Alignments.topStart, false);
                        int boxKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                        CompositionLocalMap boxLocalMap = composer.getCurrentCompositionLocalMap();
                        Modifier boxMaterialized = ComposedModifierKt.materializeModifier(composer, boxModifier);
                        if (composer.getApplier() == null) {
                            ComposablesKt.invalidApplier();
                        }
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        Composer boxUpdater = Strings.initNode(composer, boxPolicy, setMeasurePolicy, boxLocalMap, setLocals);
                        if (boxUpdater.getInserting() || !Intrinsics.areEqual(boxUpdater.rememberedValue(), boxKeyHash)) {
                            Oscillator.applyKeyHash(boxKeyHash, boxUpdater, boxKeyHash, setKeyHash);
                        }
                        Updater.set_impl_2(boxUpdater, boxMaterialized, setModifier);
                        composer.startReplaceGroup(1087894066);
                        SnapshotStateList answers = (SnapshotStateList) valueHolder;
                        // The hint text is drawn inside the box only while this question's answer
                        // is empty. Because the box aligns children at top start, the hint
                        // occupies the same spot as the field that follows.
                        if (((CharSequence) answers.get(index)).length() == 0) {
                            TextComposable.Text("Honest. Specific.", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                                    false, 0, 0, null,
                                    QuestStyles.getLabelStyle(styles, TextUnitKt.getSp(16), QuestStyles.surfaceMutedColor,
                                            null, 0L, 0L, 28),
                                    composer, 6, 0, 65534);
                        }
                        composer.endReplaceGroup();
                        // Reads the answer again after the hint check so the field always shows
                        // the current list value; the list entry must be a String.
                        String answer = (String) answers.get(index);
                        androidx.compose.ui.text.TextStyle answerStyle = QuestStyles.getLabelStyle(styles, TextUnitKt.getSp(16), 0L, null, 0L,
                                TextUnitKt.getSp(23), 14);
                        long cursorColor = Color2.contentColor;
                        SolidColorBrush cursorBrush = new SolidColorBrush(cursorColor);
                        Modifier fieldModifier = ScreenComposables.clickable(
                                androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifier, 1.0F),
                                ScreenComposables.rememberScrollState(0, 0, 1, composer), 14);
                        // The setter is keyed on the index. When the page moves, a new
                        // StateListSetter bound to the new slot replaces the cached one; without
                        // this, typing on a later page would keep writing into the earlier
                        // question's answer.
                        composer.startReplaceGroup(1087898159);
                        boolean indexChanged = composer.changed(index);
                        Object setterObj = composer.rememberedValue();
                        if (indexChanged || setterObj == Composer.Companion.getEmpty()) {
                            setterObj = new StateListSetter(answers, index);
                            composer.updateRememberedValue(setterObj);
                        }
                        Function1 onAnswerChange = (Function1) setterObj;
                        composer.endReplaceGroup();
                        j_2.a(answer, onAnswerChange, fieldModifier, false, false, answerStyle, null, null, false,
                                0, 0, null, null, null, cursorBrush, null, composer, 0, 24576, 49112);
                        composer.endNode();
                        List entries = TribunalRoomKt.getMonthAbbreviations();
                        MutableState outcomeState = valueState;
                        // An outcome counts as a rejection only when it is non-null and not ok. A
                        // null outcome, such as before submitting, shows nothing.
                        QuestOutcome rejected = (QuestOutcome) outcomeState.getValue();
                        if (rejected == null || rejected.ok) {
                            rejected = null;
                        }
                        composer.startReplaceGroup(1906607020);
                        if (rejected != null) {
                            ContentBox.Spacer(androidx.compose.foundation.layout.c_2.h(modifier, 10), composer, 6);
                            String reason = rejected.reason;
                            // A rejection with no reason still gets its spacer and an empty red
                            // line, not a crash.
                            TextComposable.Text(reason == null ? "" : reason, null, 0L, 0L, null, null, null, 0L, null, null,
                                    0L, 0, false, 0, 0, null,
                                    QuestStyles.getLabelStyle(styles, TextUnitKt.getSp(14), QuestStyles.dangerColor, null,
                                            0L, TextUnitKt.getSp(20), 12),
                                    composer, 0, 0, 65534);
                        }
                        composer.endReplaceGroup();
                        // This reads the same state as the rejection check but keeps only ok
                        // outcomes, so at most one of the two messages is shown at a time.
                        QuestOutcome accepted = (QuestOutcome) outcomeState.getValue();
                        if (accepted == null || !accepted.ok) {
                            accepted = null;
                        }
                        composer.startReplaceGroup(1906611944);
                        if (accepted != null) {
                            ContentBox.Spacer(androidx.compose.foundation.layout.c_2.h(modifier, 10), composer, 6);
                            TextComposable.Text(
                                    Lerp.concat3(new StringBuilder("The court accepts it \u00b7 +"), accepted.xp, " XP"),
                                    null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                                    QuestStyles.getLabelStyle(styles, TextUnitKt.getSp(15), QuestStyles.successColor,
                                            strong, 0L, 0L, 24),
                                    composer, 0, 0, 65534);
                        }
                        composer.endReplaceGroup();
                        QuestOutcome outcome = (QuestOutcome) com.google.mediapipe.tasks.components.containers.a_2.k(modifier,
                                16, composer, 6, outcomeState);
                        // Picks the bottom pill. An accepted outcome shows Done on any page.
                        // Otherwise, indexes 0 and 1 show Next, and index 2 and above show Submit.
                        // For example, page 2 is index 1 and gets Next, while page 3 is index 2
                        // and gets Submit. After a rejection on the last page, Submit stays
                        // visible so the answers can be sent again.
                        if (outcome != null && outcome.ok) {
                            composer.startReplaceGroup(1906619702);
                            RoomKit.BigPill("Done", androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifier, 1.0F), 0L, 0L, null,
                                    0.0F, onDone, composer, 54, 60);
                            composer.endReplaceGroup();
                        } else if (index < 2) {
                            composer.startReplaceGroup(1906622381);
                            Modifier nextModifier = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifier, 1.0F);
                            composer.startReplaceGroup(1906623652);
                            // Rebuilt when the index changes so that Next captures the current
                            // question slot along with the answers and the page counter.
                            boolean nextChanged = composer.changed(index);
                            Object nextObj = composer.rememberedValue();
                            if (nextChanged || nextObj == Composer.Companion.getEmpty()) {
                                nextObj = new DispatchAction(answers, index, counter, 6);
                                composer.updateRememberedValue(nextObj);
                            }
                            Function0 onNext = (Function0) nextObj;
                            composer.endReplaceGroup();
                            RoomKit.BigPill("Next", nextModifier, 0L, 0L, null, 0.0F, onNext, composer, 54, 60);
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(1906626357);
                            MutableState judging = busyState;
                            // While judging is true, the label switches to the waiting text and
                            // the gavel icon is dropped by passing null.
                            String submitLabel = ((Boolean) judging.getValue()).booleanValue() ? "The judge is reading\u2026"
                                    : "Submit to the judge";
                            Modifier submitModifier = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifier, 1.0F);
                            ImageVector icon = ((Boolean) judging.getValue()).booleanValue() ? null
                                    : UiHelpers.getGavelIcon();
                            composer.startReplaceGroup(1906630976);
                            CoroutineScope coroutineScope = scope;
                            // Non-short-circuit | is used so every changedInstance call runs on
                            // every composition. The composer consumes one slot per call, and
                            // skipping some would misalign later reads.
                            boolean scopeChanged = composer.changedInstance(coroutineScope) | composer.changedInstance(record);
                            Context ctx = context;
                            boolean contextChanged = scopeChanged | composer.changedInstance(ctx);
                            SystemQuest quest = (SystemQuest) payloadObj;
                            boolean anyChanged = contextChanged | composer.changedInstance(quest);
                            Object submitObj = composer.rememberedValue();
                            // The submit callback captures the answers, scope, judging flag,
                            // record, context, quest and outcome state. It is rebuilt whenever any
                            // of the scope, record, context or quest instances differ from the
                            // last composition.
                            if (anyChanged || submitObj == Composer.Companion.getEmpty()) {
                                submitObj = new ScreenActionLambda(answers, coroutineScope, judging, record, ctx, quest,
                                        outcomeState);
                                composer.updateRememberedValue(submitObj);
                            }
                            Function0 onSubmit = (Function0) submitObj;
                            composer.endReplaceGroup();
                            RoomKit.BigPill(submitLabel, submitModifier, 0L, 0L, icon, 0.0F, onSubmit, composer, 48, 44);
                            composer.endReplaceGroup();
                        }
                        // Closes the question-page group; the outer endNode that follows closes
                        // the column opened at the top of this branch.
                        composer.endReplaceGroup();
                    }
                    composer.endNode();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    return unit;
                }
            default:
                {
                    AnimatedContentScope animatedScope = (AnimatedContentScope) receiver;
                    WalkPhase phase = (WalkPhase) target;
                    Composer composer = (Composer) composerObj;
                    int changed = ((Number) changedObj).intValue();
                    Intrinsics.checkNotNullParameter(animatedScope, "$this$AnimatedContent");
                    // Unlike the page number in mode 0, the phase is checked for null explicitly
                    // before its ordinal is read.
                    Intrinsics.checkNotNullParameter(phase, "phase");
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-904599661, changed, -1,
                                "global.tar.greatsage.ui.screens.walk.WalkScreen.<anonymous>.<anonymous>.<anonymous> (WalkScreen.kt:214)");
                    }
                    // Each phase ordinal selects one sheet. Ordinal 0 shows the ready sheet, 1 the
                    // walking sheet, 2 the judging sheet, 3 the done sheet and 4 the failed sheet.
                    // Any other ordinal throws the value built by createFalseState.
                    int ordinal = phase.ordinal();
                    WalkState walkState = (WalkState) subjectObj;
                    Context ctx = context;
                    CoroutineScope coroutineScope = scope;
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                Function0 finish = onDone;
                                if (ordinal != 3) {
                                    if (ordinal != 4) {
                                        throw OverlayUtilsKt.createFalseState(composer, 108826002);
                                    }
                                    // The retry callback captures nothing from this object, so it
                                    // is created once and never rebuilt. The finish callback is
                                    // the shared onDone.
                                    Object remembered = OverlayUtilsKt.rememberedInGroups(108851753, 108852518, composer);
                                    if (remembered == Composer.Companion.getEmpty()) {
                                        remembered = new ClearFocusAction(12);
                                        composer.updateRememberedValue(remembered);
                                    }
                                    Function0 onRetry = (Function0) remembered;
                                    composer.endReplaceGroup();
                                    WalkScreenKt.FailedSheet(walkState, onRetry, finish, composer, 48);
                                    composer.endReplaceGroup();
                                } else {
                                    composer.startReplaceGroup(108849908);
                                    // The done sheet receives only the walk state and onDone, and
                                    // registers no remembered callback of its own here.
                                    WalkScreenKt.DoneSheet(walkState, finish, composer, 0);
                                    composer.endReplaceGroup();
                                }
                            } else {
                                composer.startReplaceGroup(108848494);
                                WalkScreenKt.JudgingSheet(walkState, composer, 0);
                                composer.endReplaceGroup();
                            }
                        } else {
                            composer.startReplaceGroup(108844107);
                            // Reading the elapsed time here, during composition, subscribes this
                            // content to it. Each change to the long state therefore recomposes
                            // the walking sheet with the new value.
                            long elapsed = ((MutableLongState) valueHolder).getLongValue();
                            composer.startReplaceGroup(108844758);
                            // The stop callback is an ActionRunner over the walk state, scope and
                            // context, recreated whenever any of those three instances change.
                            boolean anyChanged = composer.changedInstance(walkState) | composer.changedInstance(coroutineScope)
                                    | composer.changedInstance(ctx);
                            Object remembered = composer.rememberedValue();
                            if (anyChanged || remembered == Composer.Companion.getEmpty()) {
                                remembered = new ActionRunner(walkState, coroutineScope, ctx);
                                composer.updateRememberedValue(remembered);
                            }
                            Function0 onStop = (Function0) remembered;
                            composer.endReplaceGroup();
                            WalkScreenKt.WalkingSheet(walkState, elapsed, onStop, composer, 0);
                            composer.endReplaceGroup();
                        }
                    } else {
                        composer.startReplaceGroup(108826886);
                        // The flag and text are read now, so the ready sheet recomposes when
                        // either state changes.
                        boolean flagValue = WalkScreenKt.readFlag(flag);
                        String text = (String) valueState.getValue();
                        composer.startReplaceGroup(108827816);
                        // The start callback is keyed on the launcher, scope and context
                        // instances. It also captures the flag, text, counter and busy state
                        // holders from the fields.
                        boolean anyChanged = composer.changedInstance((ActivityResultLauncher) payloadObj)
                                | composer.changedInstance(coroutineScope) | composer.changedInstance(ctx);
                        Object remembered = composer.rememberedValue();
                        if (anyChanged || remembered == Composer.Companion.getEmpty()) {
                            Context startContext = context;
                            MutableState textState = valueState;
                            ActivityResultLauncher launcher = (ActivityResultLauncher) payloadObj;
                            CoroutineScope startScope = scope;
                            MutableState startFlag = flagState;
                            MutableIntState startCounter = counterState;
                            MutableState startBusy = busyState;
                            remembered = new ScreenActionLambda(launcher, startScope, startFlag, startContext, textState,
                                    startCounter, startBusy);
                            composer.updateRememberedValue(remembered);
                        }
                        Function0 onStart = (Function0) remembered;
                        composer.endReplaceGroup();
                        // The ready sheet gets the current flag value, the text and the start
                        // callback; none of the branches here wrap the sheet in a layout node.
                        WalkScreenKt.ReadySheet(walkState, flagValue, text, onStart, composer, 0);
                        composer.endReplaceGroup();
                    }
                    // Ends the trace opened at the start of this branch; every phase except the
                    // throwing default reaches it.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    return unit;
                }
        }
    }
}
