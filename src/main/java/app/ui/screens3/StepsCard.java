/*
 * Renders a Jetpack Compose card showing step-count progress. When counting is not allowed it
 * shows an explanation and a button that calls onAllow. Otherwise it shows a progress canvas, the
 * step count against the goal, distance and walking-time estimates and a status line. When there
 * are two or more days of history it adds a row of per-day bars. Every layout node is emitted the
 * same way: build a measure policy, read the key hash and locals, create or reuse the node, set
 * policy, locals, key hash and modifier, emit the children, then end the node. Each start must be
 * matched by its end on every branch.
 */
package app.ui.screens3;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import compat.compose.Updater;

import app.anim.Easing;
import app.util.Pair2;
import kotlin.Result.Failure;
import kotlin.ResultKt;
import androidx.compose.ui.draw.ClipKt;
import app.flow.Alignments;
import androidx.compose.ui.Alignment.Horizontal;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.Alignment.Vertical;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import app.layout.Arrangements;
import layout.Boxes;
import app.layout.ColumnLayout;
import androidx.compose.ui.layout.MeasurePolicy;
import app.layout.ContentBox;
import app.layout.RowLayout;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.layout.RowScopeInstance;
import kotlin.collections.EmptyList;
import app.math.UiUtilsKt;
import androidx.compose.ui.node.ComposeUiNode;
import app.node.ComposeNodes;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.graphics.Shape;
import shapes.DpConverter;
import app.text.Oscillator;
import androidx.compose.ui.text.font.FontFamily;
import app.theme.AppFonts;
import app.ui.components3.TimeUtils;
import app.ui.compose.UiHelpers;
import app.ui5.TextComposable;
import compose.canvas.Color2;
import compose.canvas.ColorFactory;

import java.time.LocalDate;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.foundation.CanvasKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.math.MathKt;
import kotlin.collections.CollectionsKt;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.unit.TextUnitKt;

/**
 * Holds only the static composable and its colour constant; the class is abstract and has no
 * instance state.
 */
public abstract class StepsCard {

    /**
     * Text colour for the large step number once steps reach the goal; every other text uses
     * Color2.foreground.
     */
    public static final long GOAL_REACHED_COLOR = ColorKt.Color(4281389400L);

    /**
     * Composable entry point. stepsView may be null, in which case 0 steps, a goal of 10000 and no
     * week history are shown. allowed picks between the permission prompt and the progress view.
     * changed carries the caller's per-parameter change bits, two bits per parameter in order
     * stepsView, allowed, onAllow, modifier.
     */
    public static final void Content(StepsView stepsView, boolean allowed, Function0 onAllow, Modifier modifier, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(onAllow, "onAllow");
        Composer scopeComposer = composer.startRestartGroup(-2100957977);
        // For each parameter whose bits the caller left undecided, asks the composer and sets the
        // higher bit (4, 32, 256, 2048) if it changed or the lower bit (2, 16, 128, 1024) if not.
        // Decided bits pass through unchanged.
        final int dirty = changed | ((changed & 6) == 0 ? (scopeComposer.changedInstance(stepsView) ? 4 : 2) : 0) | ((changed & 48) == 0 ? scopeComposer.changed(allowed) ? 32 : 16 : 0) | ((changed & 384) == 0 ? scopeComposer.changedInstance(onAllow) ? 256 : 128 : 0) | ((changed & 3072) == 0 ? scopeComposer.changed(modifier) ? 2048 : 1024 : 0);
        // 1170 is 2+16+128+1024, the four "unchanged" bits; the mask also includes the lowest bit,
        // which must be clear. So the body is skipped only when all four inputs are known
        // unchanged and the composer allows skipping.
        if ((dirty & 1171) == 1170 && scopeComposer.getSkipping()) {
            scopeComposer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-2100957977, dirty, -1, "global.tar.greatsage.ui.screens.StepsCard (StepsCard.kt:41)");
            }
            // One shape is used for the pane modifier of the outer column.
            Shape shape = DpConverter.roundedCorners(22);
            Modifier cardModifier = androidx.compose.foundation.layout.a_2.l(app.ui.components2.ThinkingOrbsKt.pane(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifier, 1.0F), shape, scopeComposer, 0), 16);
            androidx.compose.foundation.layout.Arrangement.Vertical top = Arrangements.top;
            // The outer column stacks children from the top and aligns them to the start; this
            // policy, the locals and the materialized modifier are applied to the node created
            // below.
            MeasurePolicy policy = ColumnLayout.measurePolicy(top, Alignments.start, scopeComposer, 0);
            int id = ComposablesKt.getCurrentCompositeKeyHash(scopeComposer, 0);
            CompositionLocalMap compositionLocalMap = scopeComposer.getCurrentCompositionLocalMap();
            Modifier modifier1 = ComposedModifierKt.materializeModifier(scopeComposer, cardModifier);
            ComposeUiNode.Companion.getClass();
            Function0 constructor = ComposeNodes.constructor;
            // Emitting a node needs an applier; invalidApplier is called when the composer has
            // none.
            if (scopeComposer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            scopeComposer.startReusableNode();
            // On first composition a new node is built from ComposeNodes.constructor. On
            // recomposition the existing node at this slot is reused, so the setters below only
            // push values that changed.
            if (scopeComposer.getInserting()) {
                scopeComposer.createNode(constructor);
            } else {
                scopeComposer.useNode();
            }
            Composer updater = Updater.constructor_impl(scopeComposer);
            Function2 setMeasurePolicy = ComposeNodes.setMeasurePolicy;
            Updater.set_impl_2(updater, policy, setMeasurePolicy);
            Function2 setLocals = ComposeNodes.setCompositionLocalMap;
            Updater.set_impl_2(updater, compositionLocalMap, setLocals);
            Function2 setKeyHash = ComposeNodes.setCompositeKeyHash;
            // The composite key hash is written only on insertion or when the remembered value
            // differs from the current id, which avoids rewriting it on every recomposition.
            if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), Integer.valueOf(id))) {
                Oscillator.updateKeyHash(id, updater, id, setKeyHash);
            }
            Function2 setModifier = ComposeNodes.setModifier;
            Updater.set_impl_2(updater, modifier1, setModifier);
            // Two replace groups open here. The not-allowed branch closes both itself; the allowed
            // branch closes the inner one at once and the outer one at its very end, so the two
            // branches stay balanced.
            scopeComposer.startReplaceGroup(1831930726);
            scopeComposer.startReplaceGroup(1721660327);
            Modifier.Companion modifierCompanion = Modifier.Companion;
            // Without permission the card is a prompt: title, explanation, spacer and a full-width
            // pill button.
            if (!allowed) {
                FontFamily font = AppFonts.main;
                androidx.compose.ui.text.font.FontWeight weight = FontWeight.Companion.getBold();
                long titleSize = TextUnitKt.getSp(18);
                long foreground = Color2.foreground;
                // Title at 18sp bold in the main font; the large trailing int is the flag mask for
                // which optional arguments use their defaults.
                TextComposable.text("Count your steps", null, foreground, titleSize, null, weight, font, 0L, null, null, 0L, 0, false, 0, 0, null, null, scopeComposer, 1772934, 0, 130962);
                long bodySize = TextUnitKt.getSp(12.5);
                long lineHeight = TextUnitKt.getSp(17);
                // Body text is the foreground colour at 78% alpha with an explicit 17sp line
                // height for the 12.5sp size.
                TextComposable.text("Sage reads the phone's own step counter: nothing to carry, no screenshots. The steps quest clears itself.", null, Color2.withAlpha(foreground, 0.78F), bodySize, null, null, font, 0L, null, null, lineHeight, 0, false, 0, 0, null, null, scopeComposer, 1576326, 6, 129970);
                ContentBox.spacer(androidx.compose.foundation.layout.c_2.h(modifierCompanion, 12), scopeComposer, 6);
                // The button is a full-width area clipped to a circle shape, filled with the
                // foreground colour, and made clickable so a tap calls onAllow. The label text is
                // centred inside the box emitted next.
                Modifier buttonModifier = androidx.compose.foundation.layout.a_2.n(0.0F, 13, 1, TimeUtils.clickableModifier(androidx.compose.foundation.a_2.b(ClipKt.clip(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifierCompanion, 1.0F), RoundedCornerShapeKt.getCircleShape()), foreground, ColorFactory.rectangleShape), false, 0.0F, onAllow, 7));
                MeasurePolicy boxPolicy = Boxes.measurePolicy(Alignments.center, false);
                int id1 = ComposablesKt.getCurrentCompositeKeyHash(scopeComposer, 0);
                CompositionLocalMap compositionLocalMap1 = scopeComposer.getCurrentCompositionLocalMap();
                Modifier buttonNodeModifier = ComposedModifierKt.materializeModifier(scopeComposer, buttonModifier);
                if (scopeComposer.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                }
                scopeComposer.startReusableNode();
                if (scopeComposer.getInserting()) {
                    scopeComposer.createNode(constructor);
                } else {
                    scopeComposer.useNode();
                }
                // UiHelpers.startNode takes the place of the explicit updater and policy/locals
                // setters used for the outer column; the key hash and modifier are still set here.
                Composer updater2 = UiHelpers.startNode(scopeComposer, boxPolicy, setMeasurePolicy, compositionLocalMap1, setLocals);
                if (updater2.getInserting() || !Intrinsics.areEqual(updater2.rememberedValue(), Integer.valueOf(id1))) {
                    Oscillator.updateKeyHash(id1, updater2, id1, setKeyHash);
                }
                Updater.set_impl_2(updater2, buttonNodeModifier, setModifier);
                long labelSize = TextUnitKt.getSp(15);
                TextComposable.text("Let Sage count", null, Color2.buttonText, labelSize, null, weight, font, 0L, null, null, 0L, 0, false, 0, 0, null, null, scopeComposer, 1772934, 0, 130962);
                scopeComposer.endNode();
                // Closes the inner replace group and then the outer one opened before the branch.
                scopeComposer.endReplaceGroup();
                scopeComposer.endReplaceGroup();
            } else {
                // Closes only the inner replace group; the outer one stays open until the week
                // strip has been emitted.
                scopeComposer.endReplaceGroup();
                int steps;
                // A null view counts as zero steps.
                if (stepsView != null) {
                    steps = stepsView.steps;
                } else {
                    steps = 0;
                }
                int goal;
                // A null view falls back to a goal of 10000.
                if (stepsView != null) {
                    goal = stepsView.goal;
                } else {
                    goal = 10000;
                }
                // Raising the goal to at least 1 keeps the division below finite and makes a zero
                // or negative goal count as met by any non-negative step count.
                if (goal < 1) {
                    goal = 1;
                }
                // Fraction of the goal, clamped to 0..1. For example, 4500 of 10000 gives 0.45,
                // while 12000 of 10000 gives 1.2 and is clamped to 1.0, so overshoot never draws
                // past full.
                float progress = UiUtilsKt.coerceIn((float) steps / goal, 0.0F, 1.0F);
                boolean reached;
                // reached uses the raw counts rather than the clamped progress, so exactly hitting
                // the goal counts.
                if (steps >= goal) {
                    reached = true;
                } else {
                    reached = false;
                }
                Modifier canvasModifier = androidx.compose.foundation.layout.c_2.h(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifierCompanion, 1.0F), 118);
                scopeComposer.startReplaceGroup(1721690483);
                // The draw lambda is remembered and rebuilt only when progress or reached changes,
                // or on the first pass when the slot is empty. Otherwise the Canvas gets the same
                // instance and nothing is redrawn needlessly.
                boolean progressInvalid = scopeComposer.changed(progress) | scopeComposer.changed(reached);
                Object progressDraw = scopeComposer.rememberedValue();
                if (progressInvalid || progressDraw == Composer.Companion.getEmpty()) {
                    progressDraw = new CanvasPainter2(progress, reached);
                    scopeComposer.updateRememberedValue(progressDraw);
                }
                Function1 drawProgress = (Function1) progressDraw;
                scopeComposer.endReplaceGroup();
                CanvasKt.Canvas(canvasModifier, drawProgress, scopeComposer, 6);
                float gap = 6;
                ContentBox.spacer(androidx.compose.foundation.layout.c_2.h(modifierCompanion, gap), scopeComposer, 6);
                Vertical bottom = Alignments.bottom;
                // A row aligned to the bottom, so the large number, the smaller "of goal" text and
                // the right-hand column share a baseline-like bottom edge.
                MeasurePolicy rowPolicy = RowLayout.measurePolicy(Arrangements.start, bottom, scopeComposer, 48);
                int id2 = ComposablesKt.getCurrentCompositeKeyHash(scopeComposer, 0);
                CompositionLocalMap compositionLocalMap2 = scopeComposer.getCurrentCompositionLocalMap();
                Modifier modifier2 = ComposedModifierKt.materializeModifier(scopeComposer, modifierCompanion);
                if (scopeComposer.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                }
                scopeComposer.startReusableNode();
                if (scopeComposer.getInserting()) {
                    scopeComposer.createNode(constructor);
                } else {
                    scopeComposer.useNode();
                }
                Composer updater3 = Easing.setUpRowNode(scopeComposer, rowPolicy, setMeasurePolicy, compositionLocalMap2, setLocals);
                if (updater3.getInserting() || !Intrinsics.areEqual(updater3.rememberedValue(), Integer.valueOf(id2))) {
                    Oscillator.updateKeyHash(id2, updater3, id2, setKeyHash);
                }
                Updater.set_impl_2(updater3, modifier2, setModifier);
                RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
                // %,d uses the default locale's grouping separator; in an English locale 12345
                // shows as "12,345".
                String progressResult = String.format("%,d", Arrays.copyOf(new Object[]{Integer.valueOf(steps)}, 1));
                FontFamily fontFamily = AppFonts.main;
                androidx.compose.ui.text.font.FontWeight weight2 = FontWeight.Companion.getExtraBold();
                long spSize = TextUnitKt.getSp(40);
                long letterSpacing = TextUnitKt.getEm(-0.03);
                // The count turns GOAL_REACHED_COLOR only when steps are at or above the goal.
                long textColor = reached ? GOAL_REACHED_COLOR : Color2.foreground;
                // This array is filled with the goal after the step number is emitted and is used
                // for the "of" text.
                Object[] objArr = new Object[1];
                TextComposable.text(progressResult, null, textColor, spSize, null, weight2, fontFamily, letterSpacing, null, null, 0L, 0, false, 0, 0, null, null, scopeComposer, 1772544, 0, 130834);
                ContentBox.spacer(androidx.compose.foundation.layout.c_2.s(modifierCompanion, 8), scopeComposer, 6);
                objArr[0] = goal;
                // With a goal of 10000 this reads "of 10,000" in an English locale.
                String goalText = String.format("of %,d", Arrays.copyOf(objArr, 1));
                long goalSize = TextUnitKt.getSp(15);
                long foreground = Color2.foreground;
                long goalColor = Color2.withAlpha(foreground, 0.7F);
                TextComposable.text(goalText, androidx.compose.foundation.layout.a_2.p(modifierCompanion, 0.0F, 0.0F, 0.0F, 7, 7), goalColor, goalSize, null, null, fontFamily, 0L, null, null, 0L, 0, false, 0, 0, null, null, scopeComposer, 1576368, 0, 130992);
                // The weighted spacer takes all leftover row width, pushing the distance/time
                // column to the far end.
                ContentBox.spacer(rowScope.weight(modifierCompanion, 1.0F, true), scopeComposer, 0);
                Horizontal end = Alignments.end;
                Modifier columnPadding = androidx.compose.foundation.layout.a_2.p(modifierCompanion, 0.0F, 0.0F, 0.0F, gap, 7);
                // The right-hand column aligns its two lines to the end so they stay flush right.
                MeasurePolicy policy3 = ColumnLayout.measurePolicy(top, end, scopeComposer, 48);
                int id3 = ComposablesKt.getCurrentCompositeKeyHash(scopeComposer, 0);
                CompositionLocalMap compositionLocalMap3 = scopeComposer.getCurrentCompositionLocalMap();
                Modifier modifier5 = ComposedModifierKt.materializeModifier(scopeComposer, columnPadding);
                if (scopeComposer.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                }
                scopeComposer.startReusableNode();
                if (scopeComposer.getInserting()) {
                    scopeComposer.createNode(constructor);
                } else {
                    scopeComposer.useNode();
                }
                Composer updater4 = Easing.setUpColumnNode(scopeComposer, policy3, setMeasurePolicy, compositionLocalMap3, setLocals);
                if (updater4.getInserting() || !Intrinsics.areEqual(updater4.rememberedValue(), Integer.valueOf(id3))) {
                    Oscillator.updateKeyHash(id3, updater4, id3, setKeyHash);
                }
                Updater.set_impl_2(updater4, modifier5, setModifier);
                Object[] objArr2 = new Object[1];
                double stepCount = steps;
                // Distance estimate at 0.00075 km per step. For example, 8000 steps gives 6.0,
                // shown as "6.0 km" with one decimal.
                objArr2[0] = 0.00075 * stepCount;
                String format3 = String.format("%.1f km", Arrays.copyOf(objArr2, 1));
                FontFamily numerals = AppFonts.numerals;
                TextComposable.text(format3, null, foreground, TextUnitKt.getSp(12), null, null, numerals, 0L, null, null, 0L, 0, false, 0, 0, null, null, scopeComposer, 1576320, 0, 130994);
                // Walking-time estimate at 100 steps per minute, rounded to the nearest whole
                // minute; 8000 steps gives 80, and 8050 gives 80.5, which rounds to 81.
                String minutesText = Easing.concat(MathKt.roundToInt(stepCount / 100.0), " min on foot");
                long minutesSize = TextUnitKt.getSp(10.5);
                TextComposable.text(minutesText, null, Color2.withAlpha(foreground, 0.6F), minutesSize, null, null, numerals, 0L, null, null, 0L, 0, false, 0, 0, null, null, scopeComposer, 1576320, 0, 130994);
                // The first endNode closes the right-hand column and the second closes the row.
                scopeComposer.endNode();
                scopeComposer.endNode();
                String format;
                // Four cases. If reached and the view is marked fromQuest, the quest is reported
                // cleared. If reached otherwise, the plain "past the mark" text is used. If not
                // reached, the remaining count is shown, with the quest wording only when
                // fromQuest is set.
                if (!reached || stepsView == null || !stepsView.fromQuest) {
                    if (reached) {
                        format = "Past the mark for today.";
                    } else if (stepsView == null || !stepsView.fromQuest) {
                        // goal - steps is positive here because reached is false. With goal 10000
                        // and 7250 steps this reads "2,750 to go."
                        format = String.format("%,d to go.", Arrays.copyOf(new Object[]{Integer.valueOf(goal - steps)}, 1));
                    } else {
                        format = String.format("%,d more and today's quest clears itself.", Arrays.copyOf(new Object[]{Integer.valueOf(goal - steps)}, 1));
                    }
                } else {
                    format = "The steps quest is cleared: counted by the phone.";
                }
                long statusSize = TextUnitKt.getSp(12.5);
                TextComposable.text(format, null, Color2.withAlpha(foreground, 0.8F), statusSize, null, null, fontFamily, 0L, null, null, 0L, 0, false, 0, 0, null, null, scopeComposer, 1576320, 0, 130994);
                Object weekData;
                if (stepsView != null) {
                    weekData = stepsView.week;
                } else {
                    weekData = null;
                }
                // A null view or a null week both become an empty list, so the size check below
                // hides the strip instead of failing.
                Object weekSafe = weekData == null ? EmptyList.INSTANCE : weekData;
                scopeComposer.startReplaceGroup(1721733236);
                // The week strip needs at least two entries; a single day or none shows nothing
                // more.
                if (((List) weekSafe).size() >= 2) {
                    ContentBox.spacer(androidx.compose.foundation.layout.c_2.h(modifierCompanion, 12), scopeComposer, 6);
                    Modifier modifier6 = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifierCompanion, 1.0F);
                    MeasurePolicy rowPolicy1 = RowLayout.measurePolicy(Arrangements.spaceBetween, Alignments.top, scopeComposer, 6);
                    int id4 = ComposablesKt.getCurrentCompositeKeyHash(scopeComposer, 0);
                    CompositionLocalMap compositionLocalMap4 = scopeComposer.getCurrentCompositionLocalMap();
                    Modifier modifierB = ComposedModifierKt.materializeModifier(scopeComposer, modifier6);
                    if (scopeComposer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    scopeComposer.startReusableNode();
                    if (scopeComposer.getInserting()) {
                        scopeComposer.createNode(constructor);
                    } else {
                        scopeComposer.useNode();
                    }
                    Composer updater5 = Easing.setUpRowNode(scopeComposer, rowPolicy1, setMeasurePolicy, compositionLocalMap4, setLocals);
                    if (updater5.getInserting() || !Intrinsics.areEqual(updater5.rememberedValue(), Integer.valueOf(id4))) {
                        Oscillator.updateKeyHash(id4, updater5, id4, setKeyHash);
                    }
                    Updater.set_impl_2(updater5, modifierB, setModifier);
                    Iterator it4 = ((Iterable) weekSafe).iterator();
                    // With two or more entries the list is never empty here, so this throw cannot
                    // be reached.
                    if (!it4.hasNext()) {
                        throw new NoSuchElementException();
                    }
                    // Each week entry is a Pair2 of a date string (first) and a step count
                    // (second); this finds the largest count.
                    int maxSteps = ((Number) ((Pair2) it4.next()).second).intValue();
                    while (it4.hasNext()) {
                        maxSteps = Math.max(maxSteps, ((Number) ((Pair2) it4.next()).second).intValue());
                    }
                    // The bar scale is the larger of the week's best day and the goal, so the goal
                    // always fits inside a bar. For example, a best day of 14000 with a goal of
                    // 10000 gives 14000, and a best day of 6000 gives 10000.
                    final int dayMax = Math.max(maxSteps, goal);
                    scopeComposer.startReplaceGroup(1659236330);
                    Iterator dayIterator = ((Iterable) weekSafe).iterator();
                    int index = 0;
                    // One small column per day with a bar canvas above a one-letter label; index
                    // counts days from 0 and is passed to the bar painter.
                    while (dayIterator.hasNext()) {
                        int nextIndex = index + 1;
                        Pair2 day = (Pair2) dayIterator.next();
                        Horizontal centerHorizontally = Alignments.centerHorizontally;
                        MeasurePolicy dayPolicy = ColumnLayout.measurePolicy(Arrangements.top, centerHorizontally, scopeComposer, 48);
                        int id5 = ComposablesKt.getCurrentCompositeKeyHash(scopeComposer, 0);
                        CompositionLocalMap compositionLocalMap5 = scopeComposer.getCurrentCompositionLocalMap();
                        Modifier dayModifier = ComposedModifierKt.materializeModifier(scopeComposer, modifierCompanion);
                        ComposeUiNode.Companion.getClass();
                        Function0 dayConstructor = ComposeNodes.constructor;
                        if (scopeComposer.getApplier() == null) {
                            ComposablesKt.invalidApplier();
                        }
                        scopeComposer.startReusableNode();
                        if (scopeComposer.getInserting()) {
                            scopeComposer.createNode(dayConstructor);
                        } else {
                            scopeComposer.useNode();
                        }
                        Composer updater6 = Updater.constructor_impl(scopeComposer);
                        Updater.set_impl_2(updater6, dayPolicy, ComposeNodes.setMeasurePolicy);
                        Updater.set_impl_2(updater6, compositionLocalMap5, ComposeNodes.setCompositionLocalMap);
                        Function2 daySetKeyHash = ComposeNodes.setCompositeKeyHash;
                        if (updater6.getInserting()
                                || !Intrinsics.areEqual(updater6.rememberedValue(), Integer.valueOf(id5))) {
                            Oscillator.updateKeyHash(id5, updater6, id5, daySetKeyHash);
                        }
                        Updater.set_impl_2(updater6, dayModifier, ComposeNodes.setModifier);
                        Modifier barModifier = androidx.compose.foundation.layout.c_2.p(modifierCompanion, 18, 46);
                        scopeComposer.startReplaceGroup(-2006334873);
                        // The bar painter is rebuilt when the day, scale, goal, position or list
                        // instance changes. Otherwise the remembered instance from the last pass
                        // is reused.
                        boolean barInvalid = scopeComposer.changed(day) | scopeComposer.changed(dayMax) | scopeComposer.changed(goal)
                                | scopeComposer.changed(index) | scopeComposer.changedInstance(weekSafe);
                        Object barDraw = scopeComposer.rememberedValue();
                        if (barInvalid || barDraw == Composer.Companion.getEmpty()) {
                            barDraw = new ProgressDotsCanvas(day, dayMax, goal, index, (List) weekSafe);
                            scopeComposer.updateRememberedValue(barDraw);
                        }
                        Function1 progressCanvas = (Function1) barDraw;
                        scopeComposer.endReplaceGroup();
                        CanvasKt.Canvas(barModifier, progressCanvas, scopeComposer, 6);
                        String dayKey = (String) day.first;
                        Object dayLabelResult;
                        // The first value is parsed as an ISO local date. Any failure, such as a
                        // malformed string, is wrapped as a Result failure instead of being
                        // thrown.
                        try {
                            // first letter of the weekday name
                            dayLabelResult = StringsKt.take(LocalDate.parse(dayKey).getDayOfWeek().name(), 1);
                        } catch (Throwable e) {
                            dayLabelResult = ResultKt.createFailure(e);
                        }
                        // An unparseable date gets a middle dot as its label, so the strip still
                        // lines up.
                        if (dayLabelResult instanceof Failure) {
                            dayLabelResult = "\u00b7";
                        }
                        String dayLabel = (String) dayLabelResult;
                        FontFamily familyNumerals = AppFonts.numerals;
                        long daySize = TextUnitKt.getSp(10);
                        long dayColor;
                        // Only the last entry in the list gets a full-strength label; all earlier
                        // days are drawn at 50% alpha.
                        if (index == CollectionsKt.getLastIndex((List) weekSafe)) {
                            int stable = Color2.stable;
                            dayColor = Color2.foreground;
                        } else {
                            int stable = Color2.stable;
                            dayColor = Color2.withAlpha(Color2.foreground, 0.5F);
                        }
                        TextComposable.text(dayLabel, null, dayColor, daySize, null, null, familyNumerals, 0L, null, null, 0L, 0, false, 0, 0, null, null, scopeComposer, 1575936, 0, 130994);
                        // Closes this day's column before moving to the next entry.
                        scopeComposer.endNode();
                        index = nextIndex;
                    }
                    scopeComposer.endReplaceGroup();
                    // The endReplaceGroup closes the per-day loop group and this endNode closes
                    // the week row.
                    scopeComposer.endNode();
                }
                // Closes the week-strip group, then the outer replace group left open when the
                // allowed branch began.
                scopeComposer.endReplaceGroup();
                scopeComposer.endReplaceGroup();
            }
            // Closes the outer card column opened at the top; this runs for both branches.
            scopeComposer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // endRestartGroup returns null when nothing in this scope was read in a way that needs
        // recomposition.
        ScopeUpdateScope endRestartGroup = scopeComposer.endRestartGroup();
        if (endRestartGroup != null) {
            // Registers how to recompose this scope alone, calling Content again with the same
            // arguments and the caller's original changed bits.
            endRestartGroup.updateScope(new ComposeSlotLambda2(stepsView, allowed, onAllow, modifier, changed, 2));
        }
    }
}
