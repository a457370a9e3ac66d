/*
 * Renders the top content of four screens as Compose content lambdas, with one class serving all
 * four through a variant chosen by the constructor. The four screens are a contacts page header
 * with a count of recently active contacts, an expense header with month navigation and tabs, a
 * titles stack that shows the current rung and its connector, and a meeting page header with a
 * back button and a details card. The four generic argument fields change meaning with the
 * variant, and invoke casts them back in the matching branch. Each branch skips when Compose
 * reports nothing changed; branches 0 and 3 also emit layout nodes directly, in begin, configure,
 * end order.
 */
package app.ui.screens3;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import compat.compose.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.chart.ArtImageKt;
import app.chart.ColorPalette;
import app.chart.TypographyStyles;
import app.dashboard.ContactItem;
import app.dashboard.ContactUiState;
import app.dashboard.ExpenseUiState;
import app.dashboard.ExpenseViewModel;
import app.island.StateUpdater;
import app.meetings.Meeting;
import app.meetings.MeetingsScreenKt;
import app.pledge.StateSetterAction;
import app.ui.components2.ThinkingOrbsKt;
import app.ui.components3.AppIcons;
import app.ui.components3.TimeUtils;
import app.ui.components3.WaveMath;
import app.ui.evolution.HeroStats;
import app.ui.evolution.TitleRung;
import app.ui.kit.PieceUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.unit.TextUnitKt;

/**
 * Implements the three-argument function that Compose calls for item and stack content: receiver
 * scope, composer and changed flags, returning Unit.
 */
public final class ScreenContentLambda implements Function3 {
    /**
     * Set by the constructor: 0 for contacts, 1 for expenses, 2 for titles and 3 for the meeting;
     * invoke sends any value other than 0 to 2 to the meeting branch.
     */
    public final int variant;
    /**
     * firstArg to fourthArg hold whatever the chosen constructor passed, so their types differ by
     * variant and are valid only through the casts in the matching branch.
     */
    public final Object firstArg;
    public final Object secondArg;
    /**
     * A float forwarded in every branch: to c_2.h near the end of branches 0, 1 and 3, and to both
     * title drawing calls in branch 2.
     */
    public final float spacing;
    public final Object thirdArg;
    public final Object fourthArg;

    /**
     * Contacts variant: the UI state goes to fourthArg and the MutableState goes to thirdArg, the
     * reverse of the parameter order; both are later handed to the PageHeader action lambda.
     */
    public ScreenContentLambda(List list, List list2, float f, ContactUiState contactUiState, MutableState mutableState) {
        this.variant = 0;
        this.firstArg = list;
        this.secondArg = list2;
        this.spacing = f;
        this.fourthArg = contactUiState;
        this.thirdArg = mutableState;
    }

    /**
     * Expense variant: firstArg is the header's extra callback, the view model is used to build
     * the month callbacks, thirdArg is the Boolean tab state and fourthArg is the ExpenseUiState
     * holder.
     */
    public ScreenContentLambda(Function0 function0, ExpenseViewModel expenseViewModel, float f, MutableState mutableState, State state) {
        this.variant = 1;
        this.firstArg = function0;
        this.secondArg = expenseViewModel;
        this.spacing = f;
        this.thirdArg = mutableState;
        this.fourthArg = state;
    }

    /**
     * Titles variant: firstArg is the rung being shown and secondArg is the other rung given to
     * both draw calls; the full rung list goes to fourthArg and the hero stats go to thirdArg.
     */
    public ScreenContentLambda(TitleRung titleRung, TitleRung titleRung2, ArrayList arrayList, HeroStats heroStats, float f) {
        this.variant = 2;
        this.firstArg = titleRung;
        this.secondArg = titleRung2;
        this.fourthArg = arrayList;
        this.thirdArg = heroStats;
        this.spacing = f;
    }

    /**
     * Meeting variant: firstArg is the back action, secondArg is the meeting, thirdArg is the
     * state the title click acts on, and fourthArg is the notes text, which may hold null.
     */
    public ScreenContentLambda(float f, Function0 function0, Meeting meeting, MutableState mutableState, MutableState mutableState2) {
        this.variant = 3;
        this.spacing = f;
        this.firstArg = function0;
        this.secondArg = meeting;
        this.thirdArg = mutableState;
        this.fourthArg = mutableState2;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        Unit unit = Unit.INSTANCE;
        switch (this.variant) {
            case 0: {
                LazyItemScope item = (LazyItemScope) p0;
                Composer composer = (Composer) p1;
                int changed = ((Number) p2).intValue();
                Intrinsics.checkNotNullParameter(item, "$this$item");
                // A masked result of 16 means Compose reports no change; only then, and only if
                // the composer is skipping, is the body skipped and the previous output kept.
                if ((changed & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Trace calls run only while a composition trace is recording, and each start
                    // here pairs with the traceEventEnd at the end of the branch.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(830677953, changed, -1, "global.tar.greatsage.ui.screens.ContactsScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ContactsScreen.kt:176)");
                    }
                    androidx.compose.ui.Modifier.Companion modifier = androidx.compose.ui.Modifier.Companion;
                    androidx.compose.ui.Modifier paddedModifier = androidx.compose.foundation.layout.a_2.n(18, 0.0f, 2, modifier);
                    androidx.compose.ui.layout.MeasurePolicy columnPolicy = e0.y_2.a(androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop(), androidx.compose.ui.Alignment.Companion.getStart(), composer, 0);
                    // The key hash, current locals and materialized modifier are captured before
                    // the node starts, because they are written into the node right after it is
                    // created or reused.
                    int keyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                    CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                    androidx.compose.ui.Modifier materialized = z0.a_2.d(composer, paddedModifier);
                    androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
                    kotlin.jvm.functions.Function0 factory = ComposeUiNode.Companion.getConstructor();
                    // A composer without an applier cannot build UI nodes, so invalidApplier
                    // reports the error before any node work begins.
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    // On first composition (inserting), a new layout node is created from the
                    // ComposeUiNode constructor; on recomposition, the node already at this slot
                    // is reused.
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    Composer updater = Updater.constructor_impl(composer);
                    // The measure policy, locals and modifier are written through Updater every
                    // time, but the key hash is written only when the node is new or the
                    // remembered hash differs.
                    Updater.set_impl_2(updater, columnPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                    Updater.set_impl_2(updater, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                    kotlin.jvm.functions.Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), keyHash)) {
                        L0.L_2.u(keyHash, updater, keyHash, setKeyHash);
                    }
                    Updater.set_impl_2(updater, materialized, ComposeUiNode.Companion.getSetModifier());
                    // An empty contacts list gives the fixed label; otherwise the total comes from
                    // firstArg, the recent count comes from secondArg, and both feed the header
                    // helper.
                    List contacts = (List) this.firstArg;
                    String header;
                    if (contacts.isEmpty()) {
                        header = "The fireside · contacts";
                    } else {
                        int total = contacts.size();
                        List recentContacts = (List) this.secondArg;
                        // contacts with a message within the last seven days
                        int recentCount = 0;
                        Iterator iterator = recentContacts.iterator();
                        while (iterator.hasNext()) {
                            // A null result from daysSince falls back to 99 days and is never
                            // counted. For example, ages of 2, 6, 7 and null count as 2, because
                            // only values below 7 qualify.
                            Long days = TimeUtils.daysSince(((ContactItem) iterator.next()).lastMessageAt);
                            if ((days != null ? days.longValue() : 99L) < 7L) {
                                recentCount++;
                            }
                        }
                        header = A4.c_2.n("The fireside · ", " lanterns · ", " by the fire this week", total, recentCount);
                    }
                    // PageHeader receives the header text, the fixed title "People" and an action
                    // lambda remembered under a fixed key, so the same ScreenLambda4 instance with
                    // the contact UI state and mutable state is kept across recompositions.
                    PieceUtils.PageHeader(header, "People", androidx.compose.foundation.layout.a_2.p(modifier, 0.0f, 16, 0.0f, 0.0f, 13), ComposableLambdaKt.rememberComposableLambda(1062560747, true, new ScreenLambda4(4, (ContactUiState) this.fourthArg, (MutableState) this.thirdArg), composer, 54), composer, 3504, 0);
                    e0.f_2.b(androidx.compose.foundation.layout.c_2.h(modifier, this.spacing), composer, 0);
                    // endNode closes the column started above; every startReusableNode must be
                    // matched by an endNode, or the composer's group structure breaks.
                    composer.endNode();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return unit;
            }
            case 1: {
                LazyItemScope item = (LazyItemScope) p0;
                Composer composer = (Composer) p1;
                int changed = ((Number) p2).intValue();
                Intrinsics.checkNotNullParameter(item, "$this$item");
                if ((changed & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1049220300, changed, -1, "global.tar.greatsage.ui.screens.ExpenseScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ExpenseScreen.kt:111)");
                    }
                    // Each of the three fields is read from the state holder through getValue, so
                    // this item recomposes whenever the expense state changes.
                    List months = ExpenseScreens.MONTH_NAMES;
                    State uiState = (State) this.fourthArg;
                    int month = ((ExpenseUiState) uiState.getValue()).month;
                    int year = ((ExpenseUiState) uiState.getValue()).year;
                    boolean isLoading = ((ExpenseUiState) uiState.getValue()).isLoading;
                    // Each callback sits in its own replace group so its remembered slot stays
                    // separate. It is rebuilt only on first composition (Empty) or when a
                    // different view model instance arrives, which keeps the lambda identity
                    // stable otherwise.
                    composer.startReplaceGroup(-382102625);
                    ExpenseViewModel viewModel = (ExpenseViewModel) this.secondArg;
                    boolean prevChanged = composer.changedInstance(viewModel);
                    Object prevValue = composer.rememberedValue();
                    if (prevChanged || prevValue == Composer.Companion.getEmpty()) {
                        // MonthNavLambda with 0 becomes the previous-month callback, and with 1
                        // below it becomes the next-month callback.
                        prevValue = new MonthNavLambda(viewModel, 0);
                        composer.updateRememberedValue(prevValue);
                    }
                    Function0 onPrevMonth = (Function0) prevValue;
                    composer.endReplaceGroup();
                    composer.startReplaceGroup(-382100833);
                    boolean nextChanged = composer.changedInstance(viewModel);
                    Object nextValue = composer.rememberedValue();
                    if (nextChanged || nextValue == Composer.Companion.getEmpty()) {
                        nextValue = new MonthNavLambda(viewModel, 1);
                        composer.updateRememberedValue(nextValue);
                    }
                    Function0 onNextMonth = (Function0) nextValue;
                    composer.endReplaceGroup();
                    // ExpenseHeader receives the month, year, loading flag, the outer callback
                    // from firstArg and the two remembered month callbacks.
                    ExpenseScreens.ExpenseHeader(month, year, isLoading, (Function0) this.firstArg, onPrevMonth, onNextMonth, composer, 0);
                    androidx.compose.ui.Modifier.Companion modifier = androidx.compose.ui.Modifier.Companion;
                    e0.f_2.b(androidx.compose.foundation.layout.c_2.h(modifier, this.spacing), composer, 0);
                    MutableState tabState = (MutableState) this.thirdArg;
                    // Reading the tab state here subscribes this item to it; its callback is keyed
                    // with changed, which compares by equality, instead of changedInstance.
                    boolean selected = ((Boolean) tabState.getValue()).booleanValue();
                    composer.startReplaceGroup(-382096648);
                    boolean tabChanged = composer.changed(tabState);
                    Object tabValue = composer.rememberedValue();
                    if (tabChanged || tabValue == Composer.Companion.getEmpty()) {
                        // StateUpdater receives the tab state itself and becomes the Function1
                        // that ExpenseTabs gets as its change callback.
                        tabValue = new StateUpdater(tabState, 29);
                        composer.updateRememberedValue(tabValue);
                    }
                    Function1 onTabChange = (Function1) tabValue;
                    composer.endReplaceGroup();
                    CompanyExpensesKt.ExpenseTabs(selected, onTabChange, composer, 0);
                    // traceEventEnd runs only when WaveMath.isTraceActive returns true for these
                    // arguments, closing the trace this branch started.
                    if (WaveMath.isTraceActive(modifier, 12, composer, 6)) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return unit;
            }
            case 2: {
                androidx.compose.foundation.layout.ColumnScope stackScope = (androidx.compose.foundation.layout.ColumnScope) p0;
                Composer composer = (Composer) p1;
                int changed = ((Number) p2).intValue();
                Intrinsics.checkNotNullParameter(stackScope, "$this$Stack");
                if ((changed & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(2006099236, changed, -1, "global.tar.greatsage.ui.screens.evolution.Codex.<anonymous> (Titles.kt:65)");
                    }
                    ArrayList titleRungs = (ArrayList) this.fourthArg;
                    TitleRung current = (TitleRung) this.firstArg;
                    // The position is one-based: a current rung at index 2 of a five-rung list
                    // gives 3 of 5, while a rung missing from the list gives indexOf -1 and so
                    // position 0.
                    int position = titleRungs.indexOf(current) + 1;
                    int size = titleRungs.size();
                    HeroStats heroStats = (HeroStats) this.thirdArg;
                    // The rung is drawn before its connector; both calls get the same two rungs
                    // and spacing, and the connector also gets the whole list.
                    ArtImageKt.drawTitleRung(current, (TitleRung) this.secondArg, position, size, heroStats, this.spacing, composer, 0);
                    ArtImageKt.drawTitleConnector(titleRungs, (TitleRung) this.firstArg, (TitleRung) this.secondArg, this.spacing, composer, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return unit;
            }
            default: {
                LazyItemScope item = (LazyItemScope) p0;
                Composer composer = (Composer) p1;
                int changed = ((Number) p2).intValue();
                Intrinsics.checkNotNullParameter(item, "$this$item");
                if ((changed & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(167171400, changed, -1, "global.tar.greatsage.ui.screens.meetings.MeetingPage.<anonymous>.<anonymous>.<anonymous> (MeetingsScreen.kt:430)");
                    }
                    androidx.compose.ui.Modifier.Companion modifier = androidx.compose.ui.Modifier.Companion;
                    androidx.compose.ui.Modifier rowModifier = androidx.compose.foundation.layout.a_2.p(modifier, 0.0f, 14, 0.0f, 0.0f, 13);
                    androidx.compose.ui.Alignment.Vertical centerVertically = androidx.compose.ui.Alignment.Companion.getCenterVertically();
                    // The outer row holds the back control and the header label, centered
                    // vertically and laid out from the start.
                    androidx.compose.ui.layout.MeasurePolicy rowPolicy = e0.p0_2.b(androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart(), centerVertically, composer, 48);
                    int rowKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                    CompositionLocalMap rowLocalMap = composer.getCurrentCompositionLocalMap();
                    androidx.compose.ui.Modifier rowMaterialized = z0.a_2.d(composer, rowModifier);
                    androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
                    kotlin.jvm.functions.Function0 factory = ComposeUiNode.Companion.getConstructor();
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    // This is the same create-or-reuse node sequence as in the contacts branch,
                    // here for the outer row.
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    Composer rowUpdater = Updater.constructor_impl(composer);
                    // The setter functions are fetched once here and reused for the box and column
                    // nodes below.
                    kotlin.jvm.functions.Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                    Updater.set_impl_2(rowUpdater, rowPolicy, setMeasurePolicy);
                    kotlin.jvm.functions.Function2 setCompositionLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                    Updater.set_impl_2(rowUpdater, rowLocalMap, setCompositionLocals);
                    kotlin.jvm.functions.Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    if (rowUpdater.getInserting() || !Intrinsics.areEqual(rowUpdater.rememberedValue(), rowKeyHash)) {
                        L0.L_2.u(rowKeyHash, rowUpdater, rowKeyHash, setKeyHash);
                    }
                    kotlin.jvm.functions.Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
                    Updater.set_impl_2(rowUpdater, rowMaterialized, setModifier);
                    // Back control: a circular pane made clickable with firstArg, so tapping it
                    // runs the back action passed to the constructor.
                    androidx.compose.ui.Modifier backModifier = TimeUtils.clickableModifier(ThinkingOrbsKt.pane(androidx.compose.foundation.layout.c_2.o(modifier, 38), androidx.compose.foundation.shape.RoundedCornerShapeKt.getCircleShape(), composer, 6), false, 0.0f, (Function0) this.firstArg, 7);
                    androidx.compose.ui.layout.MeasurePolicy boxPolicy = e0.r_2.e(androidx.compose.ui.Alignment.Companion.getCenter(), false);
                    int boxKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                    CompositionLocalMap boxLocalMap = composer.getCurrentCompositionLocalMap();
                    androidx.compose.ui.Modifier boxMaterialized = z0.a_2.d(composer, backModifier);
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    // Strings.setUpNode receives the box policy and locals along with their
                    // setters, and returns the updater used for the key hash and modifier writes
                    // that follow.
                    Composer boxUpdater = app.text2.Strings.setUpNode(composer, boxPolicy, setMeasurePolicy, boxLocalMap, setCompositionLocals);
                    if (boxUpdater.getInserting() || !Intrinsics.areEqual(boxUpdater.rememberedValue(), boxKeyHash)) {
                        L0.L_2.u(boxKeyHash, boxUpdater, boxKeyHash, setKeyHash);
                    }
                    Updater.set_impl_2(boxUpdater, boxMaterialized, setModifier);
                    AppIcons.INSTANCE.getClass();
                    androidx.compose.ui.graphics.vector.ImageVector arrowBackIcon = AppIcons.back;
                    ColorPalette.INSTANCE.getClass();
                    long baseColor = ColorPalette.base;
                    float sixteenDp = 16;
                    // The back icon, its text "Back to meetings" and the base colour go to
                    // w0.k1_2.b inside the box; sixteenDp is reused later for the details card.
                    w0.k1_2.b(arrowBackIcon, "Back to meetings", androidx.compose.foundation.layout.c_2.o(modifier, sixteenDp), baseColor, composer, 3510, 0);
                    // Closes the box; the spacer and header label that follow belong to the row,
                    // which the next endNode closes.
                    composer.endNode();
                    e0.f_2.b(androidx.compose.foundation.layout.c_2.s(modifier, 12), composer, 6);
                    Meeting meeting = (Meeting) this.secondArg;
                    // Locale.ROOT keeps the upper-casing the same whatever the device locale, so
                    // locale-specific letter rules never change the label.
                    String sourceLabel = MeetingsScreenKt.deviceLabel(meeting).toUpperCase(Locale.ROOT);
                    Intrinsics.checkNotNullExpressionValue(sourceLabel, "toUpperCase(...)");
                    String headerText = "MEETING · ".concat(sourceLabel);
                    TypographyStyles.INSTANCE.getClass();
                    androidx.compose.ui.text.TextStyle caption = TypographyStyles.caption;
                    w0.u3_2.b(headerText, null, ColorPalette.strong, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, caption, composer, 384, 1572864, 65530);
                    composer.endNode();
                    e0.f_2.b(androidx.compose.foundation.layout.c_2.h(modifier, this.spacing), composer, 0);
                    // Details card: a full-width pane with the card shape and sixteenDp, holding
                    // the title, detail line, summary, recording and notes stacked from the start.
                    androidx.compose.ui.Modifier columnModifier = androidx.compose.foundation.layout.a_2.l(ThinkingOrbsKt.pane(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifier, 1.0f), MeetingsScreenKt.getCardShape(), composer, 54), sixteenDp);
                    androidx.compose.ui.layout.MeasurePolicy columnPolicy = e0.y_2.a(e0.m_2.h(8), androidx.compose.ui.Alignment.Companion.getStart(), composer, 6);
                    int columnKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                    CompositionLocalMap columnLocalMap = composer.getCurrentCompositionLocalMap();
                    androidx.compose.ui.Modifier columnMaterialized = z0.a_2.d(composer, columnModifier);
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    Composer columnUpdater = app.text2.Strings.setUpNode(composer, columnPolicy, setMeasurePolicy, columnLocalMap, setCompositionLocals);
                    if (columnUpdater.getInserting() || !Intrinsics.areEqual(columnUpdater.rememberedValue(), columnKeyHash)) {
                        L0.L_2.u(columnKeyHash, columnUpdater, columnKeyHash, setKeyHash);
                    }
                    Updater.set_impl_2(columnUpdater, columnMaterialized, setModifier);
                    String title = meeting.title;
                    // A blank title, including one made only of whitespace, shows the fallback
                    // "Meeting".
                    String titleText = kotlin.text.StringsKt.isBlank(title) ? "Meeting" : title;
                    androidx.compose.ui.text.TextStyle titleStyle = g1.K_2.a(TypographyStyles.headlineSmall, 0L, TextUnitKt.getSp(24), null, null, null, null, 0L, null, null, 0, TextUnitKt.getSp(29), null, null, 16646141);
                    // The title click action is remembered per titleState and rebuilt only when
                    // that state object changes or on first composition, so the clickable modifier
                    // gets a stable lambda.
                    composer.startReplaceGroup(-892395238);
                    MutableState titleState = (MutableState) this.thirdArg;
                    boolean titleChanged = composer.changed(titleState);
                    Object titleValue = composer.rememberedValue();
                    if (titleChanged || titleValue == Composer.Companion.getEmpty()) {
                        titleValue = new StateSetterAction(titleState, 22);
                        composer.updateRememberedValue(titleValue);
                    }
                    Function0 onTitleClick = (Function0) titleValue;
                    composer.endReplaceGroup();
                    w0.u3_2.b(titleText, TimeUtils.clickableModifier(modifier, false, 0.0f, onTitleClick, 3), baseColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 384, 0, 65528);
                    String startedText = MeetingsScreenKt.startLabel(meeting.startedAt);
                    int minutes = meeting.minutes;
                    // A duration of zero or less shows "under a minute"; positive minutes go to
                    // the suffix helper with " min".
                    String durationText = minutes > 0 ? q0.i_2.o(minutes, " min") : "under a minute";
                    // The line count shows the larger of the stored count and the lines loaded so
                    // far: a stored 40 with 12 loaded gives 40, and a stored 0 with 12 loaded
                    // gives 12.
                    int loadedLines = meeting.lines.size();
                    int lineCount = meeting.lineCount;
                    // The start label, duration and line count go as a list, with "  ·  " as the
                    // separator, to build one detail string.
                    String detailText = j7.q_2.r1(kotlin.collections.CollectionsKt.listOf(new String[]{startedText, durationText, q0.i_2.o(lineCount >= loadedLines ? lineCount : loadedLines, " lines")}), "  ·  ", null, null, null, 62);
                    androidx.compose.ui.text.TextStyle labelSmall = TypographyStyles.labelSmall;
                    w0.u3_2.b(detailText, null, ColorPalette.soft, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelSmall, composer, 384, 1572864, 65530);
                    // Conditional content sits inside replace groups so the slot table keeps the
                    // same shape whether or not the summary, recording or notes appear.
                    composer.startReplaceGroup(-892385338);
                    if (!kotlin.text.StringsKt.isBlank(meeting.summary)) {
                        androidx.compose.ui.text.TextStyle bodyLarge = TypographyStyles.bodyLarge;
                        w0.u3_2.b(meeting.summary, null, baseColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyLarge, composer, 384, 1572864, 65530);
                    }
                    composer.endReplaceGroup();
                    composer.startReplaceGroup(-892382088);
                    // The recording view is composed only for meetings flagged as recording, and
                    // it receives just the meeting id.
                    if (meeting.recording) {
                        MeetingsScreenKt.CallRecording(meeting.id, composer, 0);
                    }
                    composer.endReplaceGroup();
                    composer.startReplaceGroup(-892380225);
                    State notesState = (MutableState) this.fourthArg;
                    // Notes show only when they are non-null and non-blank; the second read and
                    // its empty-string fallback keep the value non-null for the text call.
                    String notes = (String) notesState.getValue();
                    if (notes != null && !kotlin.text.StringsKt.isBlank(notes)) {
                        String currentNotes = (String) notesState.getValue();
                        w0.u3_2.b(currentNotes == null ? "" : currentNotes, null, ColorPalette.tone3, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelSmall, composer, 384, 1572864, 65530);
                    }
                    // traceEventEnd runs only when L0.L_2.w returns true for this composer.
                    if (L0.L_2.w(composer)) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return unit;
            }
        }
    }
}
