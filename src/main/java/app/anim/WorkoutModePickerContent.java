/*
 * Emits the content of a workout mode picker as a Compose lambda over a BoxScope. It lays out a
 * column with a header row holding the back button and, for multi-lift sessions, a lift progress
 * marker. Below that come the StickAthlete figure for the chosen exercise, its name, the rep or
 * hold count, the lift chain, and two cards for choosing camera or by-hand counting. Layout nodes
 * are emitted by hand: each is started, configured, filled and ended, so start and end calls must
 * stay paired and in order. Both cards route through the single onTipClick callback, wrapped with
 * different indices.
 */
package app.anim;

import compat.compose.PaddingKt;
import compat.compose.SizeKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import compat.compose.Updater;

import app.chart.ColorPalette;
import app.chart.Dimens;
import app.chart.LayerKt;
import app.chart.SectionLabel;
import app.chart.TypographyStyles;
import kotlin.Unit;
import app.flow.Alignments;
import androidx.compose.ui.Modifier;
import app.format.Lerp;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import app.layout.Arrangement;
import app.layout.ColumnLayout;
import app.layout.ColumnScope;
import app.layout.ContentBox;
import androidx.compose.ui.layout.MeasurePolicy;
import app.layout.RowLayout;
import androidx.compose.ui.layout.MeasurePolicy;
import app.layout.RowScope;
import androidx.compose.foundation.layout.BoxScope;
import app.motion.Easing;
import app.nav.NavControls;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.node.NodeSetters;
import app.text.Oscillator;
import androidx.compose.ui.graphics.vector.ImageVector;
import app.ui.components3.DesignTokens;
import app.ui.kit.PieceUtils;
import app.ui.screens3.IndexedClickAction;
import app.ui5.TextComposable;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import androidx.compose.ui.ComposedModifierKt;
import kotlin.jvm.internal.Intrinsics;

public final class WorkoutModePickerContent implements Function3 {
    public final Exercise $mode;
    public final boolean $hold;
    public final int $reps;
    public final List<LiftStep> $lifts;
    /**
     * Receives the card choices, each wrapped by IndexedClickAction with its own index: 14 for
     * Camera and 15 for By hand.
     */
    public final Function1 $onTipClick;
    public final Function0 $onBack;

    public WorkoutModePickerContent(Exercise mode, boolean hold, int reps, List<LiftStep> lifts, Function1 onTipClick, Function0 onBack) {
        this.$mode = mode;
        this.$hold = hold;
        this.$reps = reps;
        this.$lifts = lifts;
        this.$onTipClick = onTipClick;
        this.$onBack = onBack;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object flagsArg) {
        BoxScope sceneHostScope = (BoxScope)scopeArg;
        Composer composer = (Composer)composerArg;
        int flags = ((Number)flagsArg).intValue();
        Intrinsics.checkNotNullParameter((Object)sceneHostScope, "$this$Veil");
        // When flags has the 16 bit set and the 1 bit clear and the composer allows skipping, the
        // output of the last pass is kept; otherwise the whole tree is emitted again.
        if (((flags & 17) == 16) && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(724331610, flags, -1, "global.tar.greatsage.ui.screens.system.workout.WorkoutModePicker.<anonymous> (ManualWorkoutScreen.kt:102)");
            }
            Modifier.Companion modifierCompanion = Modifier.Companion;
            Modifier modifier = app.chart.Canvas2Kt.wrapModifier(androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0f));
            Dimens.INSTANCE.getClass();
            Modifier paddedModifier = PaddingKt.padding(modifier, Dimens.padding, Dimens.gap);
            MeasurePolicy columnPolicy = ColumnLayout.measurePolicy(Arrangement.top, Alignments.centerHorizontally, composer, 48);
            int columnKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
            Modifier columnModifier = ComposedModifierKt.materializeModifier(composer, paddedModifier);
            Function0 nodeFactory = NodeSetters.factory;
            // Before the column node is emitted, the applier is checked. The node is then created
            // on first composition and reused on later passes, after which its measure policy,
            // locals and modifier are set; the key hash is set only when inserting or when the
            // remembered hash differs.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Composer columnComposer = Updater.constructor_impl(composer);
            Function2 setMeasurePolicy = NodeSetters.setMeasurePolicy;
            Updater.set_impl(columnComposer, columnPolicy, setMeasurePolicy);
            Function2 setCompositionLocals = NodeSetters.setCompositionLocals;
            Updater.set_impl(columnComposer, columnLocals, setCompositionLocals);
            Function2 setCompositeKeyHash = NodeSetters.setCompositeKeyHash;
            if (columnComposer.getInserting() || !Intrinsics.areEqual(columnComposer.rememberedValue(), columnKeyHash)) {
                Oscillator.applyKeyHash(columnKeyHash, columnComposer, columnKeyHash, setCompositeKeyHash);
            }
            Function2 setModifier = NodeSetters.setModifier;
            Updater.set_impl(columnComposer, columnModifier, setModifier);
            androidx.compose.foundation.layout.ColumnScope columnScopeInstance = ColumnScope.INSTANCE;
            Modifier rowBaseModifier = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifierCompanion, 1.0f);
            MeasurePolicy rowPolicy = RowLayout.measurePolicy(Arrangement.start, Alignments.centerVertically, composer, 48);
            int rowKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
            Modifier rowModifier = ComposedModifierKt.materializeModifier(composer, rowBaseModifier);
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            // The row passes its measure policy and locals, with the same setters the column used,
            // to Easing.initNode, which returns the composer used for the row's remaining setters.
            Composer rowComposer = Easing.initNode(composer, rowPolicy, setMeasurePolicy, rowLocals, setCompositionLocals);
            if (rowComposer.getInserting() || !Intrinsics.areEqual(rowComposer.rememberedValue(), rowKeyHash)) {
                Oscillator.applyKeyHash(rowKeyHash, rowComposer, rowKeyHash, setCompositeKeyHash);
            }
            Updater.set_impl(rowComposer, rowModifier, setModifier);
            androidx.compose.foundation.layout.RowScope rowScopeInstance = RowScope.INSTANCE;
            NavControls.backButton(0, composer, this.$onBack, null);
            // The weighted spacer takes the row's spare width, pushing the lift marker to the far
            // end from the back button.
            ContentBox.spacer(rowScopeInstance.weight(modifierCompanion, 1.0f, true), composer, 0);
            // The replace group keeps the optional lift marker's slots apart, so showing or hiding
            // it does not shift the content that follows.
            composer.startReplaceGroup(-1379452844);
            List<LiftStep> lifts = this.$lifts;
            // A single lift shows no marker.
            if (lifts.size() > 1) {
                // position of the current lift, or -1 when none is marked
                Iterator<LiftStep> iterator = lifts.iterator();
                int index = 0;
                while (true) {
                    if (iterator.hasNext()) {
                        if (!iterator.next().current) {
                            index++;
                            continue;
                        }
                    } else {
                        index = -1;
                    }
                    PieceUtils.HeaderMark(Lerp.progressLabel(index + 1, lifts.size(), "/"), "lifts", null, composer, 48);
                    break;
                }
            }
            composer.endReplaceGroup();
            // Closes the header row, so the calls below add to the column.
            composer.endNode();
            // This 0.5 weight and the 1.0 weight below the lift chain split the column's leftover
            // height one to two. With 300 px spare, the space above the figure gets 100 and the
            // space below the chain gets 200.
            ContentBox.spacer(columnScopeInstance.weight(modifierCompanion, 0.5f, true), composer, 0);
            // The figure area is full width and 250 tall, drawn on the Hero glass surface with 8
            // of inner padding.
            Modifier heroModifier = SizeKt.height(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifierCompanion, 1.0f), 250);
            SectionLabel sectionLabel = SectionLabel.Hero;
            Modifier athleteModifier = PaddingKt.padding(PieceUtils.glassModifier(heroModifier, sectionLabel, composer, 54), 8);
            StickAthleteKt.StickAthlete(this.$mode, athleteModifier, null, 0, false, ManualWorkoutScreenKt.accentColor(), 0L, null, null, false, composer, 196608, 988);
            Dimens.INSTANCE.getClass();
            ContentBox.spacer(SizeKt.height(modifierCompanion, Dimens.spacing), composer, 6);
            // Locale.ROOT keeps the uppercase caption independent of the device language.
            String caption = ExerciseIcons.INSTANCE.displayName(this.$mode).toUpperCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue((Object)caption, "toUpperCase(...)");
            TextComposable.text(caption, null, ColorPalette.strong, 0, null, null, null, 0, null, null, 0, 0, false, 0, 0, null, TypographyStyles.caption, composer, 384, 1572864, 65530);
            ContentBox.spacer(SizeKt.height(modifierCompanion, 2), composer, 6);
            // The count gets the suffix s hold for hold exercises and reps otherwise.
            TextComposable.text(Easing.formatCount(this.$reps, this.$hold ? "s hold" : " reps"), null, ColorPalette.base, 0, null, null, null, 0, null, null, 0, 0, false, 0, 0, null, TypographyStyles.headlineLarge, composer, 384, 1572864, 65530);
            ContentBox.spacer(SizeKt.height(modifierCompanion, Dimens.gap), composer, 6);
            ManualWorkoutScreenKt.LiftChain(lifts, null, composer, 0, 2);
            ContentBox.spacer(columnScopeInstance.weight(modifierCompanion, 1.0f, true), composer, 0);
            ImageVector cameraIcon = app.ui.components3.Icons.cameraIcon;
            composer.startReplaceGroup(-743340472);
            // The click wrapper is remembered and rebuilt only when onTipClick changes, so
            // recomposition hands modeCard the same instance.
            boolean cameraChanged = composer.changed(this.$onTipClick);
            Object cameraAction = composer.rememberedValue();
            if (cameraChanged || cameraAction == Composer.Companion.getEmpty()) {
                cameraAction = new IndexedClickAction(14, this.$onTipClick);
                composer.updateRememberedValue(cameraAction);
            }
            Function0 cameraClick = (Function0)cameraAction;
            composer.endReplaceGroup();
            // The weighted spacer above pushes both cards toward the bottom of the column.
            ManualWorkoutScreenKt.modeCard(cameraIcon, "Camera", "Set the phone down. Pose tracking counts every rep.", cameraClick, composer, 432);
            ContentBox.spacer(SizeKt.height(modifierCompanion, Dimens.spacing), composer, 6);
            ImageVector manualIcon = (ImageVector)DesignTokens.manualIcon.getValue();
            // The by-hand description also depends on hold: the ring timer text for holds, the
            // press pad text for reps.
            String string = this.$hold ? "A ring timer runs the hold for you." : "Press the pad each rep, or hold it down and it counts for you.";
            composer.startReplaceGroup(-743332536);
            boolean manualChanged = composer.changed(this.$onTipClick);
            Object manualAction = composer.rememberedValue();
            if (manualChanged || manualAction == Composer.Companion.getEmpty()) {
                manualAction = new IndexedClickAction(15, this.$onTipClick);
                composer.updateRememberedValue(manualAction);
            }
            Function0 manualClick = (Function0)manualAction;
            composer.endReplaceGroup();
            ManualWorkoutScreenKt.modeCard(manualIcon, "By hand", string, manualClick, composer, 48);
            ContentBox.spacer(SizeKt.height(modifierCompanion, Dimens.spacing), composer, 6);
            // Closes the column opened at the top, balancing the first startReusableNode.
            composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return (Object)Unit.INSTANCE;
    }
}
