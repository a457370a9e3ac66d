/*
 * Builds a dialog body announcing a streak reset, in two composable stages chosen by mode. Any
 * mode other than 0 draws a full-width surface and gives it, as content, a remembered composable
 * lambda: a new instance of this class in mode 0 carrying the same state, stats and view model.
 * Mode 0 lays out a padded column with a headline, a subtitle, an optional summary of what is
 * kept, two input calls bound to stats, and a row of two buttons. Each callback sits in a remember
 * group keyed on the view model, so a new handler is made only when that instance changes.
 */
package app.ui.screens3;

import compat.compose.PaddingKt;
import compat.compose.SizeKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import compat.compose.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.dashboard.CurseState;
import app.dashboard.CurseUiState;
import app.dashboard.SageViewModel3;
import androidx.compose.ui.text.font.FontFamily;
import app.motion.Easing;
import app.layout.Arrangement;
import app.layout.ColumnLayout;
import androidx.compose.ui.layout.MeasurePolicy;
import app.layout.ContentBox;
import androidx.compose.foundation.layout.PaddingValues;
import app.layout.RowLayout;
import androidx.compose.ui.layout.MeasurePolicy;
import app.layout.RowScope;
import app.flow.Alignments;
import androidx.compose.ui.Modifier;
import app.node.ComposeNodes;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.node.NodeSetters;
import app.overlay.OverlayUtilsKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.graphics.Shape;
import app.strings.StringConcat;
import app.text.Oscillator;
import app.theme.AppFonts;
import app.theme.TextStyles;
import app.theme.ThemeColors;
import app.ui.PartnerPanelContent;
import androidx.compose.material3.ButtonColors;
import material.ButtonStyles;
import androidx.compose.material3.TextFieldColors;
import app.ui5.MaterialComposables;
import material.TextFieldDefaults;
import app.ui5.ButtonComposables;
import app.ui5.SurfaceKt;
import app.ui5.TextComposable;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import app.ui.components3.OrbDefaults;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.material3.ButtonDefaults;
import androidx.compose.ui.unit.TextUnitKt;

public final class RelapseDialogLambda implements Function2 {
    public final int mode;
    public final CurseState curseState;
    public final CurseUiState stats;
    public final SageViewModel3 callbacks;

    public RelapseDialogLambda(CurseState curseState, CurseUiState stats, SageViewModel3 callbacks, int mode) {
        this.mode = mode;
        this.curseState = curseState;
        this.stats = stats;
        this.callbacks = callbacks;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (mode) {
        case 0: {
            // Dialog body: title, what is kept, two text fields and a row of two buttons
            Composer composer = (Composer) obj;
            int i = ((Number) obj2).intValue();
            // When the low two bits of the flags equal 2 and the composer reports it may skip,
            // nothing is emitted and the group is jumped over, keeping what the last composition
            // produced.
            if ((i & 3) == 2 && composer.getSkipping()) {
                composer.skipToGroupEnd();
            } else {
                if (ComposerKt.isTraceInProgress()) {
                    // Key 1085868509 is the same key the outer mode passes to
                    // rememberComposableLambda.
                    ComposerKt.traceEventStart(1085868509, i, -1, "global.tar.greatsage.ui.screens.RelapseDialog.<anonymous>.<anonymous> (CurseScreen.kt:648)");
                }
                Modifier.Companion companion = Modifier.Companion;
                Modifier d = PaddingKt.padding(companion, 24);
                CurseState curseState = this.curseState;
                CurseUiState stats = this.stats;
                SageViewModel3 viewmodel3 = this.callbacks;
                // The column stacks items from the top and aligns them to the start edge. The node
                // below is built by hand and receives this policy, the local map and the
                // materialized modifier.
                MeasurePolicy b = ColumnLayout.measurePolicy(Arrangement.top, Alignments.start, composer, 0);
                int compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                CompositionLocalMap compositionLocalMap = composer.getCurrentCompositionLocalMap();
                Modifier m = ComposedModifierKt.materializeModifier(composer, d);
                ComposeNodes.Companion.getClass();
                Function0 g = NodeSetters.constructor;
                // A missing applier is reported through invalidApplier before any node work
                // begins.
                if (composer.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                }
                composer.startReusableNode();
                // A fresh node is created only while inserting; later passes reuse the existing
                // node.
                if (composer.getInserting()) {
                    composer.createNode(g);
                } else {
                    composer.useNode();
                }
                Composer q = Updater.constructor_impl(composer);
                Function2 setMeasurePolicy = NodeSetters.setMeasurePolicy;
                Updater.set_impl_2(q, b, setMeasurePolicy);
                Function2 setCurrentCompositionLocalMap = NodeSetters.setCompositionLocalMap;
                Updater.set_impl_2(q, compositionLocalMap, setCurrentCompositionLocalMap);
                Function2 setCompositeKeyHash = NodeSetters.setCompositeKeyHash;
                // The key hash is written only on first insertion or when it differs from the
                // remembered one, so it is not rewritten on every pass.
                if (q.getInserting() || !Intrinsics.areEqual(q.rememberedValue(), Integer.valueOf(compositeKeyHash))) {
                    Oscillator.updateKeyHash(compositeKeyHash, q, compositeKeyHash, setCompositeKeyHash);
                }
                Function2 setModifier = NodeSetters.setModifier;
                Updater.set_impl_2(q, m, setModifier);

                TextStyles.INSTANCE.getClass();
                TextStyle tabularHeadlineStyle = TextStyles.tabularHeadlineStyle;
                ThemeColors.INSTANCE.getClass();

                TextComposable.text("RESET. NOT ERASED.", null, ThemeColors.activeScheme.accent, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, tabularHeadlineStyle, composer, 6, 1572864, 65530);
                ContentBox.spacer(SizeKt.height(companion, 12), composer, 6);

                FontFamily fontFamily = AppFonts.defaultFamily;
                long intToSp = TextUnitKt.getSp(15);
                TextComposable.text("Day 1 again. Everything else stays.", null, ThemeColors.activeScheme.secondaryText, intToSp, null, null, fontFamily, 0, null, null, 0, 0, false, 0, 0, null, null, composer, 1575942, 0, 130994);

                // The replace group wraps the optional block so that later items keep their slot
                // positions whether or not the block is emitted.
                composer.startReplaceGroup(1071099578);
                // The kept summary appears only when curseState is non-null. stats is read here
                // and again below without a check, so it must not be null.
                if (curseState != null) {
                    ContentBox.spacer(SizeKt.height(companion, 16), composer, 6);
                    MaterialComposables.divider(1, 48, 1, ThemeColors.activeScheme.divider, composer, null);
                    long z = OverlayUtilsKt.spacedFontSize(companion, 12, composer, 6, 12);
                    TextComposable.text("What's kept:", null, ThemeColors.activeScheme.mutedText, z, null, null, fontFamily, 0, null, null, 0, 0, false, 0, 0, null, null, composer, 1575942, 0, 130994);
                    ContentBox.spacer(SizeKt.height(companion, 6), composer, 6);
                    // The row text is built from the level, so level 7 reads "Level 7".
                    PartnerPanelContent.RelapseKeptRow(2131231265, 0, composer, "Level " + curseState.level);
                    ContentBox.spacer(SizeKt.height(companion, 4), composer, 6);
                    // Lifetime XP is appended as is, so 1200 reads "1200 lifetime XP".
                    PartnerPanelContent.RelapseKeptRow(2131231364, 0, composer, stats.liveLifetimeXp + " lifetime XP");
                }
                composer.endReplaceGroup();

                ContentBox.spacer(SizeKt.height(companion, 20), composer, 6);
                MaterialComposables.divider(1, 48, 1, ThemeColors.activeScheme.divider, composer, null);

                ContentBox.spacer(SizeKt.height(companion, 16), composer, 6);
                String str = stats.relapseMood;
                Modifier d2 = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(companion, 1.0f);
                TextFieldDefaults textFieldDefaults = TextFieldDefaults.INSTANCE;
                // Both input calls use full width, the spacing12 shape, and one color set built
                // from the active scheme's accent, divider and muted text colors.
                TextFieldColors c = TextFieldDefaults.colors(ThemeColors.activeScheme.accent, ThemeColors.activeScheme.accent, 0L, 0L, ThemeColors.activeScheme.accent, ThemeColors.activeScheme.divider, ThemeColors.activeScheme.divider, ThemeColors.activeScheme.mutedText, ThemeColors.activeScheme.mutedText, composer, 2122311420);
                OrbDefaults.INSTANCE.getClass();
                Shape spacing12 = OrbDefaults.spacing12;

                composer.startReplaceGroup(1071131402);
                boolean changedInstance = composer.changedInstance(viewmodel3);
                // The change handler is remembered. A new FilterUpdateAction with selector 3 is
                // made only when the view model instance changed or nothing is stored yet, so the
                // call receives the same object across recompositions.
                Object rememberedValue = composer.rememberedValue();
                if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                    rememberedValue = new FilterUpdateAction(viewmodel3, 3);
                    composer.updateRememberedValue(rememberedValue);
                }
                Function1 function1 = (Function1) rememberedValue;
                composer.endReplaceGroup();

                ComposableLambdaCache.INSTANCE.getClass();
                w0.k2_2.a(str, function1, d2, false, false, null, ComposableLambdaCache.lambdaLabel, null, null, null, null, null, null, false, null, null, null, false, 0, 0, null, spacing12, c, composer, 1573248, 0, 48, 2097080);

                ContentBox.spacer(SizeKt.height(companion, 8), composer, 6);
                String str2 = stats.relapseNote;
                Modifier d3 = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(companion, 1.0f);
                TextFieldColors c2 = TextFieldDefaults.colors(ThemeColors.activeScheme.accent, ThemeColors.activeScheme.accent, 0L, 0L, ThemeColors.activeScheme.accent, ThemeColors.activeScheme.divider, ThemeColors.activeScheme.divider, ThemeColors.activeScheme.mutedText, ThemeColors.activeScheme.mutedText, composer, 2122311420);

                composer.startReplaceGroup(1071162794);
                boolean changedInstance2 = composer.changedInstance(viewmodel3);
                Object rememberedValue2 = composer.rememberedValue();
                // Same remember pattern, using selector 4 for the note.
                if (changedInstance2 || rememberedValue2 == Composer.Companion.getEmpty()) {
                    rememberedValue2 = new FilterUpdateAction(viewmodel3, 4);
                    composer.updateRememberedValue(rememberedValue2);
                }
                Function1 function12 = (Function1) rememberedValue2;
                composer.endReplaceGroup();

                // The note call differs from the mood call in a few arguments, among them the
                // caption lambda in place of the label.
                w0.k2_2.a(str2, function12, d3, false, false, null, ComposableLambdaCache.lambdaCaption, null, null, null, null, null, null, false, null, null, null, false, 0, 2, null, spacing12, c2, composer, 1573248, 805306368, 48, 1572792);

                ContentBox.spacer(SizeKt.height(companion, 24), composer, 6);
                Modifier d4 = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(companion, 1.0f);
                // The row puts 8dp between its children. It reuses the node constructor g and the
                // setter functions obtained for the column.
                MeasurePolicy rowPolicy = RowLayout.measurePolicy(Arrangement.spacedBy(8), Alignments.rowAlignment, composer, 6);
                int rowKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
                Modifier m2 = ComposedModifierKt.materializeModifier(composer, d4);
                if (composer.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                }
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(g);
                } else {
                    composer.useNode();
                }
                // Easing.updateNode receives the row's measure policy and local map along with the
                // setters the column used, so only the key hash and the modifier are set
                // separately here.
                Composer q2 = Easing.updateNode(composer, rowPolicy, setMeasurePolicy, currentCompositionLocalMap, setCurrentCompositionLocalMap);
                if (q2.getInserting() || !Intrinsics.areEqual(q2.rememberedValue(), Integer.valueOf(rowKeyHash))) {
                    Oscillator.updateKeyHash(rowKeyHash, q2, rowKeyHash, setCompositeKeyHash);
                }
                Updater.set_impl_2(q2, m2, setModifier);
                androidx.compose.foundation.layout.RowScope rowScope = RowScope.INSTANCE;

                composer.startReplaceGroup(934281924);
                boolean changedInstance3 = composer.changedInstance(viewmodel3);
                Object rememberedValue3 = composer.rememberedValue();
                if (changedInstance3 || rememberedValue3 == Composer.Companion.getEmpty()) {
                    rememberedValue3 = new EntryDetailAction(viewmodel3, 12);
                    composer.updateRememberedValue(rememberedValue3);
                }
                Function0 function0 = (Function0) rememberedValue3;
                composer.endReplaceGroup();

                // Both buttons get weight 1 with fill, so after the 8dp gap they split the row
                // width evenly. The outlined button runs the EntryDetailAction built with selector
                // 12.
                ButtonComposables.outlinedButton(function0, rowScope.weight(companion, 1.0f, true), false, null, null, null, null, null, null, ComposableLambdaCache.lambdaDivider, composer, 805306368, 508);
                Modifier d5 = rowScope.weight(companion, 1.0f, true);
                PaddingValues contentInsets = ButtonDefaults.INSTANCE.getContentPadding();
                // The second button takes its container and content colors from the active scheme,
                // uses the spacing12 shape, and runs selector 13.
                ButtonColors buttonColors = ButtonStyles.colors(ThemeColors.activeScheme.buttonContainer, ThemeColors.activeScheme.buttonContent, 0L, 0L, composer, 12);

                composer.startReplaceGroup(934293284);
                boolean changedInstance4 = composer.changedInstance(viewmodel3);
                Object rememberedValue4 = composer.rememberedValue();
                if (changedInstance4 || rememberedValue4 == Composer.Companion.getEmpty()) {
                    rememberedValue4 = new EntryDetailAction(viewmodel3, 13);
                    composer.updateRememberedValue(rememberedValue4);
                }
                Function0 function02 = (Function0) rememberedValue4;
                composer.endReplaceGroup();

                w0.v1_2.b(function02, d5, false, spacing12, buttonColors, null, null, null, null, ComposableLambdaCache.lambdaOverlay, composer, 805309440, 484);
                // Easing.closeNodes is always called; traceEventEnd follows only when it returns
                // true.
                if (Easing.closeNodes(composer)) {
                    ComposerKt.traceEventEnd();
                }
            }
            return Unit.INSTANCE;
        }
        default: {
            Composer $composer = (Composer) obj;
            int num = ((Number) obj2).intValue();
            // Same skip rule as mode 0, returning before anything is traced or emitted.
            if ((num & 3) == 2 && $composer.getSkipping()) {
                $composer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-2084093288, num, -1, "global.tar.greatsage.ui.screens.RelapseDialog.<anonymous> (CurseScreen.kt:641)");
            }
            Modifier fullWidth = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(Modifier.Companion, 1.0f);
            Modifier padding = PaddingKt.paddingSymmetric(24, 0.0f, 2, fullWidth);
            OrbDefaults.INSTANCE.getClass();
            Shape spacing12 = OrbDefaults.spacing12;
            ThemeColors.INSTANCE.getClass();
            // The content lambda is remembered under key 1085868509 with tracking on. It is a new
            // RelapseDialogLambda in mode 0 carrying this instance's state, stats and view model.
            SurfaceKt.surface(padding, spacing12, ThemeColors.surfaceColor(), 0L, 0.0f, 0.0f, null, ComposableLambdaKt.rememberComposableLambda(1085868509, true, new RelapseDialogLambda(this.curseState, this.stats, this.callbacks, 0), $composer, 54), $composer, 12582966, 120);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            // break leads to the shared Unit return below.
            break;
        }
        }
        return Unit.INSTANCE;
    }
}
