/*
 * Draws a focus-block screen as a Compose function of three arguments. It builds a full-screen
 * column with a close button at the top and, pushed to the bottom by a weighted spacer, a card
 * whose content depends on the session summary state. With no session, the card lets the user type
 * a task, pick a length from chips and start the block, or turn on the guard first when guardOn is
 * false. While the clock state is before the session's end, it shows the task name, a progress
 * fraction and an m:ss countdown; after the end, it asks for a written answer, offers it and shows
 * the outcome, with a Done button once the outcome is ok. All UI state lives in the MutableState
 * fields passed in, which the click lambdas built here share, and every node or replace group
 * opened must be closed in matching order.
 */
package quest.clock;

import android.content.Context;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.LongState;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.MutableState;
import compat.compose.Updater;

import app.anim.Lerp;
import app.compose.NodeHelpers;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.Alignment;
import app.flow.Alignments;
import androidx.compose.ui.Alignment.Horizontal;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.Alignment.Vertical;
import app.font.FontWeight;
import app.iconcache.CachedIcons;
import app.layout.Arrangement;
import app.layout.ColumnLayout;
import layout.ColumnPolicies;
import app.layout.ColumnScope;
import app.layout.ContentBox;
import app.layout.Divider;
import app.layout.RowLayout;
import androidx.compose.ui.layout.MeasurePolicy;
import app.math.UiUtilsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.node.NodeSetters;
import app.observe.QuestOutcome;
import app.observe.QuestStyles;
import app.observe.RoomKit;
import app.overlay.OverlayUtilsKt;
import androidx.compose.ui.layout.MeasurePolicy;
import shapes.DpConverter;
import app.text.ImageVectorBuilder;
import app.text.Oscillator;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.graphics.vector.ImageVector;
import app.text2.Strings;
import app.typography.TextStyle2;
import app.ui.components3.WaveMath;
import app.ui.screens3.ApiClient;
import app.ui.screens3.EvolutionActions;
import app.ui.screens3.ScreenActionLambda;
import app.mast.StateSetter;
import n0.j_2;
import app.ui5.ButtonHelper;
import app.ui5.TextComposable;

import compose.canvas.ColorFactory;
import compose.canvas.Color2;
import shapes.DpConverter;
import compose.canvas.SolidColorBrush;

import global.tar.greatsage.data.SystemQuest;

import java.util.Arrays;
import java.util.Iterator;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.compose.foundation.layout.WindowInsetsPaddingKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.CloseKt;
import kotlin.collections.CollectionsKt;

/**
 * Holds everything one pass of the screen needs, and its invoke emits the whole layout. A pass
 * reads the state fields, and the click lambdas created during the pass are handed those same
 * state objects, so a change made through them shows on the next recomposition.
 */
public final class BlockScreenContent implements Function3 {
    /**
     * Runs when the close button is pressed, and is also the action of the Done button shown after
     * an ok outcome, so both leave the screen the same way.
     */
    public final Function0<Unit> onAction;
    public final SystemQuest quest;
    /**
     * When false, the setup branch replaces the start button with one that opens the guard, so no
     * block can be started from here until this is true.
     */
    public final boolean guardOn;
    public final Context context;
    public final CoroutineScope scope;
    /**
     * Null means no block has been started and selects the setup branch. Otherwise its endMillis,
     * minutes and name drive the running and finished branches.
     */
    public final MutableState<SessionSummary> summary;
    /**
     * The task text typed in setup. While it is empty, a placeholder line is drawn inside the
     * input box.
     */
    public final MutableState<String> draft;
    /**
     * Compared with each chip's value to decide which chip is highlighted. If it matches none of
     * the offered lengths, no chip is highlighted.
     */
    public final MutableIntState selectedMinutes;
    /**
     * Null hides the error line; any other value is drawn in the danger color under the notice
     * row.
     */
    public final MutableState<String> error;
    /**
     * One flag shared by both actions: while true, the start button reads "Starting…" and the
     * offer button reads "Sage is reading it…".
     */
    public final MutableState<Boolean> starting;
    /**
     * The current time compared with the session's endMillis. A recomposition after it changes is
     * what moves the countdown and switches the card to the finished branch.
     */
    public final MutableLongState nowMillis;
    public final MutableState<String> answer;
    /**
     * Null until an outcome exists. When it is ok, the offer button is replaced by Done.
     */
    public final MutableState<QuestOutcome> result;

    /**
     * Stores references only. The MutableState objects are the caller's own, so later writes to
     * them by either side are seen by both.
     */
    public BlockScreenContent(Function0<Unit> onAction, SystemQuest quest, boolean guardOn, Context context, CoroutineScope scope, MutableState<SessionSummary> summary, MutableState<String> draft, MutableIntState selectedMinutes, MutableState<String> error, MutableState<Boolean> starting, MutableLongState nowMillis, MutableState<String> answer, MutableState<QuestOutcome> result) {
        this.onAction = onAction;
        this.quest = quest;
        this.guardOn = guardOn;
        this.context = context;
        this.scope = scope;
        this.summary = summary;
        this.draft = draft;
        this.selectedMinutes = selectedMinutes;
        this.error = error;
        this.starting = starting;
        this.nowMillis = nowMillis;
        this.answer = answer;
        this.result = result;
    }

    @Override
    public final Object invoke(Object receiver, Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        int changed = ((Number) changedObject).intValue();
        // When the change bits report nothing new and the composer allows skipping, the previous
        // output is kept and the whole body is skipped.
        if ((changed & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Tracing is opened only when a trace is in progress. The check near the end of the
            // method closes it, so the two must stay paired.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(200405550, changed, -1, "global.tar.greatsage.ui.screens.block.BlockScreen.<anonymous> (BlockRoom.kt:128)");
            }
            Modifier.Companion modifierCompanion = Modifier.Companion;
            // The root fills the screen and is padded by the status bar, navigation bar and
            // keyboard insets in turn, so the card stays above the keyboard while the task or
            // answer is typed.
            Modifier rootModifier = WindowInsetsPaddingKt.windowInsetsPadding(WindowInsetsPaddingKt.windowInsetsPadding(WindowInsetsPaddingKt.windowInsetsPadding(androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0f), ContentBox.statusBarInsets(composer)),
                    ContentBox.navigationBarInsets(composer)), ContentBox.imeInsets(composer));
            androidx.compose.foundation.layout.Arrangement.Vertical top = Arrangement.top;
            Horizontal start = Alignments.start;
            // A top-arranged, start-aligned column policy is used both for the root and, further
            // down, for the card.
            MeasurePolicy columnPolicy = ColumnPolicies.columnMeasurePolicy(top, start, composer, 0);
            int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier rootMaterialized = ComposedModifierKt.materializeModifier(composer, rootModifier);
            Function0 constructor = NodeSetters.constructor;
            // Node emission needs an applier; when it is missing, the composition is reported
            // invalid before any node is started.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            // This open sequence recurs for every node below. A node is created only while
            // inserting on the first composition and reused afterwards; the measure policy,
            // locals, key hash and modifier are then applied through the updater.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Composer rootComposer = Updater.constructor_impl(composer);
            Function2 setMeasurePolicy = NodeSetters.setMeasurePolicy;
            Updater.set_impl_2(rootComposer, columnPolicy, setMeasurePolicy);
            Function2 setLocals = NodeSetters.setLocals;
            Updater.set_impl_2(rootComposer, currentCompositionLocalMap, setLocals);
            Function2 setKeyHash = NodeSetters.setCompositeKeyHash;
            // The key hash is written only on insert or when it differs from the remembered one,
            // so unchanged nodes are not updated again on each pass.
            if (rootComposer.getInserting() || !Intrinsics.areEqual(rootComposer.rememberedValue(), currentCompositeKeyHash)) {
                Oscillator.applyKeyHash(currentCompositeKeyHash, rootComposer, currentCompositeKeyHash, setKeyHash);
            }
            Function2 setModifier = NodeSetters.setModifier;
            Updater.set_impl_2(rootComposer, rootMaterialized, setModifier);
            androidx.compose.foundation.layout.ColumnScope columnScope = ColumnScope.INSTANCE;
            // This 16 is reused as the close button's outer padding and as the spacing before the
            // setup button.
            float gap = 16;
            // The close button is a 44-unit circle built on the room glass look. The pressable
            // wrapper added next makes the whole circle call onAction.
            Modifier closeModifier = RoomKit.roomGlass(androidx.compose.foundation.layout.c_2.o(androidx.compose.foundation.layout.a_2.l(modifierCompanion, gap),
                    44), RoundedCornerShapeKt.getCircleShape(), 0.0F, null, composer, 6, 6);
            Function0<Unit> onAction = this.onAction;
            Modifier closeClickable = RoomKit.pressable(closeModifier, onAction);
            Alignment center = Alignments.center;
            MeasurePolicy closePolicy = Divider.boxMeasurePolicy(center, false);
            int currentCompositeKeyHash1 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap currentCompositionLocalMap1 = composer.getCurrentCompositionLocalMap();
            Modifier closeMaterialized = ComposedModifierKt.materializeModifier(composer, closeClickable);
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            // This call receives the same measure-policy and locals setters the root applies by
            // hand, and it returns the composer used for the key hash and modifier steps that
            // follow.
            Composer closeComposer = Strings.startNode(composer, closePolicy, setMeasurePolicy, currentCompositionLocalMap1, setLocals);
            if (closeComposer.getInserting() || !Intrinsics.areEqual(closeComposer.rememberedValue(), currentCompositeKeyHash1)) {
                Oscillator.applyKeyHash(currentCompositeKeyHash1, closeComposer, currentCompositeKeyHash1, setKeyHash);
            }
            Updater.set_impl_2(closeComposer, closeMaterialized, setModifier);
            ImageVector closeIcon = CloseKt.getClose(Icons.Filled.INSTANCE);
            int colorFlags = Color2.stable;
            long accent = Color2.accent;
            // The close icon is drawn at size 22 in the accent color, with "Close" as its content
            // description, inside the centered box.
            ButtonHelper.icon(closeIcon, "Close", androidx.compose.foundation.layout.c_2.o(modifierCompanion, 22), accent, composer, 3504, 0);
            // Closes the close-button box, so the spacer and card that follow are children of the
            // root column.
            composer.endNode();
            // A weight of 1 with fill set takes up all leftover height, which pushes the card to
            // the bottom of the screen.
            ContentBox.spacer(columnScope.weight(modifierCompanion, 1.0F, true), composer, 0);
            // This 10 serves as the card's outer padding, the gap under the section label and the
            // gap before the error and outcome lines.
            float cardGap = 10;
            // The card is padded by 10 outside the glass surface and by 20 inside it, and it spans
            // the full width.
            Modifier cardModifier = androidx.compose.foundation.layout.a_2.l(RoomKit.roomGlass(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(androidx.compose.foundation.layout.a_2.l(modifierCompanion,
                    cardGap), 1.0F), null, 0.46F, null, composer, 390, 5), 20);
            MeasurePolicy cardPolicy = ColumnPolicies.columnMeasurePolicy(top, start, composer, 0);
            int currentCompositeKeyHash2 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap currentCompositionLocalMap2 = composer.getCurrentCompositionLocalMap();
            Modifier cardMaterialized = ComposedModifierKt.materializeModifier(composer, cardModifier);
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Composer cardComposer = Strings.startNode(composer, cardPolicy, setMeasurePolicy, currentCompositionLocalMap2, setLocals);
            if (cardComposer.getInserting() || !Intrinsics.areEqual(cardComposer.rememberedValue(), currentCompositeKeyHash2)) {
                Oscillator.applyKeyHash(currentCompositeKeyHash2, cardComposer, currentCompositeKeyHash2, setKeyHash);
            }
            Updater.set_impl_2(cardComposer, cardMaterialized, setModifier);
            // The summary is read once here, and this value decides which of the three card
            // branches runs on this pass.
            MutableState<SessionSummary> summaryState = summary;
            SessionSummary session = summaryState.getValue();
            SystemQuest quest = this.quest;
            // Locale.ROOT keeps the upper-casing independent of the device language; a title "Deep
            // work" gives "DISCIPLINE · DEEP WORK".
            String upperCase = quest.getTitle().toUpperCase(Locale.ROOT);
            String str = "DISCIPLINE \u00b7 ".concat(upperCase);
            QuestStyles questStyles = QuestStyles.INSTANCE;
            TextComposable.text(str, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, QuestStyles.sectionLabelStyle(questStyles),
                    composer, 0, 0, 65534);
            ContentBox.spacer(androidx.compose.foundation.layout.c_2.h(modifierCompanion, cardGap), composer, 6);
            Alignment topStart = Alignments.topStart;
            Context context = this.context;
            CoroutineScope scope = this.scope;
            MutableState<Boolean> startingState = starting;
            // A null summary selects setup. Otherwise the clock decides between the running branch
            // and the finished branch, and a time equal to endMillis already counts as finished.
            if (session == null) {
                // No block running yet: pick the task and the length, then start.
                composer.startReplaceGroup(1575710693);
                TextComposable.text("What is the one thing?", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, QuestStyles.getLabelStyle(questStyles, TextUnitKt.getSp(25), 0L, FontWeight.heading, TextUnitKt.getSp(-0.4), 0L, 18), composer, 6, 0, 65534);
                ContentBox.spacer(androidx.compose.foundation.layout.c_2.h(modifierCompanion, 12), composer, 6);
                // The input area spans the full width and is padded by the inset of 14 before its
                // box node is opened.
                Modifier inputModifier = RoomKit.inputSurface(androidx.compose.foundation.layout.c_2.j(54, 0.0F, 2,
                        androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifierCompanion, 1.0F)));
                float inset = 14;
                Modifier paddedInput = androidx.compose.foundation.layout.a_2.l(inputModifier, inset);
                MeasurePolicy inputPolicy = Divider.boxMeasurePolicy(topStart, false);
                int currentCompositeKeyHash3 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                CompositionLocalMap currentCompositionLocalMap3 = composer.getCurrentCompositionLocalMap();
                Modifier inputMaterialized = ComposedModifierKt.materializeModifier(composer, paddedInput);
                if (composer.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                }
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                Composer inputComposer = Strings.startNode(composer, inputPolicy, setMeasurePolicy, currentCompositionLocalMap3, setLocals);
                if (inputComposer.getInserting() || !Intrinsics.areEqual(inputComposer.rememberedValue(), currentCompositeKeyHash3)) {
                    Oscillator.applyKeyHash(currentCompositeKeyHash3, inputComposer, currentCompositeKeyHash3, setKeyHash);
                }
                Updater.set_impl_2(inputComposer, inputMaterialized, setModifier);
                composer.startReplaceGroup(-182662481);
                MutableState<String> draftState = draft;
                // The placeholder is drawn only while the draft is empty, in its own replace
                // group, so its appearing and disappearing does not shift the groups after it.
                if (draftState.getValue().length() == 0) {
                    TextComposable.text("The proposal draft, the Brindle invoice, the chapter\u2026", null, 0L, 0L, null, null, null,
                            0L, null, null, 0L, 0, false, 0, 0, null,
                            QuestStyles.getLabelStyle(questStyles, TextUnitKt.getSp(16), QuestStyles.faint, null, 0L, 0L, 28), composer, 6, 0, 65534);
                }
                composer.endReplaceGroup();
                String draftText = draftState.getValue();
                androidx.compose.ui.text.TextStyle inputStyle = QuestStyles.getLabelStyle(questStyles, TextUnitKt.getSp(16), 0L, null, 0L, 0L, 30);
                SolidColorBrush cursorBrush = new SolidColorBrush(accent);
                Modifier fullWidth = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifierCompanion, 1.0F);
                composer.startReplaceGroup(-182657806);
                // The draft setter is remembered with no key. It is built on the first
                // composition, when the slot holds the empty sentinel, and reused afterwards
                // together with the state object captured then.
                Object rememberedValue = composer.rememberedValue();
                MutableState<String> rememberedDraft;
                if (rememberedValue == Composer.Companion.getEmpty()) {
                    // rememberedDraft receives the same draft state on both paths, and the start
                    // lambda below is handed this variable.
                    rememberedValue = new StateSetter(rememberedDraft = draftState, 13);
                    composer.updateRememberedValue(rememberedValue);
                } else {
                    rememberedDraft = draftState;
                }
                Function1 onDraftChange = (Function1) rememberedValue;
                composer.endReplaceGroup();
                // The current draft text, the remembered setter, the full-width modifier, the
                // input style and the accent cursor brush are passed here.
                j_2.a(draftText, onDraftChange, fullWidth, false, false, inputStyle, null, null, false, 0, 0, null, null, null, cursorBrush, null,
                        composer, 432, 24576, 49112);
                // The input box opened above has no endNode of its own in this method. This call
                // follows it, with the inset as an argument.
                OverlayUtilsKt.closeNodeAndSpace(composer, modifierCompanion, inset, composer, 6);
                float chipGap = 8;
                // Chips sit in a row with 8 units between them, aligned to the top.
                MeasurePolicy chipRowPolicy = RowLayout.rowMeasurePolicy(Arrangement.spacedBy(chipGap), Alignments.top, composer, 6);
                int currentCompositeKeyHash4 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                CompositionLocalMap currentCompositionLocalMap4 = composer.getCurrentCompositionLocalMap();
                Modifier chipRowMaterialized = ComposedModifierKt.materializeModifier(composer, modifierCompanion);
                if (composer.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                }
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                Composer chipRowComposer = Strings.startNode(composer, chipRowPolicy, setMeasurePolicy, currentCompositionLocalMap4, setLocals);
                if (chipRowComposer.getInserting() || !Intrinsics.areEqual(chipRowComposer.rememberedValue(), currentCompositeKeyHash4)) {
                    Oscillator.applyKeyHash(currentCompositeKeyHash4, chipRowComposer, currentCompositeKeyHash4, setKeyHash);
                }
                Updater.set_impl_2(chipRowComposer, chipRowMaterialized, setModifier);
                composer.startReplaceGroup(-182643903);
                // A quest with a fixed length offers only that length.
                Iterator iterator = (quest.getMinutes() > 0 ? CollectionsKt.listOf(Integer.valueOf(quest.getMinutes()))
                        : CollectionsKt.listOf(new Integer[]{Integer.valueOf(10), Integer.valueOf(25), Integer.valueOf(45),
                        Integer.valueOf(60)})).iterator();
                MutableIntState minutesState;
                while (true) {
                    boolean hasNext = iterator.hasNext();
                    // The selected-minutes state is bound on every turn, including the last, so
                    // minutesState holds it after the loop for the start lambda.
                    minutesState = selectedMinutes;
                    if (!hasNext) {
                        break;
                    }
                    int minutes = ((Number) iterator.next()).intValue();
                    // The selected chip is the one whose value equals the current selection
                    // exactly.
                    boolean selected = minutes == minutesState.getIntValue();
                    // Each chip is 34 units tall and clipped to corners of radius 17, which is
                    // half its height and gives rounded ends.
                    Modifier chipShape = ClipKt.clip(androidx.compose.foundation.layout.c_2.h(modifierCompanion, 34), DpConverter.rounded(17));
                    int chipColorFlags = Color2.stable;
                    // The selected chip has a solid accent background. The others have the accent
                    // color at 8 percent alpha.
                    Modifier chipBackground = androidx.compose.foundation.a_2.b(chipShape, selected ? Color2.accent : Color2.withAlpha(Color2.accent, 0.08F),
                            RectangleShapeKt.getRectangleShape());
                    composer.startReplaceGroup(52400714);
                    // The click lambda is keyed on the chip's minutes, so it is rebuilt when a
                    // position in the list comes to hold a different length.
                    boolean minutesChanged = composer.changed(minutes);
                    Object chipClick = composer.rememberedValue();
                    if (minutesChanged || chipClick == Composer.Companion.getEmpty()) {
                        chipClick = new IntStateSetter(minutes, minutesState, 0);
                        composer.updateRememberedValue(chipClick);
                    }
                    Function0 onChipClick = (Function0) chipClick;
                    composer.endReplaceGroup();
                    // The chip is padded horizontally by the inset of 14 outside the pressable
                    // area.
                    Modifier chipModifier = androidx.compose.foundation.layout.a_2.n(inset, 0.0F, 2, RoomKit.pressable(chipBackground, onChipClick));
                    MeasurePolicy chipPolicy = Divider.boxMeasurePolicy(center, false);
                    int currentCompositeKeyHash5 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                    CompositionLocalMap currentCompositionLocalMap5 = composer.getCurrentCompositionLocalMap();
                    Modifier chipMaterialized = ComposedModifierKt.materializeModifier(composer, chipModifier);
                    Function0 chipConstructor = NodeSetters.constructor;
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(chipConstructor);
                    } else {
                        composer.useNode();
                    }
                    Composer chipComposer = Updater.constructor_impl(composer);
                    Updater.set_impl_2(chipComposer, chipPolicy, NodeSetters.setMeasurePolicy);
                    Updater.set_impl_2(chipComposer, currentCompositionLocalMap5, NodeSetters.setLocals);
                    Function2 chipKeySetter = NodeSetters.setCompositeKeyHash;
                    if (chipComposer.getInserting() || !Intrinsics.areEqual(chipComposer.rememberedValue(), currentCompositeKeyHash5)) {
                        Oscillator.applyKeyHash(currentCompositeKeyHash5, chipComposer, currentCompositeKeyHash5, chipKeySetter);
                    }
                    Updater.set_impl_2(chipComposer, chipMaterialized, NodeSetters.setModifier);
                    // For example, 45 becomes the label "45 min".
                    String str2 = minutes + " min";
                    QuestStyles chipStyles = QuestStyles.INSTANCE;
                    long labelSize = TextUnitKt.getSp(13.5);
                    // The label uses the on-accent color on the selected chip and the accent text
                    // color on the others, so it stays readable against either background.
                    TextComposable.text(str2, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            QuestStyles.getLabelStyle(chipStyles, labelSize, selected ? QuestStyles.onAccent : QuestStyles.accentText, FontWeight.heading, 0L, 0L, 24), composer, 0, 0, 65534);
                    composer.endNode();
                }
                // The chip row and the replace group opened before the loop have no explicit end
                // in this method; this call follows them, with the inset as an argument.
                OverlayUtilsKt.closeGroupNodeAndSpace(composer, modifierCompanion, inset, composer, 6);
                Vertical centerVertically = Alignments.centerVertically;
                // The notice row starts its children at the left and centers them vertically, so
                // the small lock icon lines up with the text beside it.
                MeasurePolicy noticePolicy = RowLayout.rowMeasurePolicy(Arrangement.start, centerVertically, composer, 48);
                int currentCompositeKeyHash5 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                CompositionLocalMap currentCompositionLocalMap5 = composer.getCurrentCompositionLocalMap();
                Modifier noticeMaterialized = ComposedModifierKt.materializeModifier(composer, modifierCompanion);
                Function0 noticeConstructor = NodeSetters.constructor;
                if (composer.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                }
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(noticeConstructor);
                } else {
                    composer.useNode();
                }
                Composer noticeComposer = Updater.constructor_impl(composer);
                Updater.set_impl_2(noticeComposer, noticePolicy, NodeSetters.setMeasurePolicy);
                Updater.set_impl_2(noticeComposer, currentCompositionLocalMap5, NodeSetters.setLocals);
                Function2 noticeKeySetter = NodeSetters.setCompositeKeyHash;
                if (noticeComposer.getInserting() || !Intrinsics.areEqual(noticeComposer.rememberedValue(), currentCompositeKeyHash5)) {
                    Oscillator.applyKeyHash(currentCompositeKeyHash5, noticeComposer, currentCompositeKeyHash5, noticeKeySetter);
                }
                Updater.set_impl_2(noticeComposer, noticeMaterialized, NodeSetters.setModifier);
                // The lock icon is built once and cached.
                ImageVector lockIcon = CachedIcons.lock;
                // The lock vector lives in a static field and is built only while that field is
                // null. Every later pass, and every later screen, reuses the same instance.
                if (lockIcon == null) {
                    // The vector is named Filled.Lock and has a 24 by 24 viewport and size.
                    ImageVectorBuilder builder = new ImageVectorBuilder("Filled.Lock", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                    int fillType = L0.I_2.a;
                    SolidColorBrush fill = new SolidColorBrush(Color2.black);
                    // The path runs as three closed subpaths: the body with its shackle, the round
                    // keyhole and the inner cut-out of the shackle.
                    PathBuilder path = new PathBuilder();
                    path.moveTo(18.0F, 8.0F);
                    path.horizontalLineToRelative(-1.0F);
                    path.lineTo(17.0F, 6.0F);
                    path.curveToRelative(0.0F, -2.76F, -2.24F, -5.0F, -5.0F, -5.0F);
                    path.reflectiveCurveTo(7.0F, 3.24F, 7.0F, 6.0F);
                    path.verticalLineToRelative(2.0F);
                    path.lineTo(6.0F, 8.0F);
                    path.curveToRelative(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
                    path.verticalLineToRelative(10.0F);
                    path.curveToRelative(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
                    path.horizontalLineToRelative(12.0F);
                    path.curveToRelative(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                    path.lineTo(20.0F, 10.0F);
                    path.curveToRelative(0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F);
                    path.close();
                    path.moveTo(12.0F, 17.0F);
                    path.curveToRelative(-1.1F, 0.0F, -2.0F, -0.9F, -2.0F, -2.0F);
                    path.reflectiveCurveToRelative(0.9F, -2.0F, 2.0F, -2.0F);
                    path.reflectiveCurveToRelative(2.0F, 0.9F, 2.0F, 2.0F);
                    path.reflectiveCurveToRelative(-0.9F, 2.0F, -2.0F, 2.0F);
                    path.close();
                    path.moveTo(15.1F, 8.0F);
                    path.lineTo(8.9F, 8.0F);
                    path.lineTo(8.9F, 6.0F);
                    path.curveToRelative(0.0F, -1.71F, 1.39F, -3.1F, 3.1F, -3.1F);
                    path.curveToRelative(1.71F, 0.0F, 3.1F, 1.39F, 3.1F, 3.1F);
                    path.verticalLineToRelative(2.0F);
                    path.close();
                    // The built path nodes are added with a solid black fill and an opacity of 1.
                    ImageVectorBuilder.addPath(builder, path.getNodes(), "", fill, 1.0F, null, 1.0F, 1.0F, 2, 1.0F, 14336);
                    lockIcon = builder.build();
                    CachedIcons.lock = lockIcon;
                }
                QuestStyles noticeStyles = QuestStyles.INSTANCE;
                long muted = QuestStyles.surfaceMutedColor;
                // The lock is decorative, so its content description is null. It is drawn at size
                // 15 in the muted surface color.
                ButtonHelper.icon(lockIcon, null, androidx.compose.foundation.layout.c_2.o(modifierCompanion, 15), muted, composer, 3504, 0);
                // The chip gap of 8 is reused as the horizontal space between the lock and the
                // notice text.
                ContentBox.spacer(androidx.compose.foundation.layout.c_2.s(modifierCompanion, chipGap), composer, 6);
                TextComposable.text("The phone is held the whole time. Calls and alarms still ring.", null, 0L, 0L, null, null, null,
                        0L, null, null, 0L, 0, false, 0, 0, null, QuestStyles.getLabelStyle(noticeStyles, TextUnitKt.getSp(13.5), muted, null, 0L, 0L, 28),
                        composer, 6, 0, 65534);
                // Closes the notice row, so the error line and the button below belong to the card
                // again.
                composer.endNode();
                MutableState<String> errorState = error;
                String errorText = errorState.getValue();
                // The error line sits in its own replace group, so it can appear or disappear
                // without disturbing the groups after it.
                composer.startReplaceGroup(-87668269);
                if (errorText != null) {
                    ContentBox.spacer(androidx.compose.foundation.layout.c_2.h(modifierCompanion, cardGap), composer, 6);
                    TextComposable.text(errorText, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            QuestStyles.getLabelStyle(noticeStyles, TextUnitKt.getSp(13.5), QuestStyles.dangerColor, null, 0L, 0L, 28), composer, 0, 0, 65534);
                }
                // The replace group opened for the error line has no explicit end in this method;
                // this call follows it, with the gap of 16 as an argument.
                WaveMath.closeGroupAndSpace(composer, modifierCompanion, gap, composer, 6);
                if (!guardOn) {
                    composer.startReplaceGroup(-87663253);
                    Modifier buttonModifier = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifierCompanion, 1.0F);
                    composer.startReplaceGroup(-87661300);
                    // The guard action is rebuilt only when the context instance changes;
                    // otherwise the remembered one is reused.
                    boolean contextChanged = composer.changedInstance(context);
                    Object openGuard = composer.rememberedValue();
                    if (contextChanged || openGuard == Composer.Companion.getEmpty()) {
                        openGuard = new ApiClient(context, 9);
                        composer.updateRememberedValue(openGuard);
                    }
                    Function0 onOpenGuard = (Function0) openGuard;
                    composer.endReplaceGroup();
                    // The pill keeps its default colors and shape, and pressing it runs the
                    // remembered guard action instead of starting a block.
                    RoomKit.BigPill("Turn on Sage's guard first", buttonModifier, 0L, 0L, null, 0.0F, onOpenGuard, composer, 54, 60);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(-87657081);
                    // The label reads "Starting…" while the starting flag is true. The same flag
                    // drives the offer label in the finished branch.
                    String buttonLabel = startingState.getValue().booleanValue() ? "Starting\u2026" : "Start the block";
                    Modifier buttonModifier = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifierCompanion, 1.0F);
                    composer.startReplaceGroup(-87654632);
                    // The non-short-circuit OR makes every changedInstance call run on each pass,
                    // because each call updates its own remembered slot. Only scope, context and
                    // quest are keys, since the state objects are passed in unchanged between
                    // passes.
                    boolean inputsChanged = composer.changedInstance(scope) | composer.changedInstance(context)
                            | composer.changedInstance(quest);
                    Object startBlock = composer.rememberedValue();
                    if (inputsChanged || startBlock == Composer.Companion.getEmpty()) {
                        // The start action receives the scope, the starting, draft, error, minutes
                        // and summary states, the context and the quest.
                        startBlock = new EvolutionActions(scope, startingState, rememberedDraft, errorState, context, quest, minutesState, summaryState, 5);
                        composer.updateRememberedValue(startBlock);
                    }
                    Function0 onStart = (Function0) startBlock;
                    composer.endReplaceGroup();
                    RoomKit.BigPill(buttonLabel, buttonModifier, 0L, 0L, null, 0.0F, onStart, composer, 48, 60);
                    composer.endReplaceGroup();
                }
                // Ends the setup group opened at the start of this branch.
                composer.endReplaceGroup();
            } else {
                LongState nowMillisState = nowMillis;
                // The clock is read once here, for the running-or-finished choice. The running
                // branch reads it again for its arithmetic.
                long now = nowMillisState.getLongValue();
                long endMillis = session.endMillis;
                int sessionMinutes = session.minutes;
                if (now < endMillis) {
                    // Block still running: show the task and the countdown.
                    composer.startReplaceGroup(1578852171);
                    androidx.compose.ui.text.TextStyle nameStyle = QuestStyles.getLabelStyle(questStyles, TextUnitKt.getSp(22), 0L, FontWeight.heading, 0L, 0L, 26);
                    String name = session.name;
                    Object[] formatArgs = new Object[2];
                    TextComposable.text(name, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, nameStyle, composer,
                            0, 0, 65534);
                    ContentBox.spacer(androidx.compose.foundation.layout.c_2.h(modifierCompanion, 14), composer, 6);
                    // This is the elapsed fraction of the block. With 25 minutes and 600000 ms
                    // left, it is 1 - 600000 / 1500000 = 0.6. A session of 0 minutes divides by
                    // zero to infinity, and the clamp turns that into 0.
                    float progress = UiUtilsKt.clamp(1.0F - (endMillis - nowMillisState.getLongValue()) / (sessionMinutes * 60000.0F), 0.0F, 1.0F);
                    // Whole seconds left, truncated toward zero: 125999 ms gives 125. The lower
                    // bound keeps the value from going negative.
                    long secondsLeft = UiUtilsKt.atLeast((endMillis - nowMillisState.getLongValue()) / 1000, 0L);
                    Locale locale = Locale.US;
                    long secondsPerMinute = 60;
                    // Minutes and seconds are split with integer division and remainder, so 125
                    // seconds gives 2 and 5.
                    formatArgs[0] = secondsLeft / secondsPerMinute;
                    formatArgs[1] = secondsLeft % secondsPerMinute;
                    // The progress and the formatted time are passed on here; the %02d pad turns 2
                    // and 5 into "2:05".
                    androidx.glance.appwidget.protobuf.a0_2.I(progress, 0, composer,
                            String.format(locale, "%d:%02d", Arrays.copyOf(formatArgs, 2)));
                    composer.endReplaceGroup();
                } else {
                    // Block finished: ask what got done and offer it.
                    composer.startReplaceGroup(1579238369);
                    TextComposable.text("Block served", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            QuestStyles.getLabelStyle(questStyles, TextUnitKt.getSp(25), 0L, FontWeight.heading, TextUnitKt.getSp(-0.4), 0L, 18), composer, 6, 0, 65534);
                    ContentBox.spacer(androidx.compose.foundation.layout.c_2.h(modifierCompanion, 4), composer, 6);
                    // The minutes are followed by ":00 on ", so a 25-minute block starts the line
                    // with "25:00 on ", then the session name and the closing question.
                    TextComposable.text(Strings.appendAll(new StringBuilder().append(sessionMinutes).append(":00 on "), session.name,
                            ", the phone held. What got done?"), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                            false, 0, 0, null, QuestStyles.getLabelStyle(questStyles, TextUnitKt.getSp(15), QuestStyles.surfaceMutedColor, null, 0L, TextUnitKt.getSp(21), 12),
                            composer, 0, 0, 65534);
                    // The answer box spans the width like the draft box, and its node is opened
                    // with the same sequence.
                    Modifier answerModifier = RoomKit.inputSurface(androidx.compose.foundation.layout.c_2.j(110, 0.0F, 2,
                            Lerp.spaceThen(modifierCompanion, 12, composer, 6, modifierCompanion)));
                    float inset = 14;
                    Modifier paddedAnswer = androidx.compose.foundation.layout.a_2.l(answerModifier, inset);
                    MeasurePolicy answerPolicy = Divider.boxMeasurePolicy(topStart, false);
                    int currentCompositeKeyHash3 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                    CompositionLocalMap currentCompositionLocalMap3 = composer.getCurrentCompositionLocalMap();
                    Modifier answerMaterialized = ComposedModifierKt.materializeModifier(composer, paddedAnswer);
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    Composer answerComposer = Updater.constructor_impl(composer);
                    // This call is given the answer box's policy and locals, and it returns the
                    // setter used for the key hash.
                    Function2 answerKeySetter = Lerp.setPolicyAndLocals(answerComposer, answerPolicy, answerComposer, currentCompositionLocalMap3);
                    if (answerComposer.getInserting() || !Intrinsics.areEqual(answerComposer.rememberedValue(), currentCompositeKeyHash3)) {
                        Oscillator.applyKeyHash(currentCompositeKeyHash3, answerComposer, currentCompositeKeyHash3, answerKeySetter);
                    }
                    // This call is given the answer box's modifier and a group key; the
                    // endReplaceGroup after the placeholder closes that group.
                    Lerp.setModifierAndStartGroup(answerComposer, answerMaterialized, composer, -182541939);
                    MutableState<String> answerState = answer;
                    // The hint is drawn only while the answer is empty.
                    if (answerState.getValue().length() == 0) {
                        TextComposable.text("Specific: pages, lines, the decision, what's left.", null, 0L, 0L, null, null, null, 0L,
                                null, null, 0L, 0, false, 0, 0, null,
                                QuestStyles.getLabelStyle(questStyles, TextUnitKt.getSp(16), QuestStyles.hint(), null, 0L, 0L, 28), composer, 6, 0, 65534);
                    }
                    composer.endReplaceGroup();
                    String answerText = answerState.getValue();
                    androidx.compose.ui.text.TextStyle answerStyle = QuestStyles.getLabelStyle(questStyles, TextUnitKt.getSp(16), 0L, null, 0L, TextUnitKt.getSp(23), 14);
                    // The answer cursor takes its color from ColorFactory, while the draft cursor
                    // uses the accent color.
                    SolidColorBrush answerCursor = new SolidColorBrush(ColorFactory.cursorColor());
                    Modifier answerWidth = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifierCompanion, 1.0f);
                    composer.startReplaceGroup(-182537335);
                    // Like the draft setter, the answer setter is remembered with no key and built
                    // only on the first composition. answerSetterState holds the same answer state
                    // on both paths.
                    Object rememberedAnswer = composer.rememberedValue();
                    Composer.Companion companion = Composer.Companion;
                    MutableState<String> answerSetterState;
                    if (rememberedAnswer == companion.getEmpty()) {
                        rememberedAnswer = new StateSetter(answerSetterState = answerState, 14);
                        composer.updateRememberedValue(rememberedAnswer);
                    } else {
                        answerSetterState = answerState;
                    }
                    Function1 onAnswerChange = (Function1) rememberedAnswer;
                    composer.endReplaceGroup();
                    j_2.a(answerText, onAnswerChange, answerWidth, false, false, answerStyle, null, null, false, 0, 0, null, null, null, answerCursor, null,
                            composer, 432, 24576, 49112);
                    // Closes the answer box, so the outcome line and button are placed in the
                    // card.
                    composer.endNode();
                    MutableState<QuestOutcome> resultState = result;
                    QuestOutcome questOutcomeValue = resultState.getValue();
                    composer.startReplaceGroup(-87582140);
                    // The outcome line appears only once a result exists, in its own replace
                    // group.
                    if (questOutcomeValue != null) {
                        ContentBox.spacer(androidx.compose.foundation.layout.c_2.h(modifierCompanion, cardGap), composer, 6);
                        String outcomeText;
                        if (questOutcomeValue.getOk()) {
                            // An ok outcome reads, for example, "Counted · +40 XP" when xp is 40.
                            outcomeText = Lerp.appendAndBuild(new StringBuilder("Counted \u00b7 +"), questOutcomeValue.xp, " XP");
                        } else {
                            outcomeText = questOutcomeValue.reason;
                            // A failed outcome with no reason shows an empty line rather than
                            // passing null to the text call.
                            if (outcomeText == null) {
                                outcomeText = "";
                            }
                        }
                        // The text is drawn in the success color for an ok outcome and in the
                        // danger color otherwise.
                        TextComposable.text(outcomeText, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                                QuestStyles.getLabelStyle(questStyles, TextUnitKt.getSp(14.5), questOutcomeValue.getOk() ? QuestStyles.getSuccessColor() : QuestStyles.getDangerColor(), UiUtilsKt.outcomeWeight(), 0L,
                                TextUnitKt.getSp(20), 8), composer, 0, 0, 65534);
                    }
                    // The outcome's replace group has no explicit end in this method; this call
                    // follows it, with the inset as an argument.
                    WaveMath.closeGroupAndSpace(composer, modifierCompanion, inset, composer, 6);
                    QuestOutcome latestOutcome = resultState.getValue();
                    // Only an ok outcome swaps the offer button for Done. A failed or absent
                    // outcome keeps the offer button, so the answer can be offered again.
                    if (latestOutcome != null && latestOutcome.getOk()) {
                        composer.startReplaceGroup(-87573450);
                        // Done runs the same onAction the close button uses.
                        RoomKit.BigPill("Done", androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifierCompanion, 1.0f), 0L, 0L, null, 0.0F, onAction,
                                composer, 54, 60);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(-87570720);
                        String offerLabel = startingState.getValue().booleanValue() ? "Sage is reading it\u2026"
                                : "Offer it";
                        Modifier offerModifier = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifierCompanion, 1.0f);
                        composer.startReplaceGroup(-87568178);
                        // scope, context and quest are compared by instance, while the session is
                        // compared with changed, by equality. A new session value therefore
                        // rebuilds the offer action.
                        boolean inputsChanged = composer.changedInstance(scope) | composer.changedInstance(context)
                                | composer.changedInstance(quest) | composer.changed(session);
                        Object offer = composer.rememberedValue();
                        if (inputsChanged || offer == companion.getEmpty()) {
                            // The offer action receives the scope, the starting, answer and result
                            // states, the context, the quest and the session read at the top of
                            // this pass.
                            offer = new ScreenActionLambda(scope, startingState, answerSetterState, context, quest, session, resultState);
                            composer.updateRememberedValue(offer);
                        }
                        Function0 onOffer = (Function0) offer;
                        composer.endReplaceGroup();
                        RoomKit.BigPill(offerLabel, offerModifier, 0L, 0L, null, 0.0F, onOffer, composer, 48, 60);
                        composer.endReplaceGroup();
                    }
                    // Ends the finished-block group opened at the start of this branch.
                    composer.endReplaceGroup();
                }
            }
            // This call comes after all three branches, and its result decides whether the trace
            // opened at the start is ended.
            if (NodeHelpers.endNodesTraced(composer)) {
                ComposerKt.traceEventEnd();
            }
        }
        // A composable lambda returns Unit; the screen's effect lies entirely in what was recorded
        // in the composer.
        return Unit.INSTANCE;
    }
}
