/*
 * Builds the body of a revenue screen inside a BoxWithConstraints. It sizes a header gap from the
 * available height, emits one padded column node and fills it from the captured board and UI
 * state. With a board it shows tally, months, product yards, an optional manifest with a pager, a
 * long view and a dark-mode island. Without one it shows the error text or a fallback message, or
 * nothing while loading. Selection and page index live in the captured states, and the setters
 * that write them are remembered once per slot.
 */
package app.ui.screens3;

import compat.compose.PaddingKt;
import compat.compose.SizeKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.State;
import compat.compose.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import app.dashboard.RevenueUiState;
import app.flow.Alignments;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import app.layout.Arrangement;
import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import layout.ColumnPolicies;
import androidx.compose.ui.layout.MeasurePolicy;
import app.layout.ContentBox;
import app.layout.WindowInsets2;
import app.layout.ScreenPadding;
import app.math.UiUtilsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.node.NodeSetters;
import androidx.compose.foundation.ScrollState;
import app.text.Oscillator;
import app.ui.kit.PieceUtils;
import app.ui.components3.IcarusCardsKt;
import app.ui.screens2.ScreenComposables;
import app.ui5.TextComposable;
import androidx.compose.ui.unit.Dp;
import compose.canvas.Color2;

import global.tar.greatsage.data.IcarusProductRevenue;
import global.tar.greatsage.data.IcarusRevenueBoard;

import java.util.List;
import java.util.WeakHashMap;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.compose.foundation.layout.WindowInsetsPaddingKt;
import kotlin.jvm.internal.Intrinsics;

public final class RevenueBoardContent implements Function3 {
    public final ScreenPadding $insets;
    public final ScrollState $scrollState;
    public final IcarusRevenueBoard $board;
    public final List $titles;
    public final List $cells;
    /**
     * Passed to ChargePager together with the page index; the pager is shown only when this is
     * above 1.
     */
    public final int $columns;
    public final MutableState $selection;
    public final MutableIntState $pageIndex;
    public final State $uiState;

    public RevenueBoardContent(ScreenPadding paddingValues, ScrollState scrollState, IcarusRevenueBoard icarusRevenueBoard, List list, List list2, int i, MutableState selection, MutableIntState mutableIntState, State state) {
        this.$insets = paddingValues;
        this.$scrollState = scrollState;
        this.$board = icarusRevenueBoard;
        this.$titles = list;
        this.$cells = list2;
        this.$columns = i;
        this.$selection = selection;
        this.$pageIndex = mutableIntState;
        this.$uiState = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        BoxWithConstraintsScope boxWithConstraintsScope = (BoxWithConstraintsScope) obj;
        Composer composer = (Composer) obj2;
        int flags = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(boxWithConstraintsScope, "$this$BoxWithConstraints");
        // When the caller gave no stability bits for the scope (bits 2 and 4 clear), they are set
        // here: 4 if the Composer saw a change, 2 if not.
        if ((flags & 6) == 0) {
            flags |= composer.changed(boxWithConstraintsScope) ? 4 : 2;
        }
        // The body runs unless the flags mark the scope as unchanged and the Composer is skipping;
        // in that case skipToGroupEnd keeps the previous output.
        if ((flags & 19) != 18 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1770701776, flags, -1, "global.tar.greatsage.ui.screens.RevenueScreen.<anonymous>.<anonymous> (RevenueScreen.kt:152)");
            }
            // Gap under the header: a share of the available size minus fixed space and insets, never below 180.
            float available = compat.compose.DrawScopes.maxHeight(boxWithConstraintsScope) * 0.57f - 70;
            // Example: a maxHeight of 800 gives 800 * 0.57 - 70 = 386, and subtracting 32 of
            // horizontal insets leaves 354. A maxHeight of 400 gives 158, which is raised to 180.
            Dp headerGap = (Dp) UiUtilsKt.maxComparable(s1.e_2.box(available - this.$insets.getHorizontal()), s1.e_2.box(180));
            Modifier.Companion modifierCompanion = Modifier.Companion;
            Modifier fullWidth = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifierCompanion, 1.0f);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-675090670, 6, -1, "androidx.compose.foundation.layout.<get-statusBars> (WindowInsets.android.kt:192)");
            }
            WeakHashMap viewMap = WindowInsets2.viewMap;
            // Status bar insets come from the current WindowInsets2 holder and are applied as
            // padding before the other modifiers.
            WindowInsets2 insetsHolder = WindowInsets2.current(composer);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            Modifier modifierClickable = ScreenComposables.clickable(WindowInsetsPaddingKt.windowInsetsPadding(fullWidth, insetsHolder.statusBars), this.$scrollState, 14);
            float sidePadding = 16;
            // Adds 16 of horizontal padding, then further padding that includes the top inset plus
            // 12.
            Modifier paddedModifier = PaddingKt.padding(PaddingKt.paddingSymmetric(sidePadding, 0.0f, 2, modifierClickable), 0.0f, sidePadding, 0.0f, this.$insets.getTop() + 12, 5);
            // Column children are spaced 10 apart and aligned to the start.
            MeasurePolicy columnMeasurePolicy = ColumnPolicies.columnMeasurePolicy(Arrangement.spacedBy(10), Alignments.start, composer, 6);
            int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier modifierMaterialize = ComposedModifierKt.materializeModifier(composer, paddedModifier);
            Function0 nodeConstructor = NodeSetters.constructor;
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            // Node emission must stay balanced: startReusableNode here pairs with endNode below,
            // and every child emitted between them lands inside this column.
            composer.startReusableNode();
            if (composer.getInserting()) {
                // A new node is created only on first insertion; on recomposition the existing
                // node is reused and its properties are updated.
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            Composer nodeComposer = Updater.constructor_impl(composer);
            Updater.set_impl(nodeComposer, columnMeasurePolicy, NodeSetters.setMeasurePolicy);
            Updater.set_impl(nodeComposer, currentCompositionLocalMap, NodeSetters.setCompositionLocalMap);
            Function2 setCompositeKeyHash = NodeSetters.setCompositeKeyHash;
            // The composite key hash is written only when inserting or when the remembered hash
            // differs.
            if (nodeComposer.getInserting() || !Intrinsics.areEqual(nodeComposer.rememberedValue(), Integer.valueOf(currentCompositeKeyHash))) {
                Oscillator.init(currentCompositeKeyHash, nodeComposer, currentCompositeKeyHash, setCompositeKeyHash);
            }
            Updater.set_impl(nodeComposer, modifierMaterialize, NodeSetters.setModifier);
            IcarusRevenueBoard icarusRevenueBoard = this.$board;
            List titles = this.$titles;
            // The header subtitle switches to the refreshing text when the board exists and is
            // stale; a null board takes the other text.
            PieceUtils.PageHeader(icarusRevenueBoard != null && icarusRevenueBoard.getStale() ? "Icarus · refreshing" : "Icarus · the realm", "Money", null, ComposableLambdaKt.rememberComposableLambda(1350010074, true, new ScreenContentLambda5(titles, 1), composer, 54), composer, 3120, 4);
            ContentBox.Spacer(SizeKt.height(modifierCompanion, headerGap.getValue()), composer, 0);
            State state = this.$uiState;
            if (icarusRevenueBoard != null) {
                // Each branch opens its own replace group with a distinct key, so switching
                // between board, error and loading states swaps content instead of mismatching
                // slots.
                composer.startReplaceGroup(118473700);
                RevenuePortKt.PortTally(icarusRevenueBoard, composer, 0);
                RevenuePortKt.PortMonths(icarusRevenueBoard, composer, 0);
                List<IcarusProductRevenue> products = icarusRevenueBoard.getProducts();
                composer.startReplaceGroup(1943486785);
                Object next = composer.rememberedValue();
                Composer.Companion companion = Composer.Companion;
                // The setter that writes the selection state is created on first composition and
                // then read back from the slot, so PortYards receives the same instance each time.
                if (next == companion.getEmpty()) {
                    next = new StateSetter2(this.$selection, 14);
                    composer.updateRememberedValue(next);
                }
                Function1 selectionSetter = (Function1) next;
                composer.endReplaceGroup();
                RevenuePortKt.PortYards(products, selectionSetter, composer, 48);
                composer.startReplaceGroup(1943487995);
                // The manifest needs at least one title, and the title count is passed as its
                // column count.
                if (!titles.isEmpty()) {
                    RevenuePortKt.PortManifest(this.$cells, titles.size(), null, null, composer, 0, 12);
                    if (this.$columns > 1) {
                        int pageIndex = this.$pageIndex.getIntValue();
                        composer.startReplaceGroup(1943493376);
                        Object pageSetter = composer.rememberedValue();
                        // The page setter uses the same remember pattern and updates the page
                        // index state.
                        if (pageSetter == companion.getEmpty()) {
                            pageSetter = new IntStateUpdater(this.$pageIndex, 0);
                            composer.updateRememberedValue(pageSetter);
                        }
                        composer.endReplaceGroup();
                        UiUtilsKt.ChargePager(pageIndex, this.$columns, (Function1) pageSetter, composer, 384);
                    }
                }
                composer.endReplaceGroup();
                RevenuePortKt.PortLongView(icarusRevenueBoard, composer, 0);
                // The island content is composed with LocalDarkMode set to true and receives the
                // UI state.
                CompositionLocalKt.CompositionLocalProvider(IcarusCardsKt.LocalDarkMode.provides(Boolean.TRUE), (Function2) ComposableLambdaKt.rememberComposableLambda(-1283802943, true, new IslandContent(state, 0), composer, 54), composer, 48 | ProvidedValue.$stable);
                composer.endReplaceGroup();
            } else if (!((RevenueUiState) state.getValue()).loading) {
                composer.startReplaceGroup(119348179);
                String error = ((RevenueUiState) state.getValue()).error;
                if (error == null) {
                    // A null error falls back to the placeholder message.
                    error = "No revenue yet.";
                }
                long textColor = Color2.copyWithAlpha(Color2.baseColor, 0.7f);
                // Shown at 70% alpha of the base color, at 13 sp, with 24 of vertical padding.
                TextComposable.Text(error, PaddingKt.paddingSymmetric(0.0f, 24, 1, modifierCompanion), textColor, TextUnitKt.getSp(13), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3504, 0, 131056);
                composer.endReplaceGroup();
            } else {
                // While loading without a board, an empty group keeps the group structure in step
                // with the other branches.
                composer.startReplaceGroup(119503861);
                composer.endReplaceGroup();
            }
            composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
