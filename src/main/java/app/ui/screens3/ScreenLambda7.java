/*
 * Holds two composable bodies behind one Function3, chosen by the kind each constructor sets. Kind
 * 1 draws the curse screen inside an animated-visibility scope: a full-size box inset for the
 * status bar, holding a scrolling content column, a bottom panic column, an optional error banner
 * and an animated panic overlay. The content column shows a header, the day number, a run pane and
 * a record pane derived from the day grid, plus cards and a hold-to-relapse control. Kind 2 runs
 * in the default branch and draws the task list's header item. Its subtitle is built from the
 * open, late or to-buy list sizes, depending on an int tab state.
 */
package app.ui.screens3;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.State;
import compat.compose.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.actions.ComposeLambda;
import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.animation.ExitTransition;
import animation.SpacingModifiers;
import androidx.compose.animation.EnterTransition;
import app.util.Pair2;
import kotlin.Unit;
import compose.canvas.Brush;
import compose.canvas.Color2;
import app.chart.ArtImageKt;
import app.dashboard.CurseDayCell;
import app.dashboard.CurseGrid;
import app.dashboard.CurseUiState;
import app.dashboard.IntegrationUiState;
import app.dashboard.SageViewModel3;
import app.dashboard.TaskUiState;
import app.dialog.SkyRenderer;
import easing.Easing;
import app.flow.Alignments;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.Alignment.Horizontal;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import app.ui.kit.PieceUtils;
import layout.Arrangement;
import layout.ColumnLayout;
import androidx.compose.ui.layout.MeasurePolicy;
import app.layout.ContentBox;
import androidx.compose.foundation.layout.PaddingValues;
import app.layout.Divider;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.BoxScope;
import app.layout.WindowInsets2;
import app.ui5.TextComposable;
import app.ui.screens2.ScreenComposables;
import app.node.ComposeNodes;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.node.NodeSetters;
import androidx.compose.ui.layout.MeasurePolicy;
import app.animation.SpringSpec;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.foundation.ScrollState;
import app.text2.Strings;
import app.text.Oscillator;
import app.theme.AppFonts;
import app.theme.TextStyles;
import app.theme.ThemeColors;
import app.ui.PartnerPanelContent;
import app.ui.components3.WaveMath;

import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.WeakHashMap;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.foundation.layout.WindowInsetsPaddingKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;
import androidx.compose.ui.unit.TextUnitKt;

public final class ScreenLambda7 implements Function3 {
    /**
     * Set to 2 or 1 by the constructors and read only in invoke. The six Object and float slots
     * hold different things for each kind.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final float offset;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    /**
     * The kind 2 slots: first holds the open list, second the late list, third the buy list,
     * fourth the tab index state and fifth the TaskUiState. offset is handed to
     * WaveMath.isTraceActive at the end of the branch.
     */
    public ScreenLambda7(ArrayList openList, ArrayList lateList, ArrayList buyList, float f, MutableIntState mutableIntState, TaskUiState taskUiState) {
        this.kind = 2;
        this.first = openList;
        this.second = lateList;
        this.third = buyList;
        this.offset = f;
        this.fourth = mutableIntState;
        this.fifth = taskUiState;
    }

    /**
     * The scroll state goes into second and the padding into first, the reverse of the parameter
     * order; invoke reads them back from the same slots, so the two must stay matched.
     */
    public ScreenLambda7(ScrollState progressState, PaddingValues paddingValues, float f, SkyRenderer skyRenderer, SageViewModel3 sageViewModel3, State state) {
        this.kind = 1;
        this.second = progressState;
        this.first = paddingValues;
        this.offset = f;
        this.third = skyRenderer;
        this.fourth = sageViewModel3;
        this.fifth = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        float f;
        int intValue;
        switch (this.kind) {
            case 1:
                // The receiver is the AnimatedVisibility scope. This branch has no skip check, so
                // its whole body runs each time it is invoked.
                AnimatedVisibilityScope animatedScope = (AnimatedVisibilityScope) obj;
                Composer composer2 = (Composer) obj2;
                intValue = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(animatedScope, "$this$AnimatedVisibility");
                if (ComposerKt.isTraceInProgress()) {
                    // Both trace branches set f to 1.0, which is later used as the content
                    // column's fillMaxWidth fraction.
                    f = 1.0f;
                    ComposerKt.traceEventStart(154394750, intValue, -1, "global.tar.greatsage.ui.screens.CurseScreen.<anonymous>.<anonymous>.<anonymous> (CurseScreen.kt:124)");
                } else {
                    f = 1.0f;
                }
                Modifier.Companion companion = Modifier.Companion;
                androidx.compose.ui.Modifier modifierA = androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0f);
                // A separate trace span brackets only the read of the current window insets, which
                // supply the status bar padding for the outer box.
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-675090670, 6, -1, "androidx.compose.foundation.layout.<get-statusBars> (WindowInsets.android.kt:192)");
                }
                WeakHashMap holderCache = WindowInsets2.viewMap;
                WindowInsets2 windowInsets = WindowInsets2.current(composer2);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                Modifier modifierA2 = WindowInsetsPaddingKt.windowInsetsPadding(modifierA, windowInsets.statusBars);
                ScrollState progressState = (ScrollState) this.second;
                PaddingValues paddingValues2 = (PaddingValues) this.first;
                float f3 = this.offset;
                SkyRenderer skyRenderer = (SkyRenderer) this.third;
                SageViewModel3 sageViewModel3 = (SageViewModel3) this.fourth;
                State state = (State) this.fifth;
                // The outer box's measure policy places children by Alignments.contentAlignment;
                // false is passed as the second argument.
                MeasurePolicy measurePolicyE = Divider.measurePolicy(Alignments.contentAlignment, false);
                // Each node here is emitted in the same order: read the key hash, read the local
                // map, materialize the modifier, open a reusable node, then set policy, local map,
                // key hash and modifier. Each node is closed later by endNode.
                int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer2, 0);
                CompositionLocalMap currentCompositionLocalMap = composer2.getCurrentCompositionLocalMap();
                Modifier modifierD = ComposedModifierKt.materializeModifier(composer2, modifierA2);
                ComposeNodes.Companion.getClass();
                Function0 nodeFactory = NodeSetters.factory;
                if (composer2.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                }
                composer2.startReusableNode();
                // A new node is created only while inserting; on recomposition the existing node
                // is reused.
                if (composer2.getInserting()) {
                    composer2.createNode(nodeFactory);
                } else {
                    composer2.useNode();
                }
                Composer composerConstructor_impl = Updater.constructor_impl(composer2);
                Function2 nodeSetter = NodeSetters.measurePolicySetter;
                Updater.set_impl_2(composerConstructor_impl, measurePolicyE, nodeSetter);
                Function2 nodeSetter2 = NodeSetters.localMapSetter;
                Updater.set_impl_2(composerConstructor_impl, currentCompositionLocalMap, nodeSetter2);
                Function2 nodeSetter3 = NodeSetters.keyHashSetter;
                // The key hash is written only on insertion, or when it differs from the value
                // remembered last time, so unchanged nodes skip that write.
                if (composerConstructor_impl.getInserting() || !Intrinsics.areEqual(composerConstructor_impl.rememberedValue(), Integer.valueOf(currentCompositeKeyHash))) {
                    Oscillator.applyKeyHash(currentCompositeKeyHash, composerConstructor_impl, currentCompositeKeyHash, nodeSetter3);
                }
                Function2 nodeSetter4 = NodeSetters.modifierSetter;
                Updater.set_impl_2(composerConstructor_impl, modifierD, nodeSetter4);
                androidx.compose.foundation.layout.BoxScope boxScope = androidx.compose.foundation.layout.b_2.a;
                // The content column's modifier chain starts from full width and the scroll state.
                // The values 16 and the scaffold's bottom padding plus 12 are then passed in, so a
                // bottom padding of 24 gives 36.
                Modifier modifierClickable = ScreenComposables.clickable(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(companion, f), progressState, 14);
                float f4 = 16;
                Modifier modifierP = androidx.compose.foundation.layout.a_2.p(androidx.compose.foundation.layout.a_2.n(f4, 0.0f, 2, modifierClickable), 0.0f, f4, 0.0f, compat.compose.DrawScopes.paddingBottom(paddingValues2) + 12, 5);
                // The column spaces its children by 10 and centers them horizontally.
                MeasurePolicy measurePolicyA = ColumnLayout.measurePolicy(Arrangement.spacedBy(10), Alignments.centerHorizontally, composer2, 6);
                int currentCompositeKeyHash2 = ComposablesKt.getCurrentCompositeKeyHash(composer2, 0);
                CompositionLocalMap currentCompositionLocalMap2 = composer2.getCurrentCompositionLocalMap();
                Modifier modifierD2 = ComposedModifierKt.materializeModifier(composer2, modifierP);
                if (composer2.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                }
                composer2.startReusableNode();
                if (composer2.getInserting()) {
                    composer2.createNode(nodeFactory);
                } else {
                    composer2.useNode();
                }
                // The inner node gets its column policy and local map through Easing.setUpNode,
                // then its key hash and modifier are set in the same way as for the outer box.
                Composer composerK = Easing.setUpNode(composer2, measurePolicyA, nodeSetter, currentCompositionLocalMap2, nodeSetter2);
                if (composerK.getInserting() || !Intrinsics.areEqual(composerK.rememberedValue(), Integer.valueOf(currentCompositeKeyHash2))) {
                    Oscillator.applyKeyHash(currentCompositeKeyHash2, composerK, currentCompositeKeyHash2, nodeSetter3);
                }
                Updater.set_impl_2(composerK, modifierD2, nodeSetter4);
                // Whole days of the live run, using 86400 seconds per day: 200000 seconds
                // truncates to 2, which is passed with the prefix "Day ".
                int i = (int) (((CurseUiState) state.getValue()).liveRunSeconds / 86400);
                PieceUtils.PageHeader("Discipline · the castaway's isle", Strings.withPrefix(i, "Day "), null, ComposableLambdaKt.rememberComposableLambda(1613259438, true, new ScreenContentItemLambda(state, 0), composer2, 54), composer2, 3078, 4);
                composer2.startReplaceGroup(-1634149334);
                // The today line is shown only when it has non-whitespace text, drawn at 13 sp in
                // contentColor at 0.8 alpha.
                if (!StringsKt.isBlank(((CurseUiState) state.getValue()).todayLine)) {
                    TextComposable.text(((CurseUiState) state.getValue()).todayLine, null, Color2.withAlpha(Color2.contentColor, 0.8f), TextUnitKt.getSp(13), null, null, AppFonts.primary, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 1576320, 0, 130994);
                }
                WaveMath.endReplaceWithSpacer(composer2, companion, f3, composer2, 0);
                CurseGrid curseGrid = ((CurseUiState) state.getValue()).grid;
                composer2.startReplaceGroup(-1634142744);
                // The record below is kept in the slot table and recomputed only when the grid
                // object changes, or on the first composition.
                boolean zChanged = composer2.changed(curseGrid);
                Object objRememberedValue = composer2.rememberedValue();
                if (zChanged || objRememberedValue == Composer.Companion.getEmpty()) {
                    CurseGrid currentGrid = ((CurseUiState) state.getValue()).grid;
                    // With no grid the remembered record is null, and the record pane further down
                    // is then skipped.
                    if (currentGrid != null) {
                        Object cells = currentGrid.days;
                        DateTimeFormatter formatter = CurseInstrumentsKt.getDateFormatter();
                        int cleanDays;
                        // An empty list gives 0 for both counts without iterating. Otherwise each
                        // status is matched exactly against "clean" or "relapse".
                        if (((Collection) cells).isEmpty()) {
                            cleanDays = 0;
                        } else {
                            Iterator cleanIterator = ((Iterable) cells).iterator();
                            cleanDays = 0;
                            while (cleanIterator.hasNext()) {
                                // The count is checked after each increment; wrapping past
                                // Integer.MAX_VALUE to a negative value throws instead of
                                // producing a wrong total.
                                if (((CurseDayCell) cleanIterator.next()).status.equals("clean") && ++cleanDays < 0) {
                                    CollectionsKt.throwCountOverflow();
                                    throw null;
                                }
                            }
                        }
                        int relapseDays;
                        if (((Collection) cells).isEmpty()) {
                            relapseDays = 0;
                        } else {
                            Iterator relapseIterator = ((Iterable) cells).iterator();
                            relapseDays = 0;
                            while (relapseIterator.hasNext()) {
                                if (((CurseDayCell) relapseIterator.next()).status.equals("relapse") && ++relapseDays < 0) {
                                    CollectionsKt.throwCountOverflow();
                                    throw null;
                                }
                            }
                        }
                        // Cells whose status is neither clean nor relapse: for example, 10 cells
                        // with 6 clean and 2 relapse give 2 other and 8 tracked.
                        int otherDays = ((List) cells).size() - cleanDays - relapseDays;
                        int trackedDays = cleanDays + relapseDays;
                        // Any cell that is not clean resets the run. For the sequence clean,
                        // clean, relapse, clean, other, clean the runs are 2, 1 and 1, so
                        // longestStreak is 2.
                        Iterator streakIterator = ((Iterable) cells).iterator();
                        int longestStreak = 0;
                        int runLength = 0;
                        while (streakIterator.hasNext()) {
                            if (((CurseDayCell) streakIterator.next()).status.equals("clean")) {
                                runLength++;
                                if (runLength > longestStreak) {
                                    longestStreak = runLength;
                                }
                            } else {
                                runLength = 0;
                            }
                        }
                        // Count clean days backwards from the newest until the last relapse
                        Iterator reversedIterator = CollectionsKt.asReversed((List) cells).iterator();
                        int currentStreak = 0;
                        // Walking from the last cell, clean cells add one and a relapse stops the
                        // walk, while any other status is passed over without counting or
                        // stopping. For example, last-to-first clean, other, clean, relapse, clean
                        // gives 2.
                        while (true) {
                            Iterator reversed = reversedIterator;
                            if (!reversed.hasNext()) {
                                break;
                            }
                            CurseDayCell cell = (CurseDayCell) reversed.next();
                            if (cell.status.equals("clean")) {
                                currentStreak++;
                                continue;
                            }
                            if (cell.status.equals("relapse")) {
                                break;
                            }
                        }
                        float cleanRatio;
                        // The ratio counts only clean and relapse days: 6 clean and 2 relapse give
                        // 6/8 = 0.75. With no tracked days it is 0 rather than a division by zero.
                        if (trackedDays > 0) {
                            cleanRatio = (float) cleanDays / trackedDays;
                        } else {
                            cleanRatio = 0.0f;
                        }
                        objRememberedValue = new CurseRecord(cleanDays, relapseDays, otherDays, longestStreak, currentStreak, trackedDays, cleanRatio);
                    } else {
                        objRememberedValue = null;
                    }
                    composer2.updateRememberedValue(objRememberedValue);
                }
                CurseRecord curseRecord = (CurseRecord) objRememberedValue;
                composer2.endReplaceGroup();
                // The run pane always shows, reading the live state and the sky renderer's
                // skyAlpha.
                IsleParts.runPane((CurseUiState) state.getValue(), skyRenderer.skyAlpha, composer2, 0);
                composer2.startReplaceGroup(-1634138783);
                // The record pane appears only when a record exists and at least one day is clean
                // or relapse.
                if (curseRecord != null && curseRecord.trackedDays > 0) {
                    IsleParts.recordPane(curseRecord, composer2, 0);
                }
                composer2.endReplaceGroup();
                // Gets the same whole-day count i that the header shows.
                IsleParts.stageRoad(i, 0, composer2);
                ComposableLambdaCache.INSTANCE.getClass();
                // A cached lambda fills this card, so it appears on every pass.
                IsleParts.isleCard(ComposableLambdaCache.lambdaPreview, composer2, 6);
                CurseGrid curseGrid2 = ((CurseUiState) state.getValue()).grid;
                composer2.startReplaceGroup(-1634127921);
                // The grid card is added only when the state currently holds a grid.
                if (curseGrid2 != null) {
                    IsleParts.isleCard(ComposableLambdaKt.rememberComposableLambda(-156305795, true, app.ui.screens3.ComposableBodies.of(new ScreenContentLambda6(curseGrid2, 3)), composer2, 54), composer2, 6);
                }
                composer2.endReplaceGroup();
                String str = ((CurseUiState) state.getValue()).mostCommonTrigger;
                composer2.startReplaceGroup(-1634122371);
                // The trigger card is added only when a most common trigger is present, and its
                // content also reads the state.
                if (str != null) {
                    IsleParts.isleCard(ComposableLambdaKt.rememberComposableLambda(1701757379, true, app.ui.screens3.ComposableBodies.of(new ScreenContent2(str, state, 0)), composer2, 54), composer2, 6);
                }
                composer2.endReplaceGroup();
                composer2.startReplaceGroup(-1634089700);
                // The action is rebuilt only when a different view model instance arrives; 9 is
                // passed as its second argument.
                boolean relapseChanged = composer2.changedInstance(sageViewModel3);
                Object objRememberedValue2 = composer2.rememberedValue();
                if (relapseChanged || objRememberedValue2 == Composer.Companion.getEmpty()) {
                    objRememberedValue2 = new EntryDetailAction(sageViewModel3, 9);
                    composer2.updateRememberedValue(objRememberedValue2);
                }
                composer2.endReplaceGroup();
                PartnerPanelContent.HoldToRelapse((Function0) objRememberedValue2, composer2, 0);
                // Closes the content column; the nodes that follow become children of the outer
                // box.
                composer2.endNode();
                // The panic column is aligned to Alignments.panicAnchor inside the box; 16 and the
                // scaffold's bottom padding are the other values passed.
                Modifier modifierP2 = androidx.compose.foundation.layout.a_2.p(androidx.compose.foundation.layout.a_2.l(boxScope.align(companion, Alignments.panicAnchor), f4), 0.0f, 0.0f, 0.0f, compat.compose.DrawScopes.paddingBottom(paddingValues2), 7);
                Horizontal verticalAlignment = Alignments.centerHorizontally;
                MeasurePolicy measurePolicyA2 = ColumnLayout.measurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop(), verticalAlignment, composer2, 48);
                int currentCompositeKeyHash3 = ComposablesKt.getCurrentCompositeKeyHash(composer2, 0);
                CompositionLocalMap currentCompositionLocalMap3 = composer2.getCurrentCompositionLocalMap();
                Modifier modifierD3 = ComposedModifierKt.materializeModifier(composer2, modifierP2);
                ComposeNodes.Companion.getClass();
                Function0 nodeFactory2 = NodeSetters.factory;
                if (composer2.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                }
                composer2.startReusableNode();
                if (composer2.getInserting()) {
                    composer2.createNode(nodeFactory2);
                } else {
                    composer2.useNode();
                }
                Composer composerConstructor_impl2 = Updater.constructor_impl(composer2);
                Updater.set_impl_2(composerConstructor_impl2, measurePolicyA2, NodeSetters.measurePolicySetter);
                Updater.set_impl_2(composerConstructor_impl2, currentCompositionLocalMap3, NodeSetters.localMapSetter);
                Function2 nodeSetter5 = NodeSetters.keyHashSetter;
                if (composerConstructor_impl2.getInserting() || !Intrinsics.areEqual(composerConstructor_impl2.rememberedValue(), Integer.valueOf(currentCompositeKeyHash3))) {
                    Oscillator.applyKeyHash(currentCompositeKeyHash3, composerConstructor_impl2, currentCompositeKeyHash3, nodeSetter5);
                }
                Updater.set_impl_2(composerConstructor_impl2, modifierD3, NodeSetters.modifierSetter);
                composer2.startReplaceGroup(-1634077958);
                // Remembered in the same way as the relapse action, keyed on the view model
                // instance but built with 10.
                boolean panicChanged = composer2.changedInstance(sageViewModel3);
                Object objRememberedValue3 = composer2.rememberedValue();
                if (panicChanged || objRememberedValue3 == Composer.Companion.getEmpty()) {
                    objRememberedValue3 = new EntryDetailAction(sageViewModel3, 10);
                    composer2.updateRememberedValue(objRememberedValue3);
                }
                composer2.endReplaceGroup();
                // The panic disc receives the remembered action and the cached header lambda.
                IsleParts.panicDisc((Function0) objRememberedValue3, ComposableLambdaCache.lambdaHeader, composer2, 48);
                ContentBox.spacer(androidx.compose.foundation.layout.c_2.h(companion, 4), composer2, 6);
                TextStyles.INSTANCE.getClass();
                TextStyle tabularBodyStyle = TextStyles.tabularBodyStyle;
                ThemeColors.INSTANCE.getClass();
                // The label uses the active scheme's alert color and the tabular body style.
                TextComposable.text("PANIC", null, ThemeColors.activeScheme.alert, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, tabularBodyStyle, composer2, 6, 1572864, 65530);
                // Closes the panic column, so the banner and overlay below are added to the outer
                // box.
                composer2.endNode();
                String str2 = ((CurseUiState) state.getValue()).error;
                composer2.startReplaceGroup(-738488855);
                // The banner appears only while the state holds an error. It is aligned to
                // Alignments.messageAnchor with 16 and 80 passed, and its text and action come
                // from the two remembered lambdas.
                if (str2 != null) {
                    app.ui5.Banner.show(androidx.compose.foundation.layout.a_2.p(androidx.compose.foundation.layout.a_2.l(boxScope.align(companion, Alignments.messageAnchor), f4), 0.0f, 0.0f, 0.0f, 80, 7), ComposableLambdaKt.rememberComposableLambda(1318160979, true, new ComposeLambda(sageViewModel3, 3), composer2, 54), null, false, null, 0L, 0L, 0L, 0L, ComposableLambdaKt.rememberComposableLambda(1673896779, true, new SwitchedComposable(str2, 0), composer2, 54), composer2, 805306416);
                }
                composer2.endReplaceGroup();
                boolean z = ((CurseUiState) state.getValue()).showPanicOverlay;
                // Entry combines a fade built from a tween spec with 200 and a vertical slide. The
                // slide's offset functions are remembered with no key because they capture only a
                // constant int.
                EnterTransition transitionSpecA = SpacingModifiers.fadeIn(SpringSpec.tween(200, 0, null, 6), 0.0f, 2);
                composer2.startReplaceGroup(-738469108);
                Object objRememberedValue4 = composer2.rememberedValue();
                if (objRememberedValue4 == Composer.Companion.getEmpty()) {
                    objRememberedValue4 = new DrawLambda2(0);
                    composer2.updateRememberedValue(objRememberedValue4);
                }
                composer2.endReplaceGroup();
                EnterTransition enterTransition = transitionSpecA.plus(SpacingModifiers.slideInVertically((Function1) objRememberedValue4));
                ExitTransition exitSpecA = SpacingModifiers.fadeOut(SpringSpec.tween(200, 0, null, 6), 2);
                composer2.startReplaceGroup(-738466772);
                Object objRememberedValue5 = composer2.rememberedValue();
                if (objRememberedValue5 == Composer.Companion.getEmpty()) {
                    objRememberedValue5 = new DrawLambda2(1);
                    composer2.updateRememberedValue(objRememberedValue5);
                }
                composer2.endReplaceGroup();
                // The overlay is driven by showPanicOverlay with the combined enter and exit
                // specs; its content is ScreenLambda4 built with 7, the view model and the state.
                androidx.compose.animation.a_2.d(z, null, enterTransition, exitSpecA.plus(SpacingModifiers.slideOutVertically((Function1) objRememberedValue5)), null, ComposableLambdaKt.rememberComposableLambda(-951282724, true, new ScreenLambda4(7, sageViewModel3, state), composer2, 54), composer2, 200064, 18);
                // Closes the outer box opened at the start of this branch.
                composer2.endNode();
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            default:
                // Handles kind 2 and any kind other than 1. The receiver is a lazy list item
                // scope.
                androidx.compose.foundation.lazy.LazyItemScope itemScope = (androidx.compose.foundation.lazy.LazyItemScope) obj;
                Composer composer3 = (Composer) obj2;
                intValue = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(itemScope, "$this$item");
                // Uses the same flag rule as the other screens: bits 0 and 4 are masked, and only
                // 16 with a skipping composer skips.
                if ((intValue & 17) == 16 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-764036098, intValue, -1, "global.tar.greatsage.ui.screens.TaskRoom.<anonymous>.<anonymous>.<anonymous>.<anonymous> (TaskScreen.kt:138)");
                    }
                    String strO;
                    // Tab 0 describes open and late tasks; any other tab value describes the buy
                    // list.
                    if (((MutableIntState) this.fourth).getIntValue() == 0) {
                        ArrayList openList = (ArrayList) this.first;
                        // For 3 open and 1 late, "3 open" is built here and the late part is
                        // joined from the size with " · " and " late". An empty late list appends
                        // the empty string.
                        String strOpen = openList.isEmpty() ? "nothing open" : Easing.withSuffix(openList.size(), " open");
                        ArrayList lateList = (ArrayList) this.second;
                        strO = Strings.append(strOpen, !lateList.isEmpty() ? Strings.wrap(lateList.size(), " · ", " late") : "");
                    } else {
                        ArrayList buyList = (ArrayList) this.third;
                        // An empty buy list gives "nothing to buy"; otherwise the size is joined
                        // with " to buy".
                        strO = buyList.isEmpty() ? "nothing to buy" : Easing.withSuffix(buyList.size(), " to buy");
                    }
                    // The subtitle is always prefixed with "The study · ".
                    String strJ = Strings.concat("The study · ", strO);
                    Modifier.Companion companion2 = Modifier.Companion;
                    // The composed string and "Tasks" are passed as the header's first two
                    // arguments. Its trailing content is built from the TaskUiState with 12.
                    PieceUtils.PageHeader(strJ, "Tasks", androidx.compose.foundation.layout.a_2.n(2, 0.0f, 2, companion2), ComposableLambdaKt.rememberComposableLambda(2042940210, true, app.ui.screens3.ComposableBodies.of(new ScreenContentLambda6((TaskUiState) this.fifth, 12)), composer3, 54), composer3, 3504, 0);
                    if (WaveMath.isTraceActive(companion2, this.offset, composer3, 0)) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
