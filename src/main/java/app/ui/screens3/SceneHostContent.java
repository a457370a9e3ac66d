/*
 * Builds the content of a SceneHost box: a gradient background, then a column whose body depends
 * on the screen state, then up to three overlays. The column shows a header with a loader while
 * loading in non-compact mode. It shows a header with an empty-state card when there are no
 * entries, and otherwise a lazy list built by a remembered LazyListBuilder3. After the column
 * closes, a new-entry dialog shows while showSheet is true, and a detail sheet shows while
 * selectedEntry holds an entry. A profile sheet shows when a PersonProfile was given. Both
 * MutableState fields are read here to choose overlays, and they are also captured by the
 * remembered callbacks and by the list builder.
 */
package app.ui.screens3;

import compat.compose.BackgroundKt;
import androidx.compose.ui.Modifier;
import compat.compose.PaddingKt;
import compat.compose.SizeKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import compat.compose.Updater;
import app.actions.UiActionLambda;
import app.motion.Easing;
import app.ui.screens2.ScreenComposables;
import app.util.Pair2;
import kotlin.Unit;
import app.dashboard.BlackBoxEntry;
import app.dashboard.BlackBoxUiState;
import app.dashboard.CatalogViewModel;
import global.tar.greatsage.ui.viewmodel.PersonProfile;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import app.island.TaggedAction;
import app.layout.Arrangement;
import app.layout.ColumnLayout;
import androidx.compose.ui.layout.MeasurePolicy;
import app.layout.ContentBox;
import app.layout.Divider;
import app.chart.SceneInsets;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.lazy.LazyDslKt;
import app.flow.Alignments;
import androidx.compose.ui.Modifier;
import app.node.ComposeNodes;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.node.NodeSetters;
import app.overlay.OverlayUtilsKt;
import androidx.compose.ui.layout.MeasurePolicy;
import app.text.Oscillator;
import app.text2.Strings;
import app.theme.TextStyles;
import app.theme.ThemeColors;
import app.ui.components2.ThinkingOrbsKt;
import app.ui.kit.PieceUtils;
import app.ui5.TextComposable;
import compose.canvas.Brush;
import compose.canvas.Color2;
import app.ui.components3.OrbDefaults;
import androidx.compose.ui.ComposedModifierKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public final class SceneHostContent implements Function3 {
    /**
     * Window insets. The top value pads the column, and the bottom value plus 8 pads the end of
     * the lazy list.
     */
    public final SceneInsets insets;
    public final BlackBoxUiState uiState;
    public final CatalogViewModel viewModel;
    public final PersonProfile personProfile;
    /**
     * Used together with uiState.isLoading to choose the loader branch. In compact mode, loading
     * falls through to the empty-card branch or the list branch.
     */
    public final boolean compact;
    /**
     * Height of the spacer under the header in the empty state. It is also handed to the list
     * builder and is one of that builder's remember keys.
     */
    public final float padding;
    /**
     * Boolean state. The new-entry dialog is composed only while it holds true, and it is read on
     * every run of this lambda.
     */
    public final MutableState showSheet;
    /**
     * Holds the BlackBoxEntry shown in the detail sheet, or null when no detail sheet is shown.
     */
    public final MutableState selectedEntry;

    public SceneHostContent(SceneInsets paddingValues, BlackBoxUiState blackBoxUiState, CatalogViewModel catalogViewModel, PersonProfile personProfile, boolean compact, float padding, MutableState showSheet, MutableState selectedEntry) {
        this.insets = paddingValues;
        this.uiState = blackBoxUiState;
        this.viewModel = catalogViewModel;
        this.personProfile = personProfile;
        this.compact = compact;
        this.padding = padding;
        this.showSheet = showSheet;
        this.selectedEntry = selectedEntry;
    }

    /**
     * Called with the SceneHost box scope, the composer and the changed flags. On every path, each
     * startReplaceGroup is matched by an endReplaceGroup and each startReusableNode by an endNode,
     * which the composer needs to keep its slot table in step.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        BoxScope sceneHostScope = (BoxScope) obj;
        Composer composer = (Composer) obj2;
        int iIntValue = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(sceneHostScope, "$this$SceneHost");
        // When the changed bits report no new input and the composer allows skipping, the whole
        // scene is left as it was.
        if ((iIntValue & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1265045735, iIntValue, -1, "global.tar.greatsage.ui.screens.BlackBoxScreen.<anonymous> (BlackBoxScreen.kt:108)");
            }
            Modifier.Companion modifierCompanion = Modifier.Companion;
            // A single fill-max-size modifier is shared by the background, the column (after top
            // padding), the loader box and the list.
            androidx.compose.ui.Modifier fillElement = androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0f);
            // Drawn before the column so it sits underneath it. The gradient holds ContentColor up
            // to 42% of its length, blends to baseValue at 0.4 alpha by 56%, and reaches 0.6 alpha
            // at the end.
            Divider.box(androidx.compose.foundation.BackgroundKt.background(fillElement, Brush.linearGradient(new Pair2[]{new Pair2(Float.valueOf(0.42f), new Color2(Color2.ContentColor)), new Pair2(Float.valueOf(0.56f), new Color2(Color2.withAlpha(Color2.baseValue, 0.4f))), new Pair2(Float.valueOf(1.0f), new Color2(Color2.withAlpha(Color2.baseValue, 0.6f)))}, 0.0f, 0.0f, 14), androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape(), 1.0f), composer, 6);
            // Only the top inset pads the column. The bottom inset is applied inside the list's
            // content padding instead.
            Modifier topPaddedModifier = PaddingKt.padding(fillElement, 0.0f, this.insets.top(), 0.0f, 0.0f, 13);
            // The fields are copied into final locals, which the branches and the remembered
            // lambdas below capture.
            final BlackBoxUiState blackBoxUiState = this.uiState;
            final boolean isCompact = this.compact;
            final float spacing = this.padding;
            final SceneInsets paddingValues = this.insets;
            final CatalogViewModel catalogViewModel = this.viewModel;
            final MutableState showSheetState = this.showSheet;
            final MutableState selectedEntryState = this.selectedEntry;
            // Opens the column node by hand. The measure policy, the composition locals and the
            // materialized modifier are gathered first. The node is then created on first
            // insertion, or reused on recomposition.
            MeasurePolicy measurePolicyColumn = ColumnLayout.Column(Arrangement.Top, Alignments.Start, composer, 0);
            int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier modifierMaterialize = ComposedModifierKt.materializeModifier(composer, topPaddedModifier);
            ComposeNodes.INSTANCE.getClass();
            Function0 nodeFactory = NodeSetters.Constructor;
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Composer composer2Constructor_impl = Updater.constructor_impl(composer);
            Function2 nodeSetter = NodeSetters.measurePolicy;
            Updater.set_impl_2(composer2Constructor_impl, measurePolicyColumn, nodeSetter);
            Function2 nodeSetter2 = NodeSetters.localMap;
            Updater.set_impl_2(composer2Constructor_impl, currentCompositionLocalMap, nodeSetter2);
            Function2 nodeSetter3 = NodeSetters.compositeKeyHash;
            // The composite key hash is written only while inserting or when it differs from the
            // remembered one, so an unchanged hash causes no node update.
            if (composer2Constructor_impl.getInserting() || !Intrinsics.areEqual(composer2Constructor_impl.rememberedValue(), Integer.valueOf(currentCompositeKeyHash))) {
                Oscillator.setCompositeKey(currentCompositeKeyHash, composer2Constructor_impl, currentCompositeKeyHash, nodeSetter3);
            }
            Function2 nodeSetter4 = NodeSetters.modifier;
            Updater.set_impl_2(composer2Constructor_impl, modifierMaterialize, nodeSetter4);
            // Branch choice: loading while not compact shows the loader, an empty entry list shows
            // the empty card, and everything else shows the list. For example, loading in compact
            // mode with three entries already present goes to the list branch.
            if (blackBoxUiState.isLoading && !isCompact) {
                // Each branch opens its own replace-group key, so switching branches replaces the
                // content instead of reusing slots from another layout.
                composer.startReplaceGroup(1988956535);
                // The createdAt of the first entry feeds the header. With no entries it is null.
                BlackBoxEntry blackBoxEntry = (BlackBoxEntry) CollectionsKt.firstOrNull(blackBoxUiState.entries);
                String str = blackBoxEntry != null ? blackBoxEntry.createdAt : null;
                // Remembered with no change keys, so the StateSetter4 over showSheetState is built
                // on the first composition and reused after that.
                composer.startReplaceGroup(-1182763643);
                Object objRememberedValue2 = composer.rememberedValue();
                if (objRememberedValue2 == Composer.Companion.getEmpty()) {
                    objRememberedValue2 = new StateSetter4(showSheetState, 1);
                    composer.updateRememberedValue(objRememberedValue2);
                }
                composer.endReplaceGroup();
                ScreenComposables.recorderHeader(str, (Function0) objRememberedValue2, composer, 48);
                // A box filling the area and centering its child hosts the loader.
                // Strings.createBoxNode applies the same measure-policy and local-map setters as
                // the column.
                MeasurePolicy measurePolicyBoxMeasure = Divider.boxMeasure(Alignments.Center, false);
                int currentCompositeKeyHash3 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                CompositionLocalMap currentCompositionLocalMap3 = composer.getCurrentCompositionLocalMap();
                Modifier modifierMaterialize3 = ComposedModifierKt.materializeModifier(composer, fillElement);
                if (composer.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                }
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                Composer composer2Constructor_impl3 = Strings.createBoxNode(composer, measurePolicyBoxMeasure, nodeSetter, currentCompositionLocalMap3, nodeSetter2);
                if (composer2Constructor_impl3.getInserting() || !Intrinsics.areEqual(composer2Constructor_impl3.rememberedValue(), Integer.valueOf(currentCompositeKeyHash3))) {
                    Oscillator.setCompositeKey(currentCompositeKeyHash3, composer2Constructor_impl3, currentCompositeKeyHash3, nodeSetter3);
                }
                Updater.set_impl_2(composer2Constructor_impl3, modifierMaterialize3, nodeSetter4);
                ThemeColors.INSTANCE.getClass();
                PieceUtils.SageOrbitLoader(32, 48, ThemeColors.activeScheme.textPrimary, composer, null);
                // Closes the loader box node first, then the loading-branch group.
                composer.endNode();
                composer.endReplaceGroup();
            } else if (blackBoxUiState.entries.isEmpty()) {
                // Opens the outer and the remember group, then reads the remembered value.
                Object objRememberedValue = OverlayUtilsKt.startGroupsAndRemember(1989284205, -1182754459, composer);
                // Same build-once pattern as the loading branch, here a StateSetter4 over
                // showSheetState with argument 3.
                if (objRememberedValue == Composer.Companion.getEmpty()) {
                    objRememberedValue = new StateSetter4(showSheetState, 3);
                    composer.updateRememberedValue(objRememberedValue);
                }
                // Ends only the inner remember group. The outer branch group stays open until
                // after the card.
                composer.endReplaceGroup();
                // This branch has no entries, so the header is given no date.
                ScreenComposables.recorderHeader(null, (Function0) objRememberedValue, composer, 54);
                ContentBox.Spacer(SizeKt.height(modifierCompanion, spacing), composer, 0);
                // Card modifier chain: symmetric padding of 16, full width, a pane sized with
                // OrbDefaults.spacing12, then padding of 20 on all sides.
                Modifier horizontalPaddedModifier = PaddingKt.symmetricPadding(16, 0.0f, 2, modifierCompanion);
                OrbDefaults.INSTANCE.getClass();
                Modifier cardModifier = PaddingKt.allPadding(ThinkingOrbsKt.pane(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(horizontalPaddedModifier, 1.0f), OrbDefaults.spacing12, composer, 54), 20);
                MeasurePolicy measurePolicyColumn2 = ColumnLayout.Column(Arrangement.Top, Alignments.Start, composer, 48);
                int currentCompositeKeyHash2 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                CompositionLocalMap currentCompositionLocalMap2 = composer.getCurrentCompositionLocalMap();
                Modifier modifierMaterialize2 = ComposedModifierKt.materializeModifier(composer, cardModifier);
                if (composer.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                }
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                Composer composer2Constructor_impl2 = Easing.createColumnNode(composer, measurePolicyColumn2, nodeSetter, currentCompositionLocalMap2, nodeSetter2);
                if (composer2Constructor_impl2.getInserting() || !Intrinsics.areEqual(composer2Constructor_impl2.rememberedValue(), Integer.valueOf(currentCompositeKeyHash2))) {
                    Oscillator.setCompositeKey(currentCompositeKeyHash2, composer2Constructor_impl2, currentCompositeKeyHash2, nodeSetter3);
                }
                Updater.set_impl_2(composer2Constructor_impl2, modifierMaterialize2, nodeSetter4);
                TextStyles.INSTANCE.getClass();
                ThemeColors.INSTANCE.getClass();
                // Two texts stacked in the card column: a heading in textSecondary using the
                // tabular headline style, then a prompt in textPrimary.
                TextComposable.Text("NOTHING WRITTEN", null, ThemeColors.activeScheme.textSecondary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, TextStyles.tabularHeadlineStyle, composer, 6, 1572864, 65530);
                TextComposable.Text("Write the day. What happened, and what you decided.", null, ThemeColors.activeScheme.textPrimary, OverlayUtilsKt.spacerWithFontUnits(modifierCompanion, 8, composer, 6, 14), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131058);
                // Closes the card column node, then the empty-branch group opened by
                // startGroupsAndRemember.
                composer.endNode();
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1989856620);
                composer.startReplaceGroup(-1182729200);
                // The three checks are joined with | rather than || so that every check runs on
                // each composition. Each check reads a composer slot, and short-circuiting would
                // shift the slots on later passes.
                boolean zChanged = composer.changedInstance(blackBoxUiState) | composer.changed(spacing) | composer.changedInstance(catalogViewModel);
                Object objRememberedValue = composer.rememberedValue();
                // The list builder is rebuilt whenever uiState, spacing or viewModel changes. The
                // two MutableState objects are captured but are not keys.
                if (zChanged || objRememberedValue == Composer.Companion.getEmpty()) {
                    objRememberedValue = new LazyListBuilder3(blackBoxUiState, spacing, showSheetState, catalogViewModel, selectedEntryState, 1);
                    composer.updateRememberedValue(objRememberedValue);
                }
                Function1 listContent = (Function1) objRememberedValue;
                composer.endReplaceGroup();
                // The bottom inset plus 8 goes into the list's content padding, so the last item
                // can scroll clear of the inset. Items are spaced 10 apart.
                LazyDslKt.LazyColumn(fillElement, null, PaddingKt.paddingValues(16, 0.0f, 16, paddingValues.bottom() + 8, 2), false, Arrangement.spacedBy(10), null, null, false, listContent, composer, 24582, 234);
                composer.endReplaceGroup();
            }
            // Closes the column node. The overlays below are composed after it, directly in the
            // SceneHost box scope rather than inside the column.
            composer.endNode();
            // This group is opened whether or not the dialog shows, which keeps the slot layout of
            // the later groups stable. The same holds for the two groups after it.
            composer.startReplaceGroup(-1788579770);
            if (((Boolean) showSheetState.getValue()).booleanValue()) {
                // The dialog gets the saving and image-upload flags straight from uiState, so it
                // reflects them on every recomposition.
                boolean isSaving = blackBoxUiState.isSaving;
                boolean isUploadingImage = blackBoxUiState.isUploadingImage;
                composer.startReplaceGroup(-1788575311);
                // The two-argument CallbackAdapter captures the viewModel and showSheetState. It
                // is rebuilt only when the viewModel instance changes.
                boolean zChangedInstance = composer.changedInstance(catalogViewModel);
                Object objRememberedValue3 = composer.rememberedValue();
                if (zChangedInstance || objRememberedValue3 == Composer.Companion.getEmpty()) {
                    objRememberedValue3 = new CallbackAdapter(0, catalogViewModel, showSheetState);
                    composer.updateRememberedValue(objRememberedValue3);
                }
                Function2 function2 = (Function2) objRememberedValue3;
                composer.endReplaceGroup();
                composer.startReplaceGroup(-1788571367);
                boolean zChangedInstance2 = composer.changedInstance(catalogViewModel);
                Object objRememberedValue4 = composer.rememberedValue();
                if (zChangedInstance2 || objRememberedValue4 == Composer.Companion.getEmpty()) {
                    // The four-argument UploadTaskInvoker captures only the viewModel and follows
                    // the same rebuild rule.
                    objRememberedValue4 = new UploadTaskInvoker(catalogViewModel, 0);
                    composer.updateRememberedValue(objRememberedValue4);
                }
                Function4 quadFunction = (Function4) objRememberedValue4;
                composer.endReplaceGroup();
                composer.startReplaceGroup(-1788568345);
                Object objRememberedValue5 = composer.rememberedValue();
                // A StateSetter4 over showSheetState with argument 4, built once and never
                // rebuilt.
                if (objRememberedValue5 == Composer.Companion.getEmpty()) {
                    objRememberedValue5 = new StateSetter4(showSheetState, 4);
                    composer.updateRememberedValue(objRememberedValue5);
                }
                composer.endReplaceGroup();
                ScreenComposables.newEntryDialog(isSaving, isUploadingImage, function2, quadFunction, (Function0) objRememberedValue5, composer, 24576);
            }
            composer.endReplaceGroup();
            composer.startReplaceGroup(-1788566028);
            // The detail sheet is composed only while an entry is selected. The selected entry is
            // passed to it together with three callbacks.
            if (((BlackBoxEntry) selectedEntryState.getValue()) != null) {
                BlackBoxEntry blackBoxEntry2 = (BlackBoxEntry) selectedEntryState.getValue();
                Intrinsics.checkNotNull(blackBoxEntry2);
                composer.startReplaceGroup(-1788562903);
                boolean zChangedInstance3 = composer.changedInstance(catalogViewModel);
                Object objRememberedValue6 = composer.rememberedValue();
                if (zChangedInstance3 || objRememberedValue6 == Composer.Companion.getEmpty()) {
                    // UiActionLambda captures both the viewModel and selectedEntryState, and
                    // NameCallback captures the viewModel. Both are rebuilt when the viewModel
                    // changes.
                    objRememberedValue6 = new UiActionLambda(3, catalogViewModel, selectedEntryState);
                    composer.updateRememberedValue(objRememberedValue6);
                }
                Function0 function0 = (Function0) objRememberedValue6;
                composer.endReplaceGroup();
                composer.startReplaceGroup(-1788559299);
                boolean zChangedInstance4 = composer.changedInstance(catalogViewModel);
                Object objRememberedValue7 = composer.rememberedValue();
                if (zChangedInstance4 || objRememberedValue7 == Composer.Companion.getEmpty()) {
                    objRememberedValue7 = new NameCallback(catalogViewModel, 0);
                    composer.updateRememberedValue(objRememberedValue7);
                }
                Function1 function1 = (Function1) objRememberedValue7;
                composer.endReplaceGroup();
                composer.startReplaceGroup(-1788557145);
                Object objRememberedValue8 = composer.rememberedValue();
                if (objRememberedValue8 == Composer.Companion.getEmpty()) {
                    // The third callback, a StateSetter4 over selectedEntryState with argument 5,
                    // is built once.
                    objRememberedValue8 = new StateSetter4(selectedEntryState, 5);
                    composer.updateRememberedValue(objRememberedValue8);
                }
                composer.endReplaceGroup();
                ScreenComposables.EntryDetailSheet(blackBoxEntry2, function0, function1, (Function0) objRememberedValue8, composer, 3072);
            }
            composer.endReplaceGroup();
            composer.startReplaceGroup(-1788553531);
            // The profile sheet shows whenever a profile was passed in. Its loading flag comes
            // from uiState, and its TaggedAction over the viewModel is rebuilt when the viewModel
            // changes.
            if (this.personProfile != null) {
                final boolean isLoadingPerson = this.uiState.isLoadingPerson;
                composer.startReplaceGroup(-1788549870);
                boolean zChangedInstance5 = composer.changedInstance(catalogViewModel);
                Object objRememberedValue9 = composer.rememberedValue();
                if (zChangedInstance5 || objRememberedValue9 == Composer.Companion.getEmpty()) {
                    objRememberedValue9 = new TaggedAction(catalogViewModel, 3);
                    composer.updateRememberedValue(objRememberedValue9);
                }
                composer.endReplaceGroup();
                ScreenComposables.personProfileSheet(this.personProfile, isLoadingPerson, (Function0) objRememberedValue9, composer, 0);
            }
            composer.endReplaceGroup();
            // Ends the trace section opened at the start, and only while tracing is active.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
