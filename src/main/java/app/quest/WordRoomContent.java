/*
 * Draws the body of one step of a verse exercise: a caller drives it as an AnimatedContent lambda,
 * passing the current step number, and it lays out a single column whose contents depend on that
 * number. Step 0 shows the verse and a button, and step 1 shows the words in a flow row with a
 * button whose label and action depend on hiddenCount. Step 2 compares spoken words with the verse
 * and offers a choice based on accuracy, and every other step shows a free-text answer box with a
 * mic button and an offer or done button. All mutable data lives in MutableState and
 * MutableIntState objects shared with the caller. Callbacks built here write to those objects, and
 * the resulting recomposition calls invoke again with fresh values.
 */
package app.quest;

import androidx.compose.animation.AnimatedVisibilityScope;

import app.flow.Alignments;
import androidx.compose.ui.Alignment.Horizontal;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.Alignment.Vertical;
import app.observe.QuestOutcome;
import app.observe.QuestStyles;
import app.observe.RoomKit;
import androidx.compose.ui.graphics.vector.ImageVector;
import app.text.Oscillator;
import app.ui.PartnerPanelContent;
import app.ui.components.DictateScreenKt;
import app.ui.screens3.ScreenComposable;
import app.ui.screens3.StateUpdateLambda;
import n0.j_2;
import app.ui5.TextComposable;


import compose.canvas.Color2;
import compose.canvas.SolidColorBrush;

import easing.Easing;

import app.font.FontWeight;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

import app.overlay.OverlayUtilsKt;

import layout.Arrangement;
import androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical;
import layout.Boxes;
import layouts.ChartSection;
import app.layout.ColumnLayout;
import androidx.compose.ui.layout.MeasurePolicy;
import app.layout.ContentBox;
import app.layout.RowLayout;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.layout.RowScopeInstance;

import androidx.compose.ui.layout.MeasurePolicy;

import app.node.ComposeNodes;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.node.NodeSetters;

import app.ui.screens2.ScreenComposables;

import app.mast.StateSetter;

import app.text2.Strings;

import app.anim.Lerp;

import kotlinx.coroutines.CoroutineScope;


import app.typography.TextStyle2;

import kotlin.Unit;

import global.tar.greatsage.data.SystemQuest;

import androidx.compose.foundation.layout.HorizontalAlignElement;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import compat.compose.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import android.content.Context;
import android.speech.SpeechRecognizer;

import java.util.ArrayList;
import java.util.List;
import androidx.compose.ui.ComposedModifierKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import androidx.compose.ui.unit.TextUnitKt;

/**
 * Function4 whose invoke receives the AnimatedVisibilityScope, the step as a Number, the Composer
 * and the changed-flags int, in that order. Each field is a value or state holder captured from
 * the enclosing screen.
 */
public final class WordRoomContent implements Function4 {
    public final String $verseText;
    public final List<String> $verseWords;
    /**
     * Fraction of the verse recited correctly. Only the caller supplies it, and this class only
     * reads it: 0.8 or more counts as a pass, and it is shown as a whole percent.
     */
    public final float $accuracy;
    /**
     * Step holder handed to the remembered button callbacks. The branch that is drawn is chosen by
     * the step argument of invoke, not by reading this holder.
     */
    public final MutableIntState $step;
    public final List<String> $words;
    /**
     * Number of hidden words. In step 1, a value below 4 keeps the Hide more button, and 4 or more
     * switches to the recite button.
     */
    public final MutableIntState $hiddenCount;
    public final MutableIntState $hintCount;
    /**
     * Recognised speech text. Step 2 tokenizes it for the word comparison, and a blank value
     * selects the tap-the-mic prompt.
     */
    public final MutableState<String> $spokenText;
    public final MutableState<Boolean> $isListening;
    public final SpeechRecognizer $speechRecognizer;
    public final MutableIntState $attempts;
    /**
     * Free-text answer for the last step. An empty string shows the placeholder, and the
     * remembered setter and the speech callbacks write into it.
     */
    public final MutableState<String> $typedText;
    public final MutableState<String> $partialText;
    /**
     * Result of offering the answer: null means not yet evaluated, ok false shows the reason text,
     * and ok true shows the XP line and the Done button.
     */
    public final MutableState<QuestOutcome> $evaluation;
    public final Function0 $onDoneClick;
    public final CoroutineScope $sageClient;
    public final String $verseKey;
    public final Context $context;
    public final SystemQuest $quest;
    /**
     * True while an offer is in progress; it only changes the offer button label here.
     */
    public final MutableState<Boolean> $isReading;

    /**
     * Stores each argument by reference, so the state holders are the same objects the caller
     * uses, and writes made by callbacks created here are visible to the caller.
     */
    public WordRoomContent(String verseText, List<String> verseWords, float accuracy, MutableIntState step, List<String> words, MutableIntState hiddenCount, MutableIntState hintCount, MutableState<String> spokenText, MutableState<Boolean> isListening, SpeechRecognizer speechRecognizer, MutableIntState attempts, MutableState<String> typedText, MutableState<String> partialText, MutableState<QuestOutcome> evaluation, Function0 onDoneClick, CoroutineScope sageClient, String verseKey, Context context, SystemQuest quest, MutableState<Boolean> isReading) {
        this.$verseText = verseText;
        this.$verseWords = verseWords;
        this.$accuracy = accuracy;
        this.$step = step;
        this.$words = words;
        this.$hiddenCount = hiddenCount;
        this.$hintCount = hintCount;
        this.$spokenText = spokenText;
        this.$isListening = isListening;
        this.$speechRecognizer = speechRecognizer;
        this.$attempts = attempts;
        this.$typedText = typedText;
        this.$partialText = partialText;
        this.$evaluation = evaluation;
        this.$onDoneClick = onDoneClick;
        this.$sageClient = sageClient;
        this.$verseKey = verseKey;
        this.$context = context;
        this.$quest = quest;
        this.$isReading = isReading;
    }

    @Override
    public final Object invoke(Object scopeArg, Object stepArg, Object composerArg, Object changedArg) {
        AnimatedVisibilityScope AnimatedContent = (AnimatedVisibilityScope) scopeArg;
        int i = ((Number) stepArg).intValue();
        Composer composer = (Composer) composerArg;
        int i2 = ((Number) changedArg).intValue();
        // Fails fast with Kotlin's null-parameter exception if the AnimatedContent scope is null.
        Intrinsics.checkNotNullParameter(AnimatedContent, "$this$AnimatedContent");
        // Tracing calls run only while a composition trace is active, and the traceEventEnd near
        // the end closes this event under the same condition.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1300176834, i2, -1, "global.tar.greatsage.ui.screens.word.WordScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (WordRoom.kt:205)");
        }
        Modifier.Companion companion = Modifier.Companion;
        // Column children are stacked from the top and aligned to the start edge.
        MeasurePolicy columnPolicy = ColumnLayout.columnPolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop(), Alignments.start, composer, 0);
        int compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
        CompositionLocalMap compositionLocalMap = composer.getCurrentCompositionLocalMap();
        Modifier columnModifier = ComposedModifierKt.materializeModifier(composer, companion);
        ComposeNodes.companion.getClass();
        Function0 nodeFactory = NodeSetters.factory;
        // Composing requires an applier, so a missing one is reported before any node is touched.
        if (composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
        }
        // Opens the column node; the endNode just before the trace end closes it. While inserting,
        // a new node comes from the factory, otherwise the existing node is reused.
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(nodeFactory);
        } else {
            composer.useNode();
        }
        Composer nodeComposer = Updater.constructor_impl(composer);
        Function2 setMeasurePolicy = NodeSetters.setMeasurePolicy;
        // The measure policy and composition locals are written through Updater on every pass, and
        // the key hash and modifier follow below.
        Updater.set_impl_2(nodeComposer, columnPolicy, setMeasurePolicy);
        Function2 setLocals = NodeSetters.setLocals;
        Updater.set_impl_2(nodeComposer, compositionLocalMap, setLocals);
        Function2 setCompositeKeyHash = NodeSetters.setCompositeKeyHash;
        // The key hash is written only on insertion or when it differs from the remembered value,
        // which avoids a redundant write on ordinary recomposition.
        if (nodeComposer.getInserting() || !Intrinsics.areEqual(nodeComposer.rememberedValue(), compositeKeyHash)) {
            Oscillator.updateCompositeKeyHash(compositeKeyHash, nodeComposer, compositeKeyHash, setCompositeKeyHash);
        }
        Function2 setModifier = NodeSetters.setModifier;
        Updater.set_impl_2(nodeComposer, columnModifier, setModifier);
        MutableIntState step = this.$step;
        // Chooses the body by step: 0 reading, 1 memorising, 2 reciting, and any other value,
        // including 3 or a negative number, the free-text reflection. For example, step 5 falls
        // through all three checks into the reflection branch.
        if (i != 0) {
            List<String> words = this.$words;
            MutableIntState hiddenCount = this.$hiddenCount;
            if (i != 1) {
                // Values used only by steps 2 and above are read once here so both of those
                // branches share them.
                RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
                Vertical rowAlignment = Alignments.centerVertically;
                float f = this.$accuracy;
                MutableState<String> spokenText = this.$spokenText;
                MutableState<Boolean> isListening = this.$isListening;
                SpeechRecognizer speechRecognizer = this.$speechRecognizer;
                MutableIntState attempts = this.$attempts;
                MutableState<String> typedText = this.$typedText;
                MutableState<String> partialText = this.$partialText;
                if (i != 2) {
                    // Reflection: free text answer, then offer it to Sage
                    composer.startReplaceGroup(170326265);
                    QuestStyles questStyles = QuestStyles.INSTANCE;
                    long promptSize = TextUnitKt.getSp(15);
                    questStyles.getClass();
                    androidx.compose.ui.text.TextStyle promptStyle = QuestStyles.getLabelStyle(questStyles, promptSize, QuestStyles.surfaceStrongColor, null, 0L, TextUnitKt.getSp(21), 12);
                    TextComposable.text("Talk to Him about it. What it says, what it means to you, and one place it lands this week.", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, promptStyle, composer, 6, 0, 65534);
                    float f2 = 12;
                    ContentBox.spacer(androidx.compose.foundation.layout.c_2.h(companion, f2), composer, 6);
                    // The card is drawn over the full available width.
                    Modifier cardModifier = RoomKit.cardSurface(androidx.compose.foundation.layout.c_2.i(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(companion, 1.0F), 120, 220));
                    float f3 = 14;
                    Modifier paddedCardModifier = androidx.compose.foundation.layout.a_2.l(cardModifier, f3);
                    MeasurePolicy boxPolicy = Boxes.boxPolicy(Alignments.topStart, false);
                    // The inner box repeats the column's node protocol: read the key hash and
                    // locals, materialise the modifier, then start, create or reuse, configure and
                    // later end the node.
                    int compositeKeyHash1 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                    CompositionLocalMap compositionLocalMap1 = composer.getCurrentCompositionLocalMap();
                    Modifier boxModifier = ComposedModifierKt.materializeModifier(composer, paddedCardModifier);
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    // The box's measure policy and locals are handed to the helper along with the
                    // setters, and the composer it returns receives the key hash and modifier.
                    Composer boxComposer = Strings.setUpNode(composer, boxPolicy, setMeasurePolicy, compositionLocalMap1, setLocals);
                    if (boxComposer.getInserting() || !Intrinsics.areEqual(boxComposer.rememberedValue(), compositeKeyHash1)) {
                        Oscillator.updateCompositeKeyHash(compositeKeyHash1, boxComposer, compositeKeyHash1, setCompositeKeyHash);
                    }
                    Updater.set_impl_2(boxComposer, boxModifier, setModifier);
                    composer.startReplaceGroup(-97634418);
                    // The placeholder text appears only while the answer is empty, inside its own
                    // group so that showing or hiding it keeps the following slots aligned.
                    if (((String) typedText.getValue()).length() == 0) {
                        TextComposable.text("Speak or type\u2026", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, QuestStyles.getLabelStyle(questStyles, TextUnitKt.getSp(16), QuestStyles.faint, null, 0L, 0L, 28), composer, 6, 0, 65534);
                    }
                    composer.endReplaceGroup();
                    String value = (String) typedText.getValue();
                    androidx.compose.ui.text.TextStyle fieldStyle = QuestStyles.getLabelStyle(questStyles, TextUnitKt.getSp(16), 0L, null, 0L, TextUnitKt.getSp(23), 14);
                    int colorMarker = Color2.marker;
                    long baseColor = Color2.baseColor;
                    SolidColorBrush cursorBrush = new SolidColorBrush(baseColor);
                    // The scroll state is remembered, so the scroll position survives
                    // recomposition of this box.
                    Modifier fieldModifier = ScreenComposables.verticalScroll(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(companion, 1.0F), ScreenComposables.rememberScrollState(0, 0, 1, composer), 14);
                    composer.startReplaceGroup(-97630354);
                    Object objRememberedValue = composer.rememberedValue();
                    Composer.Companion composerCompanion = Composer.Companion;
                    // The setter is remembered with no keys, so it is built once for this slot and
                    // keeps the typedText holder captured on first composition even if a later
                    // call passes another holder.
                    if (objRememberedValue == composerCompanion.getEmpty()) {
                        objRememberedValue = new StateSetter(typedText, 13);
                        composer.updateRememberedValue(objRememberedValue);
                    }
                    Function1 onValueChange = (Function1) objRememberedValue;
                    composer.endReplaceGroup();
                    j_2.a(value, onValueChange, fieldModifier, false, false, fieldStyle, null, null, false, 0, 0, null, null, null, cursorBrush, null, composer, 48, 24576, 49112);
                    // Closes the box node opened above, before the outcome messages that follow it
                    // in the column.
                    composer.endNode();
                    MutableState<QuestOutcome> evaluation = this.$evaluation;
                    // A rejection is an evaluation that is present with ok false, and any other
                    // value is treated as null here. For example, a null evaluation or one with ok
                    // true shows no reason text.
                    QuestOutcome rejected = evaluation.getValue();
                    if (rejected == null || rejected.ok) {
                        rejected = null;
                    }
                    composer.startReplaceGroup(1529536555);
                    if (rejected != null) {
                        ContentBox.spacer(androidx.compose.foundation.layout.c_2.h(companion, 10), composer, 6);
                        String message = rejected.reason;
                        // A null reason is drawn as empty text instead of being passed through as
                        // null.
                        String str = message == null ? "" : message;
                        TextComposable.text(str, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, QuestStyles.getLabelStyle(questStyles, TextUnitKt.getSp(14), QuestStyles.dimText, null, 0L, TextUnitKt.getSp(20), 12), composer, 0, 0, 65534);
                    }
                    composer.endReplaceGroup();
                    // The opposite test: only a present evaluation with ok true shows the XP line,
                    // so the reason and the XP line never appear together.
                    QuestOutcome accepted = evaluation.getValue();
                    if (accepted == null || !accepted.ok) {
                        accepted = null;
                    }
                    composer.startReplaceGroup(1529541530);
                    if (accepted != null) {
                        ContentBox.spacer(androidx.compose.foundation.layout.c_2.h(companion, 10), composer, 6);
                        String str = Lerp.append(new StringBuilder("Counted \u00b7 +"), accepted.xp, " XP");
                        androidx.compose.ui.text.TextStyle countedStyle = QuestStyles.getLabelStyle(questStyles, TextUnitKt.getSp(15), QuestStyles.successColor, FontWeight.semiBold, 0L, 0L, 24);
                        TextComposable.text(str, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, countedStyle, composer, 0, 0, 65534);
                    }
                    OverlayUtilsKt.endGroupWithSpacer(composer, companion, f3, composer, 6);
                    // The button row centres its children vertically and starts them at the start
                    // edge.
                    MeasurePolicy rowPolicy = RowLayout.rowPolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart(), rowAlignment, composer, 48);
                    int compositeKeyHash2 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                    CompositionLocalMap compositionLocalMap2 = composer.getCurrentCompositionLocalMap();
                    Modifier rowModifier = ComposedModifierKt.materializeModifier(composer, companion);
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    Composer rowComposer = Easing.beginRowNode(composer, rowPolicy, setMeasurePolicy, compositionLocalMap2, setLocals);
                    if (rowComposer.getInserting() || !Intrinsics.areEqual(rowComposer.rememberedValue(), compositeKeyHash2)) {
                        Oscillator.updateCompositeKeyHash(compositeKeyHash2, rowComposer, compositeKeyHash2, setCompositeKeyHash);
                    }
                    Updater.set_impl_2(rowComposer, rowModifier, setModifier);
                    boolean listening = isListening.getValue();
                    composer.startReplaceGroup(-97608056);
                    // The mic callback is rebuilt when a different SpeechRecognizer instance
                    // arrives or on first composition. The state holders are not keys, so they
                    // stay as first captured.
                    boolean recognizerChanged = composer.changedInstance(speechRecognizer);
                    Object objRememberedValue2 = composer.rememberedValue();
                    if (recognizerChanged || objRememberedValue2 == composerCompanion.getEmpty()) {
                        objRememberedValue2 = new SpeechRestarter(speechRecognizer, isListening, attempts, typedText, partialText, spokenText, 1);
                        composer.updateRememberedValue(objRememberedValue2);
                    }
                    Function0 onMicClick = (Function0) objRememberedValue2;
                    composer.endReplaceGroup();
                    // The mic button receives the current listening flag and the remembered
                    // callback.
                    DictateScreenKt.drawMicButton(0, composer, onMicClick, listening);
                    ContentBox.spacer(androidx.compose.foundation.layout.c_2.s(companion, f2), composer, 6);
                    QuestOutcome value2 = evaluation.getValue();
                    // Once the evaluation has been accepted, Done replaces the offer button and
                    // calls the caller's onDoneClick directly.
                    if (value2 != null && value2.ok) {
                        composer.startReplaceGroup(-97604656);
                        RoomKit.BigPill("Done", rowScope.weight(companion, 1.0F, true), 0L, 0L, null, 0.0F, this.$onDoneClick, composer, 6, 60);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(-97601695);
                        MutableState<Boolean> isReading = this.$isReading;
                        // The label switches while isReading is true. The button is still drawn in
                        // that case, with the same callback.
                        String str2 = isReading.getValue().booleanValue() ? "Sage is reading it\u2026" : "Offer it";
                        Modifier offerModifier = rowScope.weight(companion, 1.0F, true);
                        composer.startReplaceGroup(-97599184);
                        CoroutineScope sageClient = this.$sageClient;
                        boolean sageClientChanged = composer.changedInstance(sageClient);
                        String verseKey = this.$verseKey;
                        // The keys are combined with a bitwise OR rather than a short-circuit OR,
                        // so every changed call runs on every pass. Each call records its value in
                        // a slot, and skipping one would shift the slot positions.
                        boolean zChanged = sageClientChanged | composer.changed(verseKey) | composer.changed(f);
                        Context context = this.$context;
                        boolean zChanged2 = zChanged | composer.changedInstance(context);
                        SystemQuest quest = this.$quest;
                        boolean zChanged3 = zChanged2 | composer.changedInstance(quest);
                        Object objRememberedValue3 = composer.rememberedValue();
                        // A change in the scope, verse key, accuracy, context or quest rebuilds
                        // the offer callback, so it always captures the current values of those
                        // inputs. The state holders it receives are not part of the key.
                        if (zChanged3 || objRememberedValue3 == composerCompanion.getEmpty()) {
                            objRememberedValue3 = new QuestRunner(sageClient, isReading, typedText, verseKey, f, context, quest, spokenText, evaluation);
                            composer.updateRememberedValue(objRememberedValue3);
                        }
                        Function0 onOffer = (Function0) objRememberedValue3;
                        composer.endReplaceGroup();
                        RoomKit.BigPill(str2, offerModifier, 0L, 0L, null, 0.0F, onOffer, composer, 0, 60);
                        composer.endReplaceGroup();
                    }
                    // Ends the row node, and the following call closes the reflection branch
                    // group.
                    composer.endNode();
                    composer.endReplaceGroup();
                } else {
                    // Recitation: compare the spoken words with the verse
                    composer.startReplaceGroup(168139897);
                    // The spoken text is split into words on every pass, so the comparison below
                    // always reflects the latest recognised text.
                    ArrayList spokenWords = DictateScreenKt.tokenizeWords(spokenText.getValue());
                    List<String> verseWords = this.$verseWords;
                    DictateScreenKt.countSequentialMatches(spokenWords, verseWords);
                    float f2 = 6;
                    // The flow row's content lambda is remembered under a fixed key and receives
                    // the verse words, the spoken words and the word list to render the
                    // comparison.
                    ChartSection.flowRow(null, Arrangement.spacedBy(f2), Arrangement.spacedBy(f2), 0, 0, null, ComposableLambdaKt.rememberComposableLambda(-125428583, true, new ScreenComposable(verseWords, spokenWords, words, 16), composer, 54), composer, 1573296, 57);
                    float f3 = 16;
                    // The status line is chosen in priority order: listening, then blank speech,
                    // then pass, then not yet. The percentage is truncated by the int cast, so an
                    // accuracy of 0.857 gives 85 and 0.799 gives 79, which stays on the not-yet
                    // message.
                    String str = ((Boolean) com.google.mediapipe.tasks.components.containers.a_2.k(companion, f3, composer, 6, isListening)).booleanValue() ? "Listening\u2026" : StringsKt.isBlank(spokenText.getValue()) ? "Tap the mic and say the verse from memory." : f >= 0.8F ? Easing.concat((int) (100 * f), "% from memory. That's it.") : Easing.concat((int) (100 * f), "% so far. Go again, or learn it once more.");
                    QuestStyles questStyles = QuestStyles.INSTANCE;
                    long resultSize = TextUnitKt.getSp(15);
                    questStyles.getClass();
                    // The same 0.8 threshold picks the success colour, so the colour always agrees
                    // with the message chosen above.
                    TextComposable.text(str, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, QuestStyles.getLabelStyle(questStyles, resultSize, f >= 0.8F ? QuestStyles.successColor : QuestStyles.surfaceStrongColor, FontWeight.medium, 0L, 0L, 24), composer, 0, 0, 65534);
                    ContentBox.spacer(androidx.compose.foundation.layout.c_2.h(companion, f3), composer, 6);
                    MeasurePolicy rowPolicy = RowLayout.rowPolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart(), rowAlignment, composer, 48);
                    int compositeKeyHash1 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                    CompositionLocalMap compositionLocalMap1 = composer.getCurrentCompositionLocalMap();
                    Modifier rowModifier = ComposedModifierKt.materializeModifier(composer, companion);
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    Composer rowComposer = Easing.beginRowNode(composer, rowPolicy, setMeasurePolicy, compositionLocalMap1, setLocals);
                    if (rowComposer.getInserting() || !Intrinsics.areEqual(rowComposer.rememberedValue(), compositeKeyHash1)) {
                        Oscillator.updateCompositeKeyHash(compositeKeyHash1, rowComposer, compositeKeyHash1, setCompositeKeyHash);
                    }
                    Updater.set_impl_2(rowComposer, rowModifier, setModifier);
                    boolean listening = isListening.getValue();
                    composer.startReplaceGroup(-97665336);
                    // Same remember rule as the mic callback in the reflection branch: it is
                    // rebuilt only when the recognizer instance changes, and its last argument is
                    // 0 here rather than 1.
                    boolean recognizerChanged = composer.changedInstance(speechRecognizer);
                    Object objRememberedValue = composer.rememberedValue();
                    if (recognizerChanged || objRememberedValue == Composer.Companion.getEmpty()) {
                        objRememberedValue = new SpeechRestarter(speechRecognizer, isListening, attempts, typedText, partialText, spokenText, 0);
                        composer.updateRememberedValue(objRememberedValue);
                    }
                    Function0 onMicClick = (Function0) objRememberedValue;
                    composer.endReplaceGroup();
                    DictateScreenKt.drawMicButton(0, composer, onMicClick, listening);
                    ContentBox.spacer(androidx.compose.foundation.layout.c_2.s(companion, 12), composer, 6);
                    // The threshold is inclusive: an accuracy of exactly 0.8 shows Reflect, and
                    // anything below it shows Learn again.
                    if (f >= 0.8F) {
                        composer.startReplaceGroup(-97662129);
                        Modifier reflectModifier = rowScope.weight(companion, 1.0F, true);
                        composer.startReplaceGroup(-97660889);
                        Object objRememberedValue2 = composer.rememberedValue();
                        if (objRememberedValue2 == Composer.Companion.getEmpty()) {
                            // Remembered with no keys, so the callback is built once for this slot
                            // and keeps the step holder it first captured.
                            objRememberedValue2 = new StateUpdateLambda(step, 19);
                            composer.updateRememberedValue(objRememberedValue2);
                        }
                        Function0 onReflect = (Function0) objRememberedValue2;
                        composer.endReplaceGroup();
                        RoomKit.BigPill("Reflect", reflectModifier, 0L, 0L, null, 0.0F, onReflect, composer, 1572870, 60);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(-97659623);
                        Modifier learnModifier = rowScope.weight(companion, 1.0F, true);
                        int colorMarker = Color2.marker;
                        long baseColor = Color2.baseColor;
                        // The Learn again button uses the base colour at 12% alpha as its
                        // background and the full base colour for its content.
                        long backgroundColor = Color2.withAlpha(baseColor, 0.12F);
                        composer.startReplaceGroup(-97656430);
                        Object objRememberedValue2 = composer.rememberedValue();
                        if (objRememberedValue2 == Composer.Companion.getEmpty()) {
                            // The callback receives both the step holder and hiddenCount, and is
                            // remembered without keys like the others.
                            objRememberedValue2 = new SpeechStateUpdater(step, hiddenCount, 1);
                            composer.updateRememberedValue(objRememberedValue2);
                        }
                        Function0 onLearnAgain = (Function0) objRememberedValue2;
                        composer.endReplaceGroup();
                        RoomKit.BigPill("Learn again", learnModifier, backgroundColor, baseColor, null, 0.0F, onLearnAgain, composer, 1576326, 48);
                        composer.endReplaceGroup();
                    }
                    // Ends the button row node. The skip link that follows sits in the column
                    // below the row, not inside it.
                    composer.endNode();
                    // The skip link uses the same below-threshold test as the Learn again branch,
                    // so the two always appear together.
                    if (f < 0.8F) {
                        ContentBox.spacer(androidx.compose.foundation.layout.c_2.h(companion, 10), composer, 6);
                        androidx.compose.ui.text.TextStyle skipStyle = QuestStyles.getLabelStyle(questStyles, TextUnitKt.getSp(13.5), QuestStyles.faint, null, 0L, 0L, 28);
                        Horizontal horizontalAlignment = Alignments.centerHorizontally;
                        // The skip link is centred horizontally within the column, unlike the
                        // start-aligned content around it.
                        HorizontalAlignElement element = new HorizontalAlignElement(horizontalAlignment);
                        composer.startReplaceGroup(1529510888);
                        Object objRememberedValue2 = composer.rememberedValue();
                        if (objRememberedValue2 == Composer.Companion.getEmpty()) {
                            objRememberedValue2 = new StateUpdateLambda(step, 20);
                            composer.updateRememberedValue(objRememberedValue2);
                        }
                        Function0 onSkip = (Function0) objRememberedValue2;
                        composer.endReplaceGroup();
                        // The tap handler is attached to the alignment modifier, so the whole text
                        // acts as the tap target for the skip callback.
                        TextComposable.text("Reflect without reciting", RoomKit.onTap(element, onSkip), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, skipStyle, composer, 6, 0, 65532);
                    }
                    composer.endReplaceGroup();
                }
            } else {
                // Memorizing: hide words step by step
                composer.startReplaceGroup(167012396);
                HorizontalOrVertical arrangementSpacedBy = Arrangement.spacedBy(6);
                HorizontalOrVertical arrangementSpacedBy2 = Arrangement.spacedBy(8);
                MutableIntState hintCount = this.$hintCount;
                // The flow row's content lambda captures the word list and both counters, so
                // changes to either counter redraw the words through the usual state reads.
                ChartSection.flowRow(null, arrangementSpacedBy, arrangementSpacedBy2, 0, 0, null, ComposableLambdaKt.rememberComposableLambda(755120058, true, new ScreenComposable(words, hiddenCount, hintCount, 15), composer, 54), composer, 1573296, 57);
                ContentBox.spacer(androidx.compose.foundation.layout.c_2.h(companion, 18), composer, 6);
                // For example, a hiddenCount of 3 gives the peek hint and the Hide more button,
                // while 4 or more gives the all-gone message and the recite button.
                String str2 = hiddenCount.getIntValue() < 4 ? "Say it in your head. Tap a gap to peek." : "Every word is gone. Say it whole.";
                QuestStyles questStyles2 = QuestStyles.INSTANCE;
                long hintSize = TextUnitKt.getSp(14);
                questStyles2.getClass();
                TextComposable.text(str2, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, QuestStyles.getLabelStyle(questStyles2, hintSize, QuestStyles.surfaceStrongColor, null, 0L, 0L, 28), composer, 0, 0, 65534);
                ContentBox.spacer(androidx.compose.foundation.layout.c_2.h(companion, 16), composer, 6);
                if (hiddenCount.getIntValue() < 4) {
                    composer.startReplaceGroup(1529435392);
                    Modifier modifierF = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(companion, 1.0F);
                    composer.startReplaceGroup(1529436818);
                    Object objRememberedValue3 = composer.rememberedValue();
                    if (objRememberedValue3 == Composer.Companion.getEmpty()) {
                        // The Hide more callback receives both counters. It is remembered without
                        // keys, so it keeps the holders captured on first composition.
                        objRememberedValue3 = new SpeechStateUpdater(hiddenCount, hintCount, 0);
                        composer.updateRememberedValue(objRememberedValue3);
                    }
                    Function0 function03 = (Function0) objRememberedValue3;
                    composer.endReplaceGroup();
                    RoomKit.BigPill("Hide more", modifierF, 0L, 0L, null, 0.0F, function03, composer, 1572918, 60);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(1529438297);
                    Modifier modifierF2 = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(companion, 1.0F);
                    ImageVector icon = PartnerPanelContent.micIcon();
                    composer.startReplaceGroup(1529440808);
                    Object objRememberedValue4 = composer.rememberedValue();
                    if (objRememberedValue4 == Composer.Companion.getEmpty()) {
                        // The recite button's callback receives only the step holder, and the
                        // button shows the mic icon.
                        objRememberedValue4 = new StateUpdateLambda(step, 18);
                        composer.updateRememberedValue(objRememberedValue4);
                    }
                    Function0 function04 = (Function0) objRememberedValue4;
                    composer.endReplaceGroup();
                    RoomKit.BigPill("Say it from memory", modifierF2, 0L, 0L, icon, 0.0F, function04, composer, 1572918, 44);
                    composer.endReplaceGroup();
                }
                composer.endReplaceGroup();
            }
        } else {
            // Reading: show the verse
            composer.startReplaceGroup(166609210);
            androidx.compose.ui.text.TextStyle verseStyle = DictateScreenKt.titleStyle(TextUnitKt.getSp(24), 0L, TextUnitKt.getSp(36), false, 10);
            TextComposable.text(this.$verseText, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, verseStyle, composer, 0, 0, 65534);
            ContentBox.spacer(androidx.compose.foundation.layout.c_2.h(companion, 18), composer, 6);
            QuestStyles questStyles3 = QuestStyles.INSTANCE;
            long readSize = TextUnitKt.getSp(14);
            questStyles3.getClass();
            TextComposable.text("Read it slowly, twice. Let Him speak. Then learn it.", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, QuestStyles.getLabelStyle(questStyles3, readSize, QuestStyles.surfaceStrongColor, null, 0L, 0L, 28), composer, 6, 0, 65534);
            ContentBox.spacer(androidx.compose.foundation.layout.c_2.h(companion, 16), composer, 6);
            Modifier modifierF3 = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(companion, 1.0F);
            composer.startReplaceGroup(1529405544);
            Object objRememberedValue5 = composer.rememberedValue();
            if (objRememberedValue5 == Composer.Companion.getEmpty()) {
                // Remembered once per slot with no keys, like the other step callbacks.
                objRememberedValue5 = new StateUpdateLambda(step, 17);
                composer.updateRememberedValue(objRememberedValue5);
            }
            Function0 function05 = (Function0) objRememberedValue5;
            composer.endReplaceGroup();
            RoomKit.BigPill("Learn it", modifierF3, 0L, 0L, null, 0.0F, function05, composer, 1572918, 60);
            composer.endReplaceGroup();
        }
        // Closes the column node opened at the start, after whichever branch was emitted.
        composer.endNode();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        // Returns Unit, since the Function4 contract needs a return object and this composable
        // produces no value.
        return Unit.INSTANCE;
    }
}
