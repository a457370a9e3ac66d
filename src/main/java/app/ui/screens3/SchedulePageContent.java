/*
 * Draws the schedule screen's body inside a box scope. It lays down a full-size gradient backdrop,
 * then a top-aligned column that holds either an empty-state card or a two-column lazy grid,
 * followed by an optional error banner, and last a floating action button in the bottom-end
 * corner. A header composable built from the pending and scheduled lists is shared by whichever
 * branch runs. All state, lists, spacing, the compact flag and the callbacks are captured at
 * construction and only read here. Layout nodes are opened and closed by hand through the
 * composer, so each startReusableNode needs a matching endNode on the same path.
 */
package app.ui.screens3;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import compat.compose.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import java.util.ArrayList;

import app.actions.ComposeLambda;
import app.dashboard.ScheduleUiState;
import app.flow.Alignments;
import androidx.compose.ui.Modifier;
import app.node.ComposeNodes;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.node.NodeSetters;
import app.overlay.OverlayUtilsKt;
import app.ui.components2.ThinkingOrbsKt;
import compat.compose.DrawScopes;
import app.text.Oscillator;
import app.theme.ThemeColors;
import app.ui.components3.OrbDefaults;
import app.ui5.ActionButton;
import app.ui5.Banner;
import app.ui5.TextComposable;
import compose.canvas.Brush;
import compose.canvas.Color2;
import kotlin.Pair;
import kotlin.Unit;
import app.motion.Easing;
import androidx.compose.ui.ComposedModifierKt;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.unit.TextUnitKt;

public final class SchedulePageContent implements kotlin.jvm.functions.Function3 {

    /**
     * Passed only to the header composable, together with compact.
     */
    public final float spacing;
    public final boolean compact;
    public final kotlin.jvm.functions.Function0 onAction;
    /**
     * Used only to build the floating button's click handler.
     */
    public final MutableState expanded;
    public final androidx.compose.foundation.layout.PaddingValues insets;
    public final ScheduleUiState uiState;
    /**
     * The pending and scheduled lists feed both the header and the grid builder, while doneItems
     * feeds only the grid builder.
     */
    public final ArrayList pendingItems;
    public final ArrayList scheduledItems;
    public final ArrayList doneItems;

    /**
     * Parameter order differs from field order: insets and state come first, and the expanded
     * state comes last.
     */
    public SchedulePageContent(androidx.compose.foundation.layout.PaddingValues paddingValues, ScheduleUiState scheduleUiState, ArrayList arrayList, ArrayList arrayList2, ArrayList arrayList3, float f, boolean z, kotlin.jvm.functions.Function0 function0, MutableState mutableState) {
        this.insets = paddingValues;
        this.uiState = scheduleUiState;
        this.pendingItems = arrayList;
        this.scheduledItems = arrayList2;
        this.doneItems = arrayList3;
        this.spacing = f;
        this.compact = z;
        this.onAction = function0;
        this.expanded = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        androidx.compose.foundation.layout.BoxScope sceneHostScope = (androidx.compose.foundation.layout.BoxScope) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(sceneHostScope, "$this$SceneHost");
        // When the caller left the scope bits unset, this records whether the scope changed: 4 if
        // it changed, 2 if it is the same.
        if ((intValue & 6) == 0) {
            intValue |= composer.changed(sceneHostScope) ? 4 : 2;
        }
        // Masking with 19 checks the scope bits together with bit 16. For example, caller flags 16
        // plus 2 for an unchanged scope give 18, and a skipping composer then skips the whole
        // screen.
        if ((intValue & 19) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1914865989, intValue, -1, "global.tar.greatsage.ui.screens.SchedulePage.<anonymous> (ScheduleScreen.kt:90)");
            }
            Modifier.Companion modifierCompanion = Modifier.Companion;
            androidx.compose.ui.Modifier fillElement = androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0f);
            // full-size background gradient that darkens towards the bottom
            Pair[] pair2Arr = new Pair[3];
            Float valueOf = Float.valueOf(0.38f);
            // The first stop at 0.38 means the top 38% of the height is the plain content colour.
            // Below that it blends to 45% black at 52% of the height and to 62% black at the
            // bottom.
            pair2Arr[0] = new Pair(valueOf, new Color2(Color2.ContentColor));
            Float valueOf2 = Float.valueOf(0.52f);
            pair2Arr[1] = new Pair(valueOf2, new Color2(Color2.withAlpha(Color2.Black, 0.45f)));
            Float valueOf3 = Float.valueOf(1.0f);
            pair2Arr[2] = new Pair(valueOf3, new Color2(Color2.withAlpha(Color2.Black, 0.62f)));
            // The backdrop is emitted first, so the column, banner and button composed after it in
            // this box draw on top of it.
            androidx.compose.foundation.layout.BoxKt.Box(androidx.compose.foundation.BackgroundKt.background(fillElement, Brush.verticalGradient(pair2Arr, 0.0f, 0.0f, 14), androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape(), 1.0f), composer, 6);
            // Only the top value is taken from insets here. The bottom inset is applied to the
            // action button further down.
            Modifier contentModifier = androidx.compose.foundation.layout.a_2.p(fillElement, 0.0f, DrawScopes.paddingTop(this.insets), 0.0f, 0.0f, 13);
            androidx.compose.foundation.layout.Arrangement.Vertical arrangement = androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop();
            androidx.compose.ui.Alignment.Horizontal horizontal = Alignments.Start;
            androidx.compose.ui.layout.MeasurePolicy measure = e0.y_2.a(arrangement, horizontal, composer, 0);
            int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, contentModifier);
            ComposeNodes.Companion.getClass();
            Function0 nodeFactory = NodeSetters.Constructor;
            // Emitting a node without an applier cannot attach to a tree, so the composer is
            // checked before the node opens.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            // This column node stays open until the endNode after the error banner, so the content
            // branch and the banner are its children and the action button is not.
            composer.startReusableNode();
            // A new node is created only on first insertion; on recomposition the existing one is
            // reused in place.
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Composer constructor_impl = Updater.constructor_impl(composer);
            Function2 nodeSetter = NodeSetters.SetMeasurePolicy;
            Updater.set_impl_2(constructor_impl, measure, nodeSetter);
            Function2 nodeSetter2 = NodeSetters.SetCompositionLocalMap;
            Updater.set_impl_2(constructor_impl, currentCompositionLocalMap, nodeSetter2);
            Function2 nodeSetter3 = NodeSetters.SetCompositeKeyHash;
            // The key hash is written only on insert or when the remembered hash differs, which
            // avoids a redundant set on every recomposition.
            if (constructor_impl.getInserting() || !Intrinsics.areEqual(constructor_impl.rememberedValue(), Integer.valueOf(currentCompositeKeyHash))) {
                Oscillator.update(currentCompositeKeyHash, constructor_impl, currentCompositeKeyHash, nodeSetter3);
            }
            Function2 nodeSetter4 = NodeSetters.SetModifier;
            Updater.set_impl_2(constructor_impl, materialized, nodeSetter4);
            // Remembered under a fixed key, so the same header lambda instance is handed to the
            // empty-state column or the grid builder across recompositions.
            kotlin.jvm.functions.Function2 rememberComposableLambda = ComposableLambdaKt.rememberComposableLambda(1308749195, true, new ScheduleHeader(this.pendingItems, this.scheduledItems, this.spacing, this.uiState, this.compact), composer, 54);
            ScheduleUiState scheduleUiState = this.uiState;
            androidx.compose.foundation.layout.PaddingValues paddingValues = this.insets;
            // The empty-state card appears only when there are no events and loading has finished.
            // With zero events while isLoading is true, the grid branch runs instead.
            if (scheduleUiState.events.isEmpty() && !scheduleUiState.isLoading) {
                // Each branch has its own replace-group key, so switching between the empty state
                // and the grid replaces the slot content rather than reusing the other branch's.
                composer.startReplaceGroup(27263315);
                Modifier horizontalPadding = androidx.compose.foundation.layout.a_2.n(16, 0.0f, 2, fillElement);
                androidx.compose.ui.layout.MeasurePolicy measure2 = e0.y_2.a(arrangement, horizontal, composer, 0);
                int currentCompositeKeyHash2 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                CompositionLocalMap currentCompositionLocalMap2 = composer.getCurrentCompositionLocalMap();
                Modifier materialized2 = ComposedModifierKt.materializeModifier(composer, horizontalPadding);
                if (composer.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                }
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                Composer createComposer = Easing.createComposer(composer, measure2, nodeSetter, currentCompositionLocalMap2, nodeSetter2);
                if (createComposer.getInserting() || !Intrinsics.areEqual(createComposer.rememberedValue(), Integer.valueOf(currentCompositeKeyHash2))) {
                    Oscillator.update(currentCompositeKeyHash2, createComposer, currentCompositeKeyHash2, nodeSetter3);
                }
                Updater.set_impl_2(createComposer, materialized2, nodeSetter4);
                // In the empty state the header is composed directly inside the padded column,
                // above the centered card.
                rememberComposableLambda.invoke(composer, 6);
                Modifier fillWidth = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifierCompanion, 1.0f);
                OrbDefaults.INSTANCE.getClass();
                Modifier paneModifier = androidx.compose.foundation.layout.a_2.l(ThinkingOrbsKt.pane(fillWidth, OrbDefaults.spacing12, composer, 54), 20);
                // Children of the card are centered horizontally, unlike the start-aligned outer
                // columns.
                androidx.compose.ui.layout.MeasurePolicy measure3 = e0.y_2.a(arrangement, Alignments.CenterHorizontally, composer, 48);
                int currentCompositeKeyHash3 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                CompositionLocalMap currentCompositionLocalMap3 = composer.getCurrentCompositionLocalMap();
                Modifier materialized3 = ComposedModifierKt.materializeModifier(composer, paneModifier);
                if (composer.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                }
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                Composer createComposer2 = Easing.createComposer(composer, measure3, nodeSetter, currentCompositionLocalMap3, nodeSetter2);
                if (createComposer2.getInserting() || !Intrinsics.areEqual(createComposer2.rememberedValue(), Integer.valueOf(currentCompositeKeyHash3))) {
                    Oscillator.update(currentCompositeKeyHash3, createComposer2, currentCompositeKeyHash3, nodeSetter3);
                }
                Updater.set_impl_2(createComposer2, materialized3, nodeSetter4);
                long titleSize = TextUnitKt.getSp(16);
                androidx.compose.ui.text.font.FontWeight fontWeight = androidx.compose.ui.text.font.FontWeight.Companion.getMedium();
                ThemeColors.INSTANCE.getClass();
                TextComposable.text("No upcoming events", null, ThemeColors.activeScheme.textPrimary, titleSize, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199686, 0, 131026);
                long hintSize = OverlayUtilsKt.spacerWithFontUnits(modifierCompanion, 8, composer, 6, 13);
                TextComposable.text("Tap + to add an event, or tell Sage.\n\"I have a meeting tomorrow at 2pm\"", null, ThemeColors.activeScheme.textSecondary, hintSize, null, null, null, 0L, null, null, TextUnitKt.getSp(18), 0, false, 0, 0, null, null, composer, 3078, 6, 130034);
                // Closes the card node first and then its enclosing column, in reverse of the
                // order they were opened.
                composer.endNode();
                composer.endNode();
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(27915121);
                // Two fixed columns, with 10-unit spacing both between rows and between columns.
                androidx.compose.foundation.lazy.grid.GridCells.Fixed fixed = new androidx.compose.foundation.lazy.grid.GridCells.Fixed(2);
                androidx.compose.foundation.layout.PaddingValues contentInsets = androidx.compose.foundation.layout.a_2.a(2, 16);
                androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical spacedBy = e0.m_2.h(10);
                androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical spacedBy2 = e0.m_2.h(10);
                composer.startReplaceGroup(1386383349);
                // Single | is used instead of || so every changed check runs on each composition.
                // Each check reads its own slot, and skipping one would shift the slots read after
                // it.
                boolean changedInstance = composer.changedInstance(this.pendingItems) | composer.changedInstance(this.scheduledItems) | composer.changedInstance(this.doneItems) | composer.changed(paddingValues);
                Object rememberedValue = composer.rememberedValue();
                // The item-building function is rebuilt when any list instance or the insets
                // change. It is also built on first composition, when the slot is still empty.
                if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                    rememberedValue = new SageLambda(this.pendingItems, this.scheduledItems, this.doneItems, rememberComposableLambda, paddingValues, 1);
                    composer.updateRememberedValue(rememberedValue);
                }
                kotlin.jvm.functions.Function1 function1 = (kotlin.jvm.functions.Function1) rememberedValue;
                composer.endReplaceGroup();
                // The grid fills the whole content area and receives the cell spec, insets, both
                // spacings and the remembered item builder.
                android.support.v4.media.session.b_2.h(fixed, fillElement, null, contentInsets, false, spacedBy2, spacedBy, null, false, function1, composer, 1772592, 404);
                composer.endReplaceGroup();
            }
            // The error is read from the same captured state after either branch, so the banner
            // always sits below the content inside the column.
            String str = scheduleUiState.error;
            // The group opens even when there is no error, which keeps the slot layout the same
            // whether or not the banner shows.
            composer.startReplaceGroup(1386418122);
            if (str != null) {
                // The banner's action lambda wraps onAction and its text lambda wraps the error
                // string; both are remembered under fixed keys.
                Banner.show(androidx.compose.foundation.layout.a_2.l(modifierCompanion, 16), ComposableLambdaKt.rememberComposableLambda(397585600, true, new ComposeLambda(this.onAction, 5), composer, 54), null, false, null, 0L, 0L, 0L, 0L, ComposableLambdaKt.rememberComposableLambda(231945144, true, new SwitchedComposable(str, 1), composer, 54), composer, 805306422);
            }
            composer.endReplaceGroup();
            // Ends the column node opened before the branch, so the action button below is placed
            // directly in the box scope.
            composer.endNode();
            composer.startReplaceGroup(-840799820);
            MutableState mutableState = this.expanded;
            Object rememberedValue2 = composer.rememberedValue();
            // The click handler is created only on first composition and then read back from the
            // slot on every later pass.
            if (rememberedValue2 == Composer.Companion.getEmpty()) {
                rememberedValue2 = new StateUpdateAction2(mutableState, 16);
                composer.updateRememberedValue(rememberedValue2);
            }
            kotlin.jvm.functions.Function0 function0 = (kotlin.jvm.functions.Function0) rememberedValue2;
            composer.endReplaceGroup();
            // action button pinned to the corner, kept clear of the bottom inset
            Modifier fabModifier = androidx.compose.foundation.layout.a_2.p(sceneHostScope.align(modifierCompanion, Alignments.BottomEnd), 0.0f, 0.0f, 24, DrawScopes.paddingBottom(this.insets) + 16, 3);
            ThemeColors.INSTANCE.getClass();
            long textPrimary = ThemeColors.activeScheme.textPrimary;
            long surface = ThemeColors.activeScheme.surface;
            ComposableSingletons4.INSTANCE.getClass();
            // The button content is a shared singleton lambda, with the primary text colour and
            // the surface colour passed as its colours.
            ActionButton.show(function0, fabModifier, null, textPrimary, surface, null, null, ComposableSingletons4.Lambda5, composer, 12582918);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
