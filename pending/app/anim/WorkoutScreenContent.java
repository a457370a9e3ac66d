/*
 * Lays out the workout screen body as one full-size column. From top to bottom it holds a bar with
 * a close button and an mm:ss timer chip, the exercise list, a figure panel with its target label,
 * a centred ring, and a row of action buttons. Each layout node is emitted the same way: resolve
 * the measure policy, key hash, locals and modifier, start a reusable node, create or reuse it,
 * set those values, emit children, then end the node. Rep count, elapsed time and the active and
 * finished flags are MutableState objects shared with the remembered click actions, which change
 * them. Reading them here makes the block recompose. Counted and timed exercises take separate
 * branches for the ring and the buttons.
 */
package app.anim;

import app.ui.screens3.ResetStateAction2;

import app.animation.QuestStateUpdater;

import app.text2.Strings;

import android.content.Context;
import android.media.SoundPool;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import compat.compose.Updater;

import app.chart.ColorPalette;
import app.chart.Dimens;
import app.chart.LayerKt;
import app.chart.SectionLabel;
import app.chart.TypographyStyles;


import app.flow.Alignments;
import androidx.compose.ui.Modifier;

import app.math.UiUtilsKt;

import app.meetings.SoundPoolAction;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.ui.graphics.vector.ImageVector;
import app.text.Oscillator;

import app.ui.components3.DesignTokens;
import app.ui.components3.Icons;
import app.ui.kit.PieceUtils;

import app.scene3.GlassDrawing;

import app.ui5.TextComposable;

import app.animation.QuestAction;
import app.animation.QuestIcons;
import app.animation.RelicType;

import androidx.compose.animation.core.Animatable;

import app.layout.Arrangement;
import app.layout.ColumnLayout;
import androidx.compose.ui.layout.MeasurePolicy;
import app.layout.ColumnScope;
import app.layout.ContentBox;
import app.layout.Divider;
import app.layout.RowLayout;
import androidx.compose.ui.layout.MeasurePolicy;
import app.layout.RowScope;

import app.typography.TextStyle2;

import kotlin.Unit;

import shapes.DpConverter;

import app.motion.Easing;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

import app.progress.ModifierExt;


import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.node.NodeSetters;

import java.util.List;
import androidx.compose.ui.ComposedModifierKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import androidx.compose.ui.unit.TextUnitKt;

/**
 * Content lambda with three parameters whose captured screen state is passed in through the
 * constructor. Only the second argument (the Composer) and the third (the changed flags) are used
 * by invoke.
 */
public final class WorkoutScreenContent implements Function3 {
    public final List exercises;
    public final Exercise exercise;
    public final MutableState isActive;
    public final MutableState isFinished;
    public final boolean isTimed;
    public final int targetCount;
    public final MutableState repCount;
    public final MutableState elapsedSeconds;
    public final int completionSoundId;
    public final Animatable progress;
    public final Function0 onClose;
    public final Context context;
    public final SoundPool soundPool;
    public final int workoutId;

    public WorkoutScreenContent(List exercises, Exercise exercise, boolean isTimed, int targetCount, Animatable progress, Function0 onClose, MutableState elapsedSeconds, MutableState isActive, MutableState repCount, MutableState isFinished, SoundPool soundPool, Context context, int completionSoundId, int workoutId) {
        this.exercises = exercises;
        this.exercise = exercise;
        this.isTimed = isTimed;
        this.targetCount = targetCount;
        this.progress = progress;
        this.onClose = onClose;
        this.elapsedSeconds = elapsedSeconds;
        this.isActive = isActive;
        this.repCount = repCount;
        this.isFinished = isFinished;
        this.soundPool = soundPool;
        this.context = context;
        this.completionSoundId = completionSoundId;
        this.workoutId = workoutId;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The third argument is the changed-flags bitmask. When bit 4 is set and bit 0 is clear,
        // for example 16, the whole body may be skipped if the composer says nothing needs
        // recomposing; 17 always runs.
        int intValue = ((Number) obj3).intValue();
        if ((intValue & 17) == 16) {
            Composer composer = (Composer) obj2;
            if (composer.getSkipping()) {
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        // Tracing calls are made only while a trace is recording, and each start is paired with
        // the traceEventEnd at the bottom.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(877159695, intValue, -1, "global.tar.greatsage.ui.screens.system.workout.ManualWorkoutScreen.<anonymous> (ManualWorkoutScreen.kt:212)");
        }
        Modifier.Companion companion = Modifier.Companion;
        // The root fills the screen before being wrapped and given the shared horizontal and
        // vertical padding from Dimens.
        Modifier fillMaxSize = androidx.compose.foundation.layout.a_2.m(LayerKt.wrapModifier(androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0f)), Dimens.horizontalPadding, Dimens.verticalPadding);
        Composer composer2 = (Composer) obj2;
        MeasurePolicy columnPolicy = ColumnLayout.columnMeasurePolicy(Arrangement.Top, Alignments.CenterHorizontally, composer2, 48);
        int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer2, 0);
        CompositionLocalMap currentCompositionLocalMap = composer2.getCurrentCompositionLocalMap();
        Modifier materializeModifier = ComposedModifierKt.materializeModifier(composer2, fillMaxSize);
        Function0 nodeFactory = NodeSetters.factory;
        // A node can only be emitted under a valid applier, so a missing one is reported before
        // any node is started.
        if (composer2.getApplier() == null) {
            ComposablesKt.invalidApplier();
        }
        // This column node stays open until the final endNode; every child below is emitted inside
        // it, so the start and end calls must stay balanced.
        composer2.startReusableNode();
        // On first composition the node is created from the shared factory; on later passes the
        // existing node is reused in place.
        if (composer2.getInserting()) {
            composer2.createNode(nodeFactory);
        } else {
            composer2.useNode();
        }
        Composer columnComposer = Updater.constructor_impl(composer2);
        Function2 setMeasurePolicy = NodeSetters.measurePolicy;
        Updater.set_impl_2(columnComposer, columnPolicy, setMeasurePolicy);
        Function2 setLocals = NodeSetters.locals;
        Updater.set_impl_2(columnComposer, currentCompositionLocalMap, setLocals);
        Function2 setCompositeKeyHash = NodeSetters.compositeKeyHash;
        // The composite key hash is written only on insert or when the stored value differs, which
        // avoids a redundant update on every recomposition.
        if (columnComposer.getInserting() || !Intrinsics.areEqual(columnComposer.rememberedValue(), Integer.valueOf(currentCompositeKeyHash))) {
            Oscillator.reconcileKey(currentCompositeKeyHash, columnComposer, currentCompositeKeyHash, setCompositeKeyHash);
        }
        Function2 setModifier = NodeSetters.modifier;
        Updater.set_impl_2(columnComposer, materializeModifier, setModifier);
        androidx.compose.foundation.layout.ColumnScope columnScope = ColumnScope.INSTANCE;
        // Top bar: close button and elapsed-time chip
        Modifier topBarModifier = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(companion, 1.0f);
        MeasurePolicy rowPolicy = RowLayout.rowPolicy(Arrangement.Start, Alignments.CenterVertically, composer2, 48);
        int currentCompositeKeyHash2 = ComposablesKt.getCurrentCompositeKeyHash(composer2, 0);
        CompositionLocalMap currentCompositionLocalMap2 = composer2.getCurrentCompositionLocalMap();
        Modifier materializeModifier2 = ComposedModifierKt.materializeModifier(composer2, topBarModifier);
        if (composer2.getApplier() == null) {
            ComposablesKt.invalidApplier();
        }
        composer2.startReusableNode();
        if (composer2.getInserting()) {
            composer2.createNode(nodeFactory);
        } else {
            composer2.useNode();
        }
        Composer topBarComposer = Easing.constructRow(composer2, rowPolicy, setMeasurePolicy, currentCompositionLocalMap2, setLocals);
        if (topBarComposer.getInserting() || !Intrinsics.areEqual(topBarComposer.rememberedValue(), Integer.valueOf(currentCompositeKeyHash2))) {
            Oscillator.reconcileKey(currentCompositeKeyHash2, topBarComposer, currentCompositeKeyHash2, setCompositeKeyHash);
        }
        Updater.set_impl_2(topBarComposer, materializeModifier2, setModifier);
        androidx.compose.foundation.layout.RowScope rowScope = RowScope.INSTANCE;
        UiUtilsKt.CloseButton(0, composer2, this.onClose, null);
        // A weighted spacer with fill enabled takes all leftover width, which pushes the timer
        // chip to the far end of the row.
        ContentBox.Spacer(rowScope.weight(companion, 1.0f, true), composer2, 0);
        int elapsed = ((Number) this.elapsedSeconds.getValue()).intValue();
        // Minutes and seconds are each left-padded to two digits with '0'. For example, 125
        // elapsed seconds gives "02" and "05", shown as "02:05". Minutes above 99 are not cut, so
        // 6000 seconds shows "100:00".
        String timerText = StringsKt.padStart(String.valueOf(elapsed / 60), 2, '0').concat(":").concat(StringsKt.padStart(String.valueOf(elapsed % 60), 2, '0'));
        TypographyStyles.INSTANCE.getClass();
        // The label style is copied at 14sp and takes its font style from the headline style;
        // every other field keeps the label style's value.
        androidx.compose.ui.text.TextStyle timerStyle = TextStyle2.copy$default(TypographyStyles.labelSmall, 0L, TextUnitKt.getSp(14), null, null, TypographyStyles.headlineMedium.spanStyle.fontStyle, null, 0L, null, null, 0, 0L, null, null, 16777181);
        long timerColor;
        // The chip uses the base colour while the session is active and the strong colour
        // otherwise.
        if (((Boolean) this.isActive.getValue()).booleanValue()) {
            ColorPalette.INSTANCE.getClass();
            timerColor = ColorPalette.base;
        } else {
            ColorPalette.INSTANCE.getClass();
            timerColor = ColorPalette.strong;
        }
        Modifier chipModifier = PieceUtils.glassModifier(companion, SectionLabel.Chip, composer2, 54);
        TextComposable.Text(timerText, androidx.compose.foundation.layout.a_2.m(chipModifier, 12, 6), timerColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, timerStyle, composer2, 0, 0, 65528);
        composer2.endNode();
        float gap = Dimens.gap;
        ContentBox.Spacer(androidx.compose.foundation.layout.c_2.h(companion, gap), composer2, 6);
        ManualWorkoutScreenKt.ExerciseRows(this.exercises, null, composer2, 0);
        ContentBox.Spacer(androidx.compose.foundation.layout.c_2.h(companion, gap), composer2, 6);
        Modifier heroModifier = androidx.compose.foundation.layout.a_2.l(PieceUtils.glassModifier(androidx.compose.foundation.layout.c_2.h(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(companion, 1.0f), 190), SectionLabel.Hero, composer2, 54), 6);
        // Timed exercises pass null reps, so the figure is drawn without a rep count; counted ones
        // pass the current repCount.
        Integer shownReps = this.isTimed ? null : Integer.valueOf(ManualWorkoutScreenKt.readInt(this.repCount));
        boolean booleanValue = ((Boolean) this.isFinished.getValue()).booleanValue();
        StickAthleteKt.StickAthlete(this.exercise, heroModifier, shownReps, this.targetCount, booleanValue, ManualWorkoutScreenKt.accentColor, 0L, null, null, false, composer2, 196608, 960);
        ContentBox.Spacer(androidx.compose.foundation.layout.c_2.h(companion, 6), composer2, 6);
        String displayName = ExerciseIcons.displayName(this.exercise);
        int target = this.targetCount;
        // The label appends the target with a unit suffix. A counted target of 20 gives " · of 20
        // reps", and a timed target of 30 gives " · of 30s", joined to the exercise's display
        // name.
        StringBuilder sb = new StringBuilder(" · of ");
        sb.append(target);
        sb.append(this.isTimed ? "s" : " reps");
        String exerciseLabel = displayName.concat(sb.toString());
        ColorPalette.INSTANCE.getClass();
        long labelColor = ColorPalette.strong;
        TextComposable.Text(exerciseLabel, null, labelColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, TypographyStyles.labelSmall, composer2, 384, 1572864, 65530);
        // This weighted spacer and the one after the ring split the leftover height equally,
        // keeping the ring centred between the label and the buttons.
        ContentBox.Spacer(columnScope.weight(companion, 1.0f, true), composer2, 0);
        // The finish effect receives the progress animation's current value only while the
        // exercise is finished; before that it gets null.
        Modifier finishModifier = QuestIcons.finishFx(androidx.compose.foundation.layout.c_2.o(companion, 250), RelicType.Bolt, ((Boolean) this.isFinished.getValue()).booleanValue() ? (Float) this.progress.getValue() : null, 125, UiUtilsKt.packFloats(125, 125));
        // Centre-aligned box that stacks the glass background and the ring on top of each other;
        // it is closed by the endNode after the ring branch.
        MeasurePolicy boxMeasurePolicy = Divider.boxMeasurePolicy(Alignments.Center, false);
        int currentCompositeKeyHash3 = ComposablesKt.getCurrentCompositeKeyHash(composer2, 0);
        CompositionLocalMap currentCompositionLocalMap3 = composer2.getCurrentCompositionLocalMap();
        Modifier materializeModifier3 = ComposedModifierKt.materializeModifier(composer2, finishModifier);
        if (composer2.getApplier() == null) {
            ComposablesKt.invalidApplier();
        }
        composer2.startReusableNode();
        if (composer2.getInserting()) {
            composer2.createNode(nodeFactory);
        } else {
            composer2.useNode();
        }
        Composer boxComposer = Strings.constructWithPolicy(composer2, boxMeasurePolicy, setMeasurePolicy, currentCompositionLocalMap3, setLocals);
        if (boxComposer.getInserting() || !Intrinsics.areEqual(boxComposer.rememberedValue(), Integer.valueOf(currentCompositeKeyHash3))) {
            Oscillator.reconcileKey(currentCompositeKeyHash3, boxComposer, currentCompositeKeyHash3, setCompositeKeyHash);
        }
        Updater.set_impl_2(boxComposer, materializeModifier3, setModifier);
        Divider.Box(GlassDrawing.worldGlass(androidx.compose.foundation.layout.c_2.o(companion, 250), DpConverter.zero, null, 0.0f, 0.0f, composer2, 6, 30), composer2, 0);
        // Counted exercises get a tappable rep ring, timed ones a hold ring
        if (!this.isTimed) {
            // Each branch runs inside its own replace group with a distinct key, so switching
            // between counted and timed never mixes up their remembered slots.
            composer2.startReplaceGroup(336348108);
            composer2.startReplaceGroup(-958977627);
            SoundPool soundPool = this.soundPool;
            Context context = this.context;
            int targetCount = this.targetCount;
            // The counter action is rebuilt when the sound pool or context instance changes or the
            // target count changes. Otherwise the remembered instance is reused, which keeps the
            // same click handler across recompositions.
            boolean changedInstance = composer2.changedInstance(soundPool) | composer2.changedInstance(context) | composer2.changed(targetCount);
            Object rememberedValue = composer2.rememberedValue();
            if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                Object counterAction = new VibratingCounterAction(soundPool, this.completionSoundId, targetCount, this.isFinished, this.isActive, this.repCount, context, this.workoutId);
                composer2.updateRememberedValue(counterAction);
                rememberedValue = counterAction;
            }
            composer2.endReplaceGroup();
            // The ring shows the current rep count against the target, and tapping it runs the
            // remembered counter action that updates the shared states.
            ModifierExt.ProgressRing(ManualWorkoutScreenKt.readInt(this.repCount), this.targetCount, (Function0) rememberedValue, null, 232, 0L, false, composer2, 24576, 104);
            composer2.endReplaceGroup();
        } else {
            composer2.startReplaceGroup(336739173);
            int elapsedValue = ((Number) this.elapsedSeconds.getValue()).intValue();
            // Timed exercises show a hold ring fed by the elapsed seconds, the target and the
            // active flag instead of a tappable counter.
            ManualWorkoutScreenKt.holdRing(elapsedValue, this.targetCount, 0, composer2, ((Boolean) this.isActive.getValue()).booleanValue());
            composer2.endReplaceGroup();
        }
        composer2.endNode();
        ContentBox.Spacer(columnScope.weight(companion, 1.0f, true), composer2, 0);
        // Action buttons
        Modifier buttonRowModifier = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(companion, 1.0f);
        // Buttons are spaced 10 apart and bottom-aligned; this row is closed by the endNode after
        // the branch.
        MeasurePolicy buttonRowPolicy = RowLayout.rowPolicy(Arrangement.spacedBy(10), Alignments.Bottom, composer2, 6);
        int currentCompositeKeyHash4 = ComposablesKt.getCurrentCompositeKeyHash(composer2, 0);
        CompositionLocalMap currentCompositionLocalMap4 = composer2.getCurrentCompositionLocalMap();
        Modifier materializeModifier4 = ComposedModifierKt.materializeModifier(composer2, buttonRowModifier);
        if (composer2.getApplier() == null) {
            ComposablesKt.invalidApplier();
        }
        composer2.startReusableNode();
        if (composer2.getInserting()) {
            composer2.createNode(nodeFactory);
        } else {
            composer2.useNode();
        }
        Composer buttonRowComposer = Easing.constructRow(composer2, buttonRowPolicy, setMeasurePolicy, currentCompositionLocalMap4, setLocals);
        if (buttonRowComposer.getInserting() || !Intrinsics.areEqual(buttonRowComposer.rememberedValue(), Integer.valueOf(currentCompositeKeyHash4))) {
            Oscillator.reconcileKey(currentCompositeKeyHash4, buttonRowComposer, currentCompositeKeyHash4, setCompositeKeyHash);
        }
        Updater.set_impl_2(buttonRowComposer, materializeModifier4, setModifier);
        // The button set depends on the mode. Counted exercises get "−1" and "Done" sharing the
        // width equally; a timed exercise that is running or finished gets a single "Done"; an
        // idle timed exercise gets "Start the hold".
        if (!this.isTimed) {
            composer2.startReplaceGroup(336989126);
            Icons.INSTANCE.getClass();
            ImageVector closeIcon = Icons.closeIcon;
            composer2.startReplaceGroup(-958958192);
            Object rememberedValue2 = composer2.rememberedValue();
            // The decrement action is remembered with no keys, since it captures only the state
            // objects, which this block holds as final fields.
            if (rememberedValue2 == Composer.Companion.getEmpty()) {
                Object decrementAction = new ResetStateAction2(this.repCount, this.isFinished, 9);
                composer2.updateRememberedValue(decrementAction);
                rememberedValue2 = decrementAction;
            }
            composer2.endReplaceGroup();
            UiUtilsKt.QuestActionPill(new QuestAction("−1", closeIcon, false, (Function0) rememberedValue2), false, rowScope.weight(companion, 1.0f, true), composer2, 48, 0);
            DesignTokens.INSTANCE.getClass();
            ImageVector doneIcon = DesignTokens.doneIcon();
            composer2.startReplaceGroup(-958951070);
            SoundPool pool = this.soundPool;
            Context appContext = this.context;
            // The Done action is rebuilt only when the sound pool or context instance changes; the
            // state objects it captures are final fields of this block.
            boolean changedInstance2 = composer2.changedInstance(pool) | composer2.changedInstance(appContext);
            Object rememberedValue3 = composer2.rememberedValue();
            if (changedInstance2 || rememberedValue3 == Composer.Companion.getEmpty()) {
                Object doneAction = new SoundPoolAction(this.repCount, this.soundPool, this.workoutId, this.isFinished, this.isActive, this.context);
                composer2.updateRememberedValue(doneAction);
                rememberedValue3 = doneAction;
            }
            composer2.endReplaceGroup();
            UiUtilsKt.QuestActionPill(new QuestAction("Done", doneIcon, true, (Function0) rememberedValue3), false, rowScope.weight(companion, 1.0f, true), composer2, 48, 0);
            composer2.endReplaceGroup();
        } else if (((Boolean) this.isActive.getValue()).booleanValue() || ((Boolean) this.isFinished.getValue()).booleanValue()) {
            composer2.startReplaceGroup(337634360);
            DesignTokens.INSTANCE.getClass();
            ImageVector doneIcon = DesignTokens.doneIcon();
            composer2.startReplaceGroup(-958936908);
            // Same keying as the counted Done button, but this action is a separate type built
            // without repCount, because timed exercises track no reps.
            boolean changedInstance3 = composer2.changedInstance(this.soundPool) | composer2.changedInstance(this.context);
            Object rememberedValue4 = composer2.rememberedValue();
            if (changedInstance3 || rememberedValue4 == Composer.Companion.getEmpty()) {
                rememberedValue4 = new QuestStateUpdater(this.soundPool, this.workoutId, this.isFinished, this.isActive, this.context);
                composer2.updateRememberedValue(rememberedValue4);
            }
            composer2.endReplaceGroup();
            UiUtilsKt.QuestActionPill(new QuestAction("Done", doneIcon, true, (Function0) rememberedValue4), false, null, composer2, 48, 4);
            composer2.endReplaceGroup();
        } else {
            composer2.startReplaceGroup(337446562);
            Icons.INSTANCE.getClass();
            ImageVector playIcon = Icons.playIcon;
            composer2.startReplaceGroup(-958942873);
            Object rememberedValue5 = composer2.rememberedValue();
            if (rememberedValue5 == Composer.Companion.getEmpty()) {
                // The start action captures only the elapsed and active states and is remembered
                // once for the life of this slot.
                Object startAction = new ResetStateAction2(this.elapsedSeconds, this.isActive, 10);
                composer2.updateRememberedValue(startAction);
                rememberedValue5 = startAction;
            }
            composer2.endReplaceGroup();
            UiUtilsKt.QuestActionPill(new QuestAction("Start the hold", playIcon, true, (Function0) rememberedValue5), false, null, composer2, 48, 4);
            composer2.endReplaceGroup();
        }
        composer2.endNode();
        // A bottom gap of the shared size follows the buttons, and the next endNode closes the
        // root column opened at the top.
        ContentBox.Spacer(androidx.compose.foundation.layout.c_2.h(companion, gap), composer2, 6);
        composer2.endNode();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}
