/*
 * Supplies the per-item content lambdas for several Compose lazy lists and one lazy grid, with one
 * class serving six row kinds chosen by an integer variant. The caller builds an instance with an
 * item list and two captured values. Compose then calls invoke with the item scope, the item
 * index, the composer and the changed-flags word. The variant decides how the two captured values
 * are cast. Each branch reads the item at the index, remembers the click callbacks it builds, and
 * either calls a screen composable or builds a row, column and box layout inline. The start and
 * end calls for groups and nodes must stay balanced in every branch.
 */
package app.ui.screens3;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import compat.compose.Updater;

import app.chart.ColorPalette;
import app.chart.TypographyStyles;
import kotlin.jvm.internal.FunctionReferenceImpl;
import app.dashboard.BlackBoxEntry;
import app.dashboard.CatalogViewModel;
import app.dashboard.ExpenseViewModel;
import app.dashboard.ScheduleEvent;
import app.dashboard.SageTask;
import app.meetings.Meeting;
import app.meetings.MeetingLine;
import app.meetings.MeetingSpeaker;
import app.meetings.MeetingsScreenKt;
import app.meetings.MeetingsScreenCalls;
import app.theme.TextStyles;
import app.theme.ThemeColors;
import app.text.Oscillator;
import app.text2.Strings;
import app.ui.components2.ThinkingOrbsKt;
import global.tar.greatsage.ui.screens.ScheduleScreenKt;
import app.ui.kit.PieceUtils;
import app.ui.screens.TaskScreenKt;
import app.ui.screens2.ScreenComposables;
import compose.canvas.ColorFactory;
import app.util.Pair2;
import kotlin.jvm.functions.Function4;
import shapes.DpConverter;
import global.tar.greatsage.data.ThreadSummary;
import androidx.compose.foundation.lazy.grid.LazyGridItemScope;
import layout.ColumnLayout;
import app.layout.ContentBox;
import app.layout.Divider;
import androidx.compose.foundation.layout.Arrangement.Horizontal;
import app.layout.RowLayout;
import androidx.compose.ui.layout.MeasurePolicy;
import app.ui5.TextComposable;
import androidx.compose.ui.layout.MeasurePolicy;
import app.node.ComposeNodes;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.node.NodeSetters;
import app.overlay.OverlayUtilsKt;
import app.typography.TextStyle2;
import app.flow.Alignments;
import androidx.compose.ui.Alignment.Vertical;

import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.ComposedModifierKt;
import kotlin.text.StringsKt;
import androidx.compose.ui.unit.TextUnitKt;

/**
 * A single Function4 body whose behaviour is picked by the variant field, so one class can back
 * many item lambdas. The three captured fields are typed as List or Object, and each branch casts
 * them to what it needs: 0 for catalog entries, 1 for thread rows, 2 for ledger days, 3 for
 * schedule grid cards, 4 for task rows, and any other value for meeting transcript lines.
 */
public final class ListItemContent extends kotlin.jvm.internal.Lambda implements Function4 {
    /**
     * Selects the switch branch in invoke; values above 4 fall through to the meeting-line
     * default.
     */
    public final int variant;
    /**
     * The items being rendered, read with get(index) in every branch. Branch 3 casts it to
     * ArrayList, so for that variant the caller must pass an ArrayList.
     */
    public final List $filteredNotes;
    /**
     * Its meaning depends on the variant: a MutableState in branches 0 and 2, a Function1 click
     * callback in branches 1 and 4, an ArrayList whose size feeds the card position in branch 3,
     * and the full line list used to find the previous speaker in the default branch.
     */
    public final Object $selectedId;
    /**
     * Its meaning depends on the variant: a CatalogViewModel in branch 0, the selected thread id
     * as a String in branch 1, an ExpenseViewModel in branch 2, an ArrayList in branch 3, a
     * ZonedDateTime in branch 4, and a Meeting in the default branch.
     */
    public final Object $viewModel;

    /**
     * The second constructor argument goes to $viewModel and the third to $selectedId, so callers
     * must pass them in that order for the casts in invoke to hold.
     */
    public ListItemContent(List list, Object obj, Object obj2, int i) {
        // Arity 4 matches invoke: scope, index, composer, changed flags.
        super(4);
        this.variant = i;
        this.$filteredNotes = list;
        this.$viewModel = obj;
        this.$selectedId = obj2;
    }

    @Override // Function4
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // Every branch starts the same way. It unpacks the arguments, fills in changed bits the
        // caller left unset, then either skips or renders and returns Unit.
        switch (this.variant) {
            case 0:
                LazyItemScope lazyItemScope = (LazyItemScope) obj;
                int index = ((Number) obj2).intValue();
                Composer composer = (Composer) obj3;
                int changedFlags = ((Number) obj4).intValue();
                // If the caller left the two bits for the scope argument unset, they are filled in
                // from composer.changed. 4 means the scope differs from the last composition and 2
                // means it is the same. The next check does the same for the index, using 32 and
                // 16.
                if ((changedFlags & 6) == 0) {
                    changedFlags |= composer.changed(lazyItemScope) ? 4 : 2;
                }
                if ((changedFlags & 48) == 0) {
                    changedFlags |= composer.changed(index) ? 32 : 16;
                }
                // The masked value 146 means both arguments were reported unchanged and no
                // recomposition was forced. Only then, and only if the composer allows skipping,
                // is the body skipped. Otherwise the row is emitted again.
                if ((changedFlags & 147) != 146 || !composer.getSkipping()) {
                    // Trace start and end are each guarded by the same isTraceInProgress check, so
                    // a trace section opens only when tracing is active and is closed at the end
                    // of the branch.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-632812321, changedFlags, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:152)");
                    }
                    // The index comes from the lazy list and is expected to be within the list's
                    // bounds. An index past the end would throw from get.
                    BlackBoxEntry blackBoxEntry = (BlackBoxEntry) this.$filteredNotes.get(index);
                    // Opens the outer group for this item's content; the endReplaceGroup after
                    // entryRow closes it.
                    composer.startReplaceGroup(-187778437);
                    composer.startReplaceGroup(1102323395);
                    // The click action is rebuilt only when the entry instance changes or the slot
                    // is still empty. A stable lambda then reaches entryRow across recompositions
                    // of the same entry.
                    boolean zChangedInstance = composer.changedInstance(blackBoxEntry);
                    Object objRememberedValue = composer.rememberedValue();
                    if (zChangedInstance || objRememberedValue == Composer.Companion.getEmpty()) {
                        // Captures the entry together with the MutableState held in $selectedId,
                        // so the action can work on that shared state for this entry.
                        objRememberedValue = new QuoteSummary(0, blackBoxEntry, (MutableState) this.$selectedId);
                        composer.updateRememberedValue(objRememberedValue);
                    }
                    kotlin.jvm.functions.Function0 entryAction = (kotlin.jvm.functions.Function0) objRememberedValue;
                    composer.endReplaceGroup();
                    composer.startReplaceGroup(1102325240);
                    CatalogViewModel catalogViewModel = (CatalogViewModel) this.$viewModel;
                    boolean zChangedInstance2 = composer.changedInstance(catalogViewModel);
                    Object objRememberedValue2 = composer.rememberedValue();
                    // Keyed on the view model instance, so swapping view models gives a fresh
                    // callback while plain recompositions reuse the remembered one.
                    if (zChangedInstance2 || objRememberedValue2 == Composer.Companion.getEmpty()) {
                        objRememberedValue2 = new UnaryCallbackLambda(catalogViewModel, 0);
                        composer.updateRememberedValue(objRememberedValue2);
                    }
                    kotlin.jvm.functions.Function1 entryCallback = (kotlin.jvm.functions.Function1) objRememberedValue2;
                    composer.endReplaceGroup();
                    // All layout for catalog rows is delegated. This branch only supplies the
                    // entry and its two remembered callbacks.
                    ScreenComposables.entryRow(blackBoxEntry, entryAction, entryCallback, composer, 0);
                    composer.endReplaceGroup();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // Skipping jumps past the whole item group, so nothing inside the branch runs.
                    composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            case 1:
                LazyItemScope lazyItemScope2 = (LazyItemScope) obj;
                int index2 = ((Number) obj2).intValue();
                Composer composer2 = (Composer) obj3;
                int changedFlags2 = ((Number) obj4).intValue();
                if ((changedFlags2 & 6) == 0) {
                    changedFlags2 |= composer2.changed(lazyItemScope2) ? 4 : 2;
                }
                if ((changedFlags2 & 48) == 0) {
                    changedFlags2 |= composer2.changed(index2) ? 32 : 16;
                }
                if ((changedFlags2 & 147) != 146 || !composer2.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-632812321, changedFlags2, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:152)");
                    }
                    ThreadSummary threadSummary = (ThreadSummary) this.$filteredNotes.get(index2);
                    composer2.startReplaceGroup(-1307341223);
                    // A row counts as selected when its id equals the String captured in
                    // $viewModel. areEqual tolerates a null on either side.
                    boolean isSelected = kotlin.jvm.internal.Intrinsics.areEqual(threadSummary.getId(), (String) this.$viewModel);
                    androidx.compose.ui.Modifier.Companion modifierCompanion = Modifier.Companion;
                    androidx.compose.ui.Modifier fillWidth = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifierCompanion, 1.0f);
                    // The same 12 value is used for the clip size and both padding arguments
                    // below. Changing it alters the corner shape and the inner spacing together.
                    float padding = 12;
                    androidx.compose.ui.Modifier clipped = PieceUtils.clipTo(fillWidth, DpConverter.toDp(padding));
                    androidx.compose.ui.Modifier selectionBackground;
                    // Selected rows add a modifier built from the active scheme's surface colour
                    // and the rectangle shape. Unselected rows add the bare Modifier, which
                    // changes nothing when chained with then.
                    if (isSelected) {
                        ThemeColors.INSTANCE.getClass();
                        selectionBackground = androidx.compose.foundation.a_2.b(modifierCompanion, ThemeColors.activeScheme.surface, ColorFactory.rectangle);
                    } else {
                        selectionBackground = modifierCompanion;
                    }
                    // The clip comes first in the chain and the selection modifier is applied
                    // after it.
                    androidx.compose.ui.Modifier itemModifier = clipped.then(selectionBackground);
                    composer2.startReplaceGroup(-457806969);
                    // The click action is rebuilt when either the callback or the thread object
                    // changes, so a row never keeps a callback bound to an earlier thread.
                    boolean zChanged = composer2.changed((kotlin.jvm.functions.Function1) this.$selectedId) | composer2.changed(threadSummary);
                    Object objRememberedValue3 = composer2.rememberedValue();
                    if (zChanged || objRememberedValue3 == Composer.Companion.getEmpty()) {
                        // Variant 2 of QuoteSummary takes the callback first and the thread
                        // second, the reverse of the order used in branch 0.
                        objRememberedValue3 = new QuoteSummary(2, (kotlin.jvm.functions.Function1) this.$selectedId, threadSummary);
                        composer2.updateRememberedValue(objRememberedValue3);
                    }
                    kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0) objRememberedValue3;
                    composer2.endReplaceGroup();
                    // The remembered onClick is passed into the modifier chain here. The padding
                    // step comes after it, so the padded area is built on the modifier that
                    // already carries the click handler.
                    androidx.compose.ui.Modifier paddedModifier = androidx.compose.foundation.layout.a_2.m(androidx.compose.foundation.a_2.g(itemModifier, false, null, onClick, 7), padding, padding);
                    Vertical centerVertically = Alignments.centerVertically;
                    // The outer row uses start arrangement with vertical centring, so the title
                    // column and the count line up on their centres.
                    MeasurePolicy rowMeasurePolicy = RowLayout.rowPolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart(), centerVertically, composer2, 48);
                    // The composite key hash and local map are captured before the node is opened.
                    // They are then written into the node so that saved state and composition
                    // locals resolve for this position.
                    int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer2, 0);
                    CompositionLocalMap currentCompositionLocalMap = composer2.getCurrentCompositionLocalMap();
                    androidx.compose.ui.Modifier rowModifier = ComposedModifierKt.materializeModifier(composer2, paddedModifier);
                    ComposeNodes.Companion.getClass();
                    Function0 nodeFactory = NodeSetters.factory;
                    // A composer without an applier cannot create layout nodes, so invalidApplier
                    // is called before any node work.
                    if (composer2.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    // A new node is created only during insertion. On recomposition the existing
                    // node is reused, and the setters below update it in place.
                    composer2.startReusableNode();
                    if (composer2.getInserting()) {
                        composer2.createNode(nodeFactory);
                    } else {
                        composer2.useNode();
                    }
                    // Measure policy, locals, key hash and modifier are written onto the current
                    // node through the updater composer obtained here.
                    Composer composerConstructor_impl = Updater.constructor_impl(composer2);
                    Function2 setMeasurePolicy = NodeSetters.setMeasurePolicy;
                    Updater.set_impl_2(composerConstructor_impl, rowMeasurePolicy, setMeasurePolicy);
                    Function2 setLocals = NodeSetters.setLocals;
                    Updater.set_impl_2(composerConstructor_impl, currentCompositionLocalMap, setLocals);
                    Function2 setCompositeKeyHash = NodeSetters.setCompositeKeyHash;
                    // The hash is written only on first insertion or when the stored hash differs,
                    // which avoids resetting the node on every recomposition.
                    if (composerConstructor_impl.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composerConstructor_impl.rememberedValue(), Integer.valueOf(currentCompositeKeyHash))) {
                        Oscillator.applyCompositeKeyHash(currentCompositeKeyHash, composerConstructor_impl, currentCompositeKeyHash, setCompositeKeyHash);
                    }
                    Function2 setModifier = NodeSetters.setModifier;
                    Updater.set_impl_2(composerConstructor_impl, rowModifier, setModifier);
                    // The title column receives this modifier, built with 1.0f and true, so it
                    // takes the remaining width in the row and the message count sits at the far
                    // end.
                    androidx.compose.ui.Modifier weightedModifier = e0.s0.a.a(modifierCompanion, 1.0f, true);
                    // The inner column stacks title and preview from the top, aligned to the
                    // start.
                    androidx.compose.ui.layout.MeasurePolicy columnMeasurePolicy = ColumnLayout.columnPolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop(), Alignments.start, composer2, 0);
                    int currentCompositeKeyHash2 = ComposablesKt.getCurrentCompositeKeyHash(composer2, 0);
                    CompositionLocalMap currentCompositionLocalMap2 = composer2.getCurrentCompositionLocalMap();
                    androidx.compose.ui.Modifier columnModifier = ComposedModifierKt.materializeModifier(composer2, weightedModifier);
                    if (composer2.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    composer2.startReusableNode();
                    if (composer2.getInserting()) {
                        composer2.createNode(nodeFactory);
                    } else {
                        composer2.useNode();
                    }
                    // This helper sets the column's measure policy and locals and returns the
                    // composer used for the hash check and modifier set that follow.
                    Composer columnComposer = Strings.updateColumnNode(composer2, columnMeasurePolicy, setMeasurePolicy, currentCompositionLocalMap2, setLocals);
                    if (columnComposer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(columnComposer.rememberedValue(), Integer.valueOf(currentCompositeKeyHash2))) {
                        Oscillator.applyCompositeKeyHash(currentCompositeKeyHash2, columnComposer, currentCompositeKeyHash2, setCompositeKeyHash);
                    }
                    Updater.set_impl_2(columnComposer, columnModifier, setModifier);
                    String title = threadSummary.getTitle();
                    long titleSize = TextUnitKt.getSp(14);
                    androidx.compose.ui.text.font.FontWeight titleWeight = androidx.compose.ui.text.font.FontWeight.Companion.getSemiBold();
                    ThemeColors.INSTANCE.getClass();
                    // The title is drawn at 14 sp, semibold, in the scheme's primary colour.
                    TextComposable.text(title, null, ThemeColors.activeScheme.primary, titleSize, null, titleWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 199680, 0, 131026);
                    composer2.startReplaceGroup(2044927170);
                    // The preview line is emitted only when its text is not blank, so a thread
                    // with an empty or whitespace-only preview shows just its title. The
                    // surrounding replace group keeps slot positions stable when the preview
                    // appears or disappears.
                    if (!StringsKt.isBlank(threadSummary.getPreview())) {
                        String preview = threadSummary.getPreview();
                        long previewSize = TextUnitKt.getSp(12);
                        TextComposable.text(preview, null, ThemeColors.activeScheme.textSecondary, previewSize, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, null, composer2, 3072, 3120, 120818);
                    }
                    composer2.endReplaceGroup();
                    // Closes the column node. The next endNode, after the count text, closes the
                    // outer row, so the spacer and count are children of the row and not of the
                    // column.
                    composer2.endNode();
                    // Puts a fixed gap of 10 between the title column and the message count.
                    ContentBox.spacer(androidx.compose.foundation.layout.c_2.s(modifierCompanion, 10), composer2, 6);
                    // The count is shown as a plain decimal string in the tabular body style.
                    String string = String.valueOf(threadSummary.getMessageCount());
                    TextStyles.INSTANCE.getClass();
                    androidx.compose.ui.text.TextStyle countStyle = TextStyles.tabularBodyStyle;
                    TextComposable.text(string, null, ThemeColors.activeScheme.textSecondary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, countStyle, composer2, 0, 0, 65530);
                    composer2.endNode();
                    composer2.endReplaceGroup();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            case 2:
                LazyItemScope lazyItemScope3 = (LazyItemScope) obj;
                int index3 = ((Number) obj2).intValue();
                Composer composer3 = (Composer) obj3;
                int changedFlags3 = ((Number) obj4).intValue();
                if ((changedFlags3 & 6) == 0) {
                    changedFlags3 |= composer3.changed(lazyItemScope3) ? 4 : 2;
                }
                if ((changedFlags3 & 48) == 0) {
                    changedFlags3 |= composer3.changed(index3) ? 32 : 16;
                }
                // Here the skip check is written as the true branch. The logic matches the earlier
                // branches: skip only when both arguments are unchanged and skipping is allowed.
                if ((changedFlags3 & 147) == 146 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-632812321, changedFlags3, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:152)");
                    }
                    // Each item pairs a String label with a List of entries for that group; both
                    // go straight to LedgerDay.
                    Pair2 pair2 = (Pair2) this.$filteredNotes.get(index3);
                    composer3.startReplaceGroup(1041716668);
                    String str = (String) pair2.first;
                    List list = (List) pair2.second;
                    composer3.startReplaceGroup(-382035435);
                    // The category colour and icon functions are singletons remembered without
                    // keys, so they are stored once and reused for the life of this slot.
                    Object objRememberedValue4 = composer3.rememberedValue();
                    Composer.Companion companion = Composer.Companion;
                    if (objRememberedValue4 == companion.getEmpty()) {
                        objRememberedValue4 = CategoryColorRef.INSTANCE;
                        composer3.updateRememberedValue(objRememberedValue4);
                    }
                    FunctionReferenceImpl functionReferenceBase = (FunctionReferenceImpl) objRememberedValue4;
                    composer3.endReplaceGroup();
                    kotlin.jvm.functions.Function1 categoryColor = (kotlin.jvm.functions.Function1) functionReferenceBase;
                    composer3.startReplaceGroup(-382034604);
                    Object objRememberedValue5 = composer3.rememberedValue();
                    if (objRememberedValue5 == companion.getEmpty()) {
                        objRememberedValue5 = CategoryIconFunction2.INSTANCE;
                        composer3.updateRememberedValue(objRememberedValue5);
                    }
                    FunctionReferenceImpl functionReferenceBase2 = (FunctionReferenceImpl) objRememberedValue5;
                    composer3.endReplaceGroup();
                    kotlin.jvm.functions.Function1 categoryIcon = (kotlin.jvm.functions.Function1) functionReferenceBase2;
                    composer3.startReplaceGroup(-382033028);
                    Object objRememberedValue6 = composer3.rememberedValue();
                    if (objRememberedValue6 == companion.getEmpty()) {
                        // This callback is remembered with no key, so it keeps the MutableState it
                        // captured on first composition even if a different state object is later
                        // passed in $selectedId.
                        objRememberedValue6 = new UnaryCallbackLambda((MutableState) this.$selectedId, 1);
                        composer3.updateRememberedValue(objRememberedValue6);
                    }
                    kotlin.jvm.functions.Function1 stateCallback = (kotlin.jvm.functions.Function1) objRememberedValue6;
                    composer3.endReplaceGroup();
                    composer3.startReplaceGroup(-382031157);
                    ExpenseViewModel expenseViewModel = (ExpenseViewModel) this.$viewModel;
                    boolean zChangedInstance3 = composer3.changedInstance(expenseViewModel);
                    Object objRememberedValue7 = composer3.rememberedValue();
                    // Unlike the state callback above, this one is keyed on the ExpenseViewModel
                    // instance and is rebuilt whenever a different view model is supplied.
                    if (zChangedInstance3 || objRememberedValue7 == companion.getEmpty()) {
                        objRememberedValue7 = new UnaryCallbackLambda(expenseViewModel, 2);
                        composer3.updateRememberedValue(objRememberedValue7);
                    }
                    kotlin.jvm.functions.Function1 viewModelCallback = (kotlin.jvm.functions.Function1) objRememberedValue7;
                    composer3.endReplaceGroup();
                    // Hands the day's label, entries, two lookup functions and two callbacks to
                    // LedgerDay, which does all the drawing.
                    ExpensePartsKt.LedgerDay(str, list, categoryColor, categoryIcon, stateCallback, viewModelCallback, composer3, 28032);
                    composer3.endReplaceGroup();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return kotlin.Unit.INSTANCE;
            case 3:
                // This branch serves a lazy grid, so the first argument is a grid item scope,
                // while the flag handling matches the list branches.
                LazyGridItemScope gridItemScope = (LazyGridItemScope) obj;
                int index4 = ((Number) obj2).intValue();
                Composer composer4 = (Composer) obj3;
                int changedFlags4 = ((Number) obj4).intValue();
                if ((changedFlags4 & 6) == 0) {
                    changedFlags4 |= composer4.changed(gridItemScope) ? 4 : 2;
                }
                if ((changedFlags4 & 48) == 0) {
                    changedFlags4 |= composer4.changed(index4) ? 32 : 16;
                }
                if ((changedFlags4 & 147) == 146 && composer4.getSkipping()) {
                    composer4.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1229287273, changedFlags4, -1, "androidx.compose.foundation.lazy.grid.itemsIndexed.<anonymous> (LazyGridDsl.kt:498)");
                    }
                    // The item list is cast to ArrayList here, not List, so the caller must
                    // provide an ArrayList for this variant.
                    ScheduleEvent scheduleEvent = (ScheduleEvent) ((ArrayList) this.$filteredNotes).get(index4);
                    composer4.startReplaceGroup(242658656);
                    // The position passed to the card adds the sizes of both other captured lists
                    // to the index. For example, with 3 items in $viewModel, 2 in $selectedId and
                    // index 4, the card receives 3 + 4 + 2 = 9, a count that continues after those
                    // lists.
                    int offsetIndex = ((ArrayList) this.$viewModel).size() + index4;
                    ScheduleScreenKt.ScheduleEventGridCard(scheduleEvent, ((ArrayList) this.$selectedId).size() + offsetIndex, composer4, 0);
                    composer4.endReplaceGroup();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return kotlin.Unit.INSTANCE;
            case 4:
                LazyItemScope lazyItemScope4 = (LazyItemScope) obj;
                int index5 = ((Number) obj2).intValue();
                Composer composer5 = (Composer) obj3;
                int changedFlags5 = ((Number) obj4).intValue();
                if ((changedFlags5 & 6) == 0) {
                    changedFlags5 |= composer5.changed(lazyItemScope4) ? 4 : 2;
                }
                if ((changedFlags5 & 48) == 0) {
                    changedFlags5 |= composer5.changed(index5) ? 32 : 16;
                }
                if ((changedFlags5 & 147) == 146 && composer5.getSkipping()) {
                    composer5.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-632812321, changedFlags5, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:152)");
                    }
                    SageTask sageTask = (SageTask) this.$filteredNotes.get(index5);
                    // This helper takes two group keys and returns the slot's remembered value.
                    // The value is compared against Empty below, just as rememberedValue is in the
                    // other branches.
                    Object objRememberedValue8 = OverlayUtilsKt.rememberedInGroups(-218052159, -1392506784, composer5);
                    Composer.Companion companion2 = Composer.Companion;
                    if (objRememberedValue8 == companion2.getEmpty()) {
                        // The empty action is a singleton stored only on first composition and
                        // passed as the row's third argument.
                        objRememberedValue8 = EmptyAction.INSTANCE;
                        composer5.updateRememberedValue(objRememberedValue8);
                    }
                    kotlin.jvm.functions.Function0 emptyAction = (kotlin.jvm.functions.Function0) objRememberedValue8;
                    // This endReplaceGroup balances the remember group. The one after taskRow
                    // closes the outer item group.
                    composer5.endReplaceGroup();
                    composer5.startReplaceGroup(-1392506643);
                    kotlin.jvm.functions.Function1 taskCallback = (kotlin.jvm.functions.Function1) this.$selectedId;
                    // The task action is rebuilt whenever the callback or the task changes, so
                    // tapping a row always reports the task currently shown in it.
                    boolean zChanged2 = composer5.changed(taskCallback) | composer5.changed(sageTask);
                    Object objRememberedValue9 = composer5.rememberedValue();
                    if (zChanged2 || objRememberedValue9 == companion2.getEmpty()) {
                        // DelegatingAction binds the callback to this task. Its final 0 selects
                        // its own variant, in the same way the variant field does here.
                        objRememberedValue9 = new DelegatingAction(taskCallback, sageTask, 0);
                        composer5.updateRememberedValue(objRememberedValue9);
                    }
                    kotlin.jvm.functions.Function0 taskAction = (kotlin.jvm.functions.Function0) objRememberedValue9;
                    composer5.endReplaceGroup();
                    // The ZonedDateTime captured in $viewModel is passed to every task row, so
                    // each row is drawn against the same moment.
                    TaskScreenKt.taskRow(sageTask, (ZonedDateTime) this.$viewModel, emptyAction, taskAction, composer5, 384);
                    composer5.endReplaceGroup();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return kotlin.Unit.INSTANCE;
            default:
                LazyItemScope lazyItemScope5 = (LazyItemScope) obj;
                int index6 = ((Number) obj2).intValue();
                Composer composer6 = (Composer) obj3;
                int changedFlags6 = ((Number) obj4).intValue();
                if ((changedFlags6 & 6) == 0) {
                    changedFlags6 |= composer6.changed(lazyItemScope5) ? 4 : 2;
                }
                if ((changedFlags6 & 48) == 0) {
                    changedFlags6 |= composer6.changed(index6) ? 32 : 16;
                }
                if ((changedFlags6 & 147) == 146 && composer6.getSkipping()) {
                    composer6.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1091073711, changedFlags6, -1, "androidx.compose.foundation.lazy.itemsIndexed.<anonymous> (LazyDsl.kt:188)");
                    }
                    // Each transcript line names its speaker in who, and the Meeting in $viewModel
                    // resolves that name to a MeetingSpeaker for the avatar and label.
                    MeetingLine meetingLine = (MeetingLine) this.$filteredNotes.get(index6);
                    composer6.startReplaceGroup(602952032);
                    String str2 = meetingLine.who;
                    MeetingSpeaker meetingSpeaker = ((Meeting) this.$viewModel).speakerFor(str2);
                    // The speaker's avatar and name are only shown when the speaker differs from the previous line.
                    boolean showHeader = index6 == 0 || !((MeetingLine) ((List) this.$selectedId).get(index6 - 1)).who.equals(meetingLine.who);
                    androidx.compose.ui.Modifier.Companion modifierCompanion2 = Modifier.Companion;
                    // The line's row fills the width and gets the shared lineStyle, and the next
                    // step adds 12 and 10 as its padding arguments.
                    androidx.compose.ui.Modifier styledModifier = ThinkingOrbsKt.withStyle(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifierCompanion2, 1.0f), MeetingsScreenKt.lineStyle, composer6, 54);
                    float spacing = 10;
                    androidx.compose.ui.Modifier paddedModifier2 = androidx.compose.foundation.layout.a_2.m(styledModifier, 12, spacing);
                    Horizontal startArrangement = androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart();
                    Vertical top = Alignments.top;
                    // The row aligns its children to the top, so the avatar box lines up with the
                    // first text line and not with the middle of a long body.
                    MeasurePolicy rowMeasurePolicy2 = RowLayout.rowPolicy(startArrangement, top, composer6, 0);
                    int currentCompositeKeyHash3 = ComposablesKt.getCurrentCompositeKeyHash(composer6, 0);
                    CompositionLocalMap currentCompositionLocalMap3 = composer6.getCurrentCompositionLocalMap();
                    androidx.compose.ui.Modifier rowModifier2 = ComposedModifierKt.materializeModifier(composer6, paddedModifier2);
                    ComposeNodes.Companion.getClass();
                    Function0 nodeFactory2 = NodeSetters.factory;
                    if (composer6.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    composer6.startReusableNode();
                    if (composer6.getInserting()) {
                        composer6.createNode(nodeFactory2);
                    } else {
                        composer6.useNode();
                    }
                    Composer composerConstructor_impl2 = Updater.constructor_impl(composer6);
                    Function2 setMeasurePolicy2 = NodeSetters.setMeasurePolicy;
                    Updater.set_impl_2(composerConstructor_impl2, rowMeasurePolicy2, setMeasurePolicy2);
                    Function2 setLocals2 = NodeSetters.setLocals;
                    Updater.set_impl_2(composerConstructor_impl2, currentCompositionLocalMap3, setLocals2);
                    Function2 setCompositeKeyHash2 = NodeSetters.setCompositeKeyHash;
                    if (composerConstructor_impl2.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composerConstructor_impl2.rememberedValue(), Integer.valueOf(currentCompositeKeyHash3))) {
                        Oscillator.applyCompositeKeyHash(currentCompositeKeyHash3, composerConstructor_impl2, currentCompositeKeyHash3, setCompositeKeyHash2);
                    }
                    Function2 setModifier2 = NodeSetters.setModifier;
                    Updater.set_impl_2(composerConstructor_impl2, rowModifier2, setModifier2);
                    // This object is used to build the weighted modifiers for the text column and
                    // the speaker name, both with 1.0f and true.
                    e0.s0 rowScope = e0.s0.a;
                    // The avatar box is always created with a size of 30, even when no avatar is
                    // drawn. Continuation lines keep the same indent as the line that opened the
                    // speaker's run.
                    androidx.compose.ui.Modifier avatarSize = androidx.compose.foundation.layout.c_2.s(modifierCompanion2, 30);
                    MeasurePolicy boxPolicy = Divider.boxPolicy(Alignments.topStart, false);
                    int currentCompositeKeyHash4 = ComposablesKt.getCurrentCompositeKeyHash(composer6, 0);
                    CompositionLocalMap currentCompositionLocalMap4 = composer6.getCurrentCompositionLocalMap();
                    androidx.compose.ui.Modifier boxModifier = ComposedModifierKt.materializeModifier(composer6, avatarSize);
                    if (composer6.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    composer6.startReusableNode();
                    if (composer6.getInserting()) {
                        composer6.createNode(nodeFactory2);
                    } else {
                        composer6.useNode();
                    }
                    // Configures the avatar box node with its top-start box policy and locals,
                    // returning the updater composer for the hash and modifier steps.
                    Composer boxComposer = Strings.setUpNode(composer6, boxPolicy, setMeasurePolicy2, currentCompositionLocalMap4, setLocals2);
                    if (boxComposer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(boxComposer.rememberedValue(), Integer.valueOf(currentCompositeKeyHash4))) {
                        Oscillator.applyCompositeKeyHash(currentCompositeKeyHash4, boxComposer, currentCompositeKeyHash4, setCompositeKeyHash2);
                    }
                    Updater.set_impl_2(boxComposer, boxModifier, setModifier2);
                    composer6.startReplaceGroup(-2129126911);
                    // The avatar is drawn at 28 inside the 30 box only for the first line of a
                    // speaker's run. Otherwise the box stays empty and acts as a placeholder.
                    if (showHeader) {
                        MeetingsScreenCalls.speakerAvatar(meetingSpeaker, 28, false, composer6, 48, 4);
                    }
                    composer6.endReplaceGroup();
                    // Closes the avatar box before the spacer, so the spacer and text column sit
                    // beside the box as siblings inside the row.
                    composer6.endNode();
                    ContentBox.spacer(androidx.compose.foundation.layout.c_2.s(modifierCompanion2, spacing), composer6, 6);
                    // The text column takes the row's remaining width after the avatar box and the
                    // spacer.
                    androidx.compose.ui.Modifier weightedModifier2 = rowScope.a(modifierCompanion2, 1.0f, true);
                    androidx.compose.ui.layout.MeasurePolicy columnMeasurePolicy2 = ColumnLayout.columnPolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop(), Alignments.start, composer6, 0);
                    int currentCompositeKeyHash5 = ComposablesKt.getCurrentCompositeKeyHash(composer6, 0);
                    CompositionLocalMap currentCompositionLocalMap5 = composer6.getCurrentCompositionLocalMap();
                    androidx.compose.ui.Modifier columnModifier2 = ComposedModifierKt.materializeModifier(composer6, weightedModifier2);
                    if (composer6.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    composer6.startReusableNode();
                    if (composer6.getInserting()) {
                        composer6.createNode(nodeFactory2);
                    } else {
                        composer6.useNode();
                    }
                    Composer columnComposer2 = Strings.updateColumnNode(composer6, columnMeasurePolicy2, setMeasurePolicy2, currentCompositionLocalMap5, setLocals2);
                    if (columnComposer2.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(columnComposer2.rememberedValue(), Integer.valueOf(currentCompositeKeyHash5))) {
                        Oscillator.applyCompositeKeyHash(currentCompositeKeyHash5, columnComposer2, currentCompositeKeyHash5, setCompositeKeyHash2);
                    }
                    Updater.set_impl_2(columnComposer2, columnModifier2, setModifier2);
                    composer6.startReplaceGroup(-2129123012);
                    // The name and timestamp row is emitted only when showHeader is true, so
                    // consecutive lines from the same speaker show only their body text.
                    if (showHeader) {
                        MeasurePolicy headerMeasurePolicy = RowLayout.rowPolicy(startArrangement, top, composer6, 0);
                        int currentCompositeKeyHash6 = ComposablesKt.getCurrentCompositeKeyHash(composer6, 0);
                        CompositionLocalMap currentCompositionLocalMap6 = composer6.getCurrentCompositionLocalMap();
                        androidx.compose.ui.Modifier headerModifier = ComposedModifierKt.materializeModifier(composer6, modifierCompanion2);
                        if (composer6.getApplier() == null) {
                            ComposablesKt.invalidApplier();
                        }
                        composer6.startReusableNode();
                        if (composer6.getInserting()) {
                            composer6.createNode(nodeFactory2);
                        } else {
                            composer6.useNode();
                        }
                        Composer headerComposer = Strings.updateRowNode(composer6, headerMeasurePolicy, setMeasurePolicy2, currentCompositionLocalMap6, setLocals2);
                        if (headerComposer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(headerComposer.rememberedValue(), Integer.valueOf(currentCompositeKeyHash6))) {
                            Oscillator.applyCompositeKeyHash(currentCompositeKeyHash6, headerComposer, currentCompositeKeyHash6, setCompositeKeyHash2);
                        }
                        Updater.set_impl_2(headerComposer, headerModifier, setModifier2);
                        TypographyStyles.INSTANCE.getClass();
                        androidx.compose.ui.text.TextStyle labelStyle = TypographyStyles.labelSmall;
                        // The name uses the small label style with its weight changed to semibold.
                        // The timestamp uses the unmodified label style, so the two differ only in
                        // weight and colour.
                        androidx.compose.ui.text.TextStyle nameStyle = TextStyle2.copy(labelStyle, 0L, 0L, androidx.compose.ui.text.font.FontWeight.Companion.getSemiBold(), null, null, null, 0L, null, null, 0, 0L, null, null, 16777211);
                        ColorPalette.INSTANCE.getClass();
                        long nameColor = ColorPalette.base;
                        // The name takes the header row's spare width, which pushes the timestamp
                        // to the end of the row.
                        androidx.compose.ui.Modifier nameModifier = rowScope.a(modifierCompanion2, 1.0f, true);
                        TextComposable.text(meetingSpeaker.name, nameModifier, nameColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, nameStyle, composer6, 384, 0, 65528);
                        Object[] formatArgs = new Object[2];
                        // The line's time t is truncated to whole seconds by the long cast before
                        // being split into minutes and seconds.
                        long seconds = (long) meetingLine.t;
                        Locale locale = Locale.US;
                        long secondsPerMinute = 60;
                        // For example, t = 125.7 becomes 125, giving 2 minutes and 5 seconds,
                        // which the format renders as 2:05. Seconds are always padded to two
                        // digits, while minutes are not capped, so 3725 seconds shows as 62:05.
                        formatArgs[0] = Long.valueOf(seconds / secondsPerMinute);
                        formatArgs[1] = Long.valueOf(seconds % secondsPerMinute);
                        // The US locale fixes the digits and format regardless of the device
                        // locale.
                        TextComposable.text(String.format(locale, "%d:%02d", Arrays.copyOf(formatArgs, 2)), null, ColorPalette.strong, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelStyle, composer6, 384, 1572864, 65530);
                        composer6.endNode();
                    }
                    composer6.endReplaceGroup();
                    TypographyStyles.INSTANCE.getClass();
                    // The body copies the large body style, passing 14 sp and 20 sp into two of
                    // its size slots, and is drawn in the soft palette colour.
                    androidx.compose.ui.text.TextStyle bodyStyle = TextStyle2.copy(TypographyStyles.bodyLarge, 0L, TextUnitKt.getSp(14), null, null, null, null, 0L, null, null, 0, TextUnitKt.getSp(20), null, null, 16646141);
                    ColorPalette.INSTANCE.getClass();
                    long bodyColor = ColorPalette.soft;
                    TextComposable.text(meetingLine.text, null, bodyColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyStyle, composer6, 384, 0, 65530);
                    // The first endNode closes the text column and the second closes the outer
                    // line row. They must follow the body text in this order to match the two
                    // nodes opened above.
                    composer6.endNode();
                    composer6.endNode();
                    composer6.endReplaceGroup();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
