/*
 * Fills a card's column scope with a task summary. The first row holds a ring canvas with a number
 * and "%" over it, next to a weighted column of three RingLine rows; below come a header row with
 * a week-over-week trend text, a chart of the entries, and a row of "2 weeks ago" and "today"
 * captions. All inputs are captured by the constructor and only read here. The ring's drawing
 * lambda is kept in a remembered slot and rebuilt only when one of its seven inputs changes. Each
 * layout node is opened with startReusableNode and closed by a matching endNode, so the nesting
 * depends on the exact order of these calls.
 */
package app.ui.screens3;

import androidx.compose.ui.Modifier;
import compat.compose.PaddingKt;
import compat.compose.SizeKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.State;
import compat.compose.Updater;

import java.util.ArrayList;

import app.anim.Easing;
import app.chart.ArtImageKt;
import app.util.Pair2;
import kotlin.Unit;
import app.flow.Alignments;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.Alignment.Vertical;
import androidx.compose.ui.text.font.FontFamily;
import app.font.FontWeight;
import app.util.Lerp;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import app.layout.Arrangement;
import layout.Boxes;
import app.layout.ColumnLayout;
import androidx.compose.ui.layout.MeasurePolicy;
import app.layout.ColumnScope;
import app.layout.ContentBox;
import layout.RowPolicies;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.layout.RowScopeInstance;
import kotlin.jvm.functions.Function0;
import app.node.NodeSetters;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.layout.MeasurePolicy;
import app.text.Oscillator;
import app.text2.Strings;
import app.theme.AppFonts;
import app.theme.ThemeColors;
import app.ui.compose.UiHelpers;
import app.ui.screens.TaskScreenKt;
import app.ui5.TextComposable;
import compose.canvas.Color2;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.unit.TextUnitKt;

/* compiled from: TaskScreen.kt */
public final class TaskPulseCard implements Function3 {
    /**
     * Handed unchanged to ArtImageKt.Chart; this class neither reads nor changes the list.
     */
    public final ArrayList $entries;
    /**
     * $thisWeekDone and $lastWeekDone feed the cleared line, the trend text and the chart color.
     */
    public final int $thisWeekDone;
    public final int $lastWeekDone;
    public final long $trackColor;
    public final float $ringSize;
    public final float $weekFraction;
    public final long $onTimeColor;
    public final float $todayFraction;
    public final long $todayColor;
    /**
     * Read during composition for the number over the ring, and also handed to RingProgressDraw.
     * Reading it here makes this content recompose when its value changes.
     */
    public final State $weekFractionAnim$delegate;
    public final int $weekTotal;
    public final int $weekLate;
    public final int $todayDone;
    public final int $todayDue;

    /**
     * Only stores references; the list is not copied, so it stays shared with the caller.
     */
    public TaskPulseCard(ArrayList entries, int thisWeekDone, int lastWeekDone, long trackColor, float ringSize, float weekFraction, long onTimeColor, float todayFraction, long todayColor, State state, int weekTotal, int weekLate, int todayDone, int todayDue) {

        this.$entries = entries;
        this.$thisWeekDone = thisWeekDone;
        this.$lastWeekDone = lastWeekDone;
        this.$trackColor = trackColor;
        this.$ringSize = ringSize;
        this.$weekFraction = weekFraction;
        this.$onTimeColor = onTimeColor;
        this.$todayFraction = todayFraction;
        this.$todayColor = todayColor;
        this.$weekFractionAnim$delegate = state;
        this.$weekTotal = weekTotal;
        this.$weekLate = weekLate;
        this.$todayDone = todayDone;
        this.$todayDue = todayDue;
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        androidx.compose.foundation.layout.ColumnScope columnScope = (androidx.compose.foundation.layout.ColumnScope) o;
        Composer $composer = (Composer) o1;
        int $changed = ((Number) o2).intValue();
        // Throws if the column scope is null, before any node is emitted.
        Intrinsics.checkNotNullParameter(columnScope, "$this$Card");
        // When the changed flags report no change and the composer may skip, the previous output
        // is kept and nothing below runs.
        if ((($changed & 17) == 16) && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1862174369, $changed, -1, "global.tar.greatsage.ui.screens.TaskPulse.<anonymous> (TaskScreen.kt:268)");
            }
            Vertical centerVertically = Alignments.CenterVertically;
            float ringSize = this.$ringSize;
            long trackColor = this.$trackColor;
            float weekFraction = this.$weekFraction;
            long onTimeColor = this.$onTimeColor;
            float todayFraction = this.$todayFraction;
            long todayColor = this.$todayColor;
            State state = this.$weekFractionAnim$delegate;
            int thisWeekDone = this.$thisWeekDone;
            int weekTotal = this.$weekTotal;
            int weekLate = this.$weekLate;
            int todayDone = this.$todayDone;
            int todayDue = this.$todayDue;
            Modifier.Companion modifierCompanion = Modifier.Companion;
            androidx.compose.foundation.layout.Arrangement.Horizontal arrangementStart = Arrangement.Start;

            // Outer row places children from the start, centered vertically; it holds the ring
            // box, a spacer and the stats column.
            MeasurePolicy measurePolicyA = RowPolicies.rowMeasurePolicy(arrangementStart, centerVertically, $composer, 48);
            int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash($composer, 0);

            CompositionLocalMap currentCompositionLocalMap = $composer.getCurrentCompositionLocalMap();

            Modifier modifierD = ComposedModifierKt.materializeModifier($composer, modifierCompanion);
            ComposeUiNode.Companion.getClass();
            // The same node constructor is used for every layout node in this method.
            Function0 constructor = NodeSetters.constructor;

            // Every node repeats these steps: fail through invalidApplier when there is no
            // applier, start a reusable node, create it on first insertion or reuse the existing
            // one, then set the measure policy, composition locals, key hash and modifier.
            if ($composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            $composer.startReusableNode();

            if ($composer.getInserting()) {
                $composer.createNode(constructor);
            } else {
                $composer.useNode();
            }

            Composer constructorImpl = Updater.constructor_impl($composer);
            Function2 setMeasurePolicy = NodeSetters.setMeasurePolicy;
            Updater.set_impl_2(constructorImpl, measurePolicyA, setMeasurePolicy);
            Function2 setLocalMap = NodeSetters.setLocalMap;
            Updater.set_impl_2(constructorImpl, currentCompositionLocalMap, setLocalMap);
            Function2 setCompositeKeyHash = NodeSetters.setCompositeKeyHash;
            // The key hash is written only on insertion or when the remembered one differs, so an
            // unchanged node is not updated again.
            if (constructorImpl.getInserting() || !Intrinsics.areEqual(constructorImpl.rememberedValue(), currentCompositeKeyHash)) {
                Oscillator.applyCompositeKeyHash(currentCompositeKeyHash, constructorImpl, currentCompositeKeyHash, setCompositeKeyHash);
            }
            Function2 setModifier = NodeSetters.setModifier;
            Updater.set_impl_2(constructorImpl, modifierD, setModifier);

            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            Modifier modifierO = SizeKt.o(modifierCompanion, 118);
            // The box centers its children, so the number sits over the middle of the ring.
            MeasurePolicy measurePolicyBoxMeasurePolicy = Boxes.boxMeasurePolicy(Alignments.Center, false);
            int currentCompositeKeyHash1 = ComposablesKt.getCurrentCompositeKeyHash($composer, 0);

            CompositionLocalMap currentCompositionLocalMap1 = $composer.getCurrentCompositionLocalMap();

            Modifier modifierD1 = ComposedModifierKt.materializeModifier($composer, modifierO);

            if ($composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            $composer.startReusableNode();

            if ($composer.getInserting()) {
                $composer.createNode(constructor);
            } else {
                $composer.useNode();
            }

            // The helper receives the box's measure policy and locals with their setters; the
            // composer it returns then gets the key hash and modifier.
            Composer composerLayoutBox = Strings.layoutBox($composer, measurePolicyBoxMeasurePolicy, setMeasurePolicy, currentCompositionLocalMap1, setLocalMap);

            if (composerLayoutBox.getInserting() || !Intrinsics.areEqual(composerLayoutBox.rememberedValue(), currentCompositeKeyHash1)) {
                Oscillator.applyCompositeKeyHash(currentCompositeKeyHash1, composerLayoutBox, currentCompositeKeyHash1, setCompositeKeyHash);
            }
            Updater.set_impl_2(composerLayoutBox, modifierD1, setModifier);

            // The canvas fills the whole box, so the ring is drawn at the box's measured size.
            androidx.compose.ui.Modifier fillMax = androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0f);

            // The replace group brackets the remembered slot, so the cached lambda keeps its place
            // across recompositions.
            $composer.startReplaceGroup(621317357);

            // Uses | rather than || so every changed call runs and records its value; stopping at
            // the first true would leave later inputs unrecorded and compare them against stale
            // slots next time.
            boolean changed = $composer.changed(ringSize) | $composer.changed(trackColor) | $composer.changed(weekFraction) | $composer.changed(onTimeColor)
                    | $composer.changed(todayFraction) | $composer.changed(todayColor) | $composer.changed(state);

            // The ring drawing lambda is remembered until one of its inputs changes
            Object ringDraw = $composer.rememberedValue();
            State fractionState;
            long todayLineColor;
            // The cached lambda is reused only when no input changed and a value was stored
            // before; the first composition sees the empty marker and builds one.
            if (!changed && ringDraw != Composer.Companion.getEmpty()) {
                fractionState = state;
                todayLineColor = todayColor;
            } else {
                // Builds and stores a new RingProgressDraw. The assignments inside the call set
                // the same locals as the reuse branch, so both paths leave fractionState and
                // todayLineColor equal to state and todayColor.
                $composer.updateRememberedValue(ringDraw = new RingProgressDraw(ringSize, trackColor, weekFraction, onTimeColor, todayFraction, todayLineColor = todayColor, fractionState = state));
            }
            Function1 drawRing = (Function1) ringDraw;

            $composer.endReplaceGroup();

            UiHelpers.Canvas(fillMax, drawRing, $composer, 6);

            // Inner row, aligned to the top, places the number and the smaller "%" side by side
            // over the ring.
            MeasurePolicy measurePolicyA2 = RowPolicies.rowMeasurePolicy(arrangementStart, Alignments.Top, $composer, 48);
            int currentCompositeKeyHash2 = ComposablesKt.getCurrentCompositeKeyHash($composer, 0);

            CompositionLocalMap currentCompositionLocalMap2 = $composer.getCurrentCompositionLocalMap();

            Modifier modifierD2 = ComposedModifierKt.materializeModifier($composer, modifierCompanion);

            if ($composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }

            $composer.startReusableNode();

            if ($composer.getInserting()) {
                $composer.createNode(constructor);
            } else {
                $composer.useNode();
            }

            Composer composerM = Easing.setUpRowNode($composer, measurePolicyA2, setMeasurePolicy, currentCompositionLocalMap2, setLocalMap);

            if (composerM.getInserting() || !Intrinsics.areEqual(composerM.rememberedValue(), currentCompositeKeyHash2)) {
                Oscillator.applyCompositeKeyHash(currentCompositeKeyHash2, composerM, currentCompositeKeyHash2, setCompositeKeyHash);
            }

            Updater.set_impl_2(composerM, modifierD2, setModifier);

            // Takes the State's current float, multiplies it by ringSize times 100 and truncates
            // with the int cast: 0.25 with ringSize 2 gives 50, so the text is "50".
            String percentText = String.valueOf((int) (((Number) fractionState.getValue()).floatValue() * (ringSize * 100)));

            FontFamily fontFamily = AppFonts.regular;

            // The number is drawn in trackColor at 22 sp with the regular font.
            TextComposable.Text(percentText, null, trackColor, TextUnitKt.getSp(22), null, null, fontFamily, 0L, null, null, 0L, 0, false, 1, 0, null, null, $composer, 1575936, 3072, 122802);

            long percentSize = TextUnitKt.getSp(12);

            ThemeColors.INSTANCE.getClass();

            long percentColor = ThemeColors.activeScheme.textSecondary;
            // "%" uses the same font at 12 sp in the active scheme's secondary text color, with
            // padding from PaddingKt.p.
            TextComposable.Text("%", PaddingKt.p(modifierCompanion, 1, 0.0f, 0.0f, 3, 6), percentColor, percentSize, null, null, fontFamily, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 1575990, 0, 130992);

            // The first endNode closes the inner row and the second closes the box, mirroring the
            // two starts above.
            $composer.endNode();
            $composer.endNode();

            // Gap between the ring box and the stats column.
            ContentBox.Spacer(SizeKt.s(modifierCompanion, 16), $composer, 6);

            // Weight 1 with fill true lets the column take all the row width left after the box
            // and the spacer.
            Modifier weightedModifier = rowScope.weight(modifierCompanion, 1.0f, true);

            MeasurePolicy measurePolicyColumnMeasurePolicy = ColumnLayout.columnMeasurePolicy(Arrangement.spacedBy(9), Alignments.Start, $composer, 6);
            int currentCompositeKeyHash3 = ComposablesKt.getCurrentCompositeKeyHash($composer, 0);
            CompositionLocalMap currentCompositionLocalMap3 = $composer.getCurrentCompositionLocalMap();
            Modifier modifierD3 = ComposedModifierKt.materializeModifier($composer, weightedModifier);

            if ($composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            $composer.startReusableNode();

            if ($composer.getInserting()) {
                $composer.createNode(constructor);
            } else {
                $composer.useNode();
            }

            // Same setup as the row helper above, but fed the column's measure policy.
            Composer composerColumn = Easing.setUpColumnNode($composer, measurePolicyColumnMeasurePolicy, setMeasurePolicy, currentCompositionLocalMap3, setLocalMap);

            if (composerColumn.getInserting() || !Intrinsics.areEqual(composerColumn.rememberedValue(), currentCompositeKeyHash3)) {
                Oscillator.applyCompositeKeyHash(currentCompositeKeyHash3, composerColumn, currentCompositeKeyHash3, setCompositeKeyHash);
            }

            Updater.set_impl_2(composerColumn, modifierD3, setModifier);

            // Cleared line passes thisWeekDone and thisWeekDone + weekTotal to formatCount with "
            // of ". For example, 3 done and a weekTotal of 5 give the pair 3 and 8.
            TaskScreenKt.RingLine(48, trackColor, $composer, "Cleared this week", Lerp.formatCount(thisWeekDone, thisWeekDone + weekTotal, " of "));

            // The on-time title names the late count only when it is above zero. Its value passes
            // weekTotal - weekLate and weekTotal, so 10 with 2 late gives 8 and 10.
            TaskScreenKt.RingLine(0, onTimeColor, $composer, weekLate > 0 ? Strings.format(weekLate, "On time \u00b7 ", " late") : "On time", Lerp.formatCount(weekTotal - weekLate, weekTotal, " of "));

            int todayTotal = todayDone + todayDue;

            // An empty day (done + due = 0) shows "nothing due" instead of a count against a total
            // of zero; 2 done and 3 due give 2 and 5.
            TaskScreenKt.RingLine(48, todayLineColor, $composer, "Today", todayTotal == 0 ? "nothing due" : Lerp.formatCount(todayDone, todayTotal, " of "));

            // Closes the column, then the outer row, leaving the card's column scope current
            // again.
            $composer.endNode();
            $composer.endNode();

            // Gap below the ring row, before the header row.
            ContentBox.Spacer(SizeKt.h(modifierCompanion, 14), $composer, 6);

            int lastWeek = this.$lastWeekDone;
            int thisWeek = this.$thisWeekDone;

            // Header row holds the label, a weighted spacer, then the trend text, centered
            // vertically.
            MeasurePolicy measurePolicyA3 = RowPolicies.rowMeasurePolicy(arrangementStart, centerVertically, $composer, 48);
            int currentCompositeKeyHash4 = ComposablesKt.getCurrentCompositeKeyHash($composer, 0);

            CompositionLocalMap currentCompositionLocalMap4 = $composer.getCurrentCompositionLocalMap();

            Modifier modifierD4 = ComposedModifierKt.materializeModifier($composer, modifierCompanion);

            if ($composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            $composer.startReusableNode();

            if ($composer.getInserting()) {
                $composer.createNode(constructor);
            } else {
                $composer.useNode();
            }

            Composer constructorImpl2 = Easing.setUpRowNode($composer, measurePolicyA3, setMeasurePolicy, currentCompositionLocalMap4, setLocalMap);

            if (constructorImpl2.getInserting() || !Intrinsics.areEqual(constructorImpl2.rememberedValue(), currentCompositeKeyHash4)) {
                Oscillator.applyCompositeKeyHash(currentCompositeKeyHash4, constructorImpl2, currentCompositeKeyHash4, setCompositeKeyHash);
            }
            Updater.set_impl_2(constructorImpl2, modifierD4, setModifier);

            TaskScreenKt.Label(6, 2, 0L, $composer, "DONE PER DAY \u00b7 14 DAYS");

            // The weighted spacer takes the leftover width, so the trend text sits at the row's
            // end.
            ContentBox.Spacer(rowScope.weight(modifierCompanion, 1.0f, true), $composer, 0);

            // Trend text and its color, comparing this week's count with last week's
            Pair2 trend;
            // Both-zero is tested first and lastWeek == 0 next, so the percentage branches below
            // never divide by zero.
            if (lastWeek == 0 && thisWeek == 0) {
                long mutedColor = ThemeColors.activeScheme.textMuted;
                Color2 color = new Color2(mutedColor);
                trend = new Pair2("nothing finished yet", color);
            } else if (lastWeek == 0) {
                long positiveColor = ThemeColors.activeScheme.positive;
                Color2 color = new Color2(positiveColor);
                trend = new Pair2("up from none last week", color);
            } else if (thisWeek < lastWeek) {
                // The drop is a whole percent of last week, truncated by integer division: last 7
                // and this 5 give 200 / 7 = 28.
                String trendText = Strings.format((lastWeek - thisWeek) * 100 / lastWeek, "down ", "% on last week");
                long warningColor = ThemeColors.activeScheme.warning;
                Color2 color = new Color2(warningColor);
                trend = new Pair2(trendText, color);
            } else if (thisWeek > lastWeek) {
                // A rise on the same base can pass 100: last 4 and this 10 give 600 / 4 = 150.
                String trendText = Strings.format((thisWeek - lastWeek) * 100 / lastWeek, "up ", "% on last week");
                long positiveColor = ThemeColors.activeScheme.positive;
                Color2 color = new Color2(positiveColor);
                trend = new Pair2(trendText, color);
            } else {
                // Reached only when both counts are equal and nonzero.
                long secondaryColor = ThemeColors.activeScheme.textSecondary;
                Color2 color = new Color2(secondaryColor);
                trend = new Pair2("level with last week", color);
            }

            // Text and color come from the pair built above, drawn at 11 sp with
            // FontWeight.Emphasized.
            TextComposable.Text((String) trend.first, null, ((Color2) trend.second).value, TextUnitKt.getSp(11), null, FontWeight.Emphasized, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 199680, 0, 131026);

            // Closes the header row.
            $composer.endNode();

            ContentBox.Spacer(SizeKt.h(modifierCompanion, 6), $composer, 6);

            // The chart uses the warning color exactly when this week is below last week, the same
            // case as the "down" trend; otherwise it uses trackColor. It spans the full width.
            ArtImageKt.Chart(this.$entries, this.$thisWeekDone < this.$lastWeekDone ? ThemeColors.activeScheme.warning : this.$trackColor, SizeKt.h(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifierCompanion, 1.0f), 46), $composer, 384);

            // Caption row spans the full width with padding from PaddingKt.p, and its children are
            // aligned to the bottom.
            Modifier weightedRow = PaddingKt.p(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifierCompanion, 1.0f), 0.0f, 2, 0.0f, 0.0f, 13);

            MeasurePolicy measurePolicyA4 = RowPolicies.rowMeasurePolicy(arrangementStart, Alignments.Bottom, $composer, 0);
            int currentCompositeKeyHash5 = ComposablesKt.getCurrentCompositeKeyHash($composer, 0);
            CompositionLocalMap currentCompositionLocalMap5 = $composer.getCurrentCompositionLocalMap();
            Modifier modifierD5 = ComposedModifierKt.materializeModifier($composer, weightedRow);

            if ($composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            $composer.startReusableNode();

            if ($composer.getInserting()) {
                $composer.createNode(constructor);
            } else {
                $composer.useNode();
            }

            // Row helper again, configured with the bottom-aligned policy and the padded modifier.
            Composer constructorImpl3 = Easing.setUpRowNode($composer, measurePolicyA4, setMeasurePolicy, currentCompositionLocalMap5, setLocalMap);

            if (constructorImpl3.getInserting() || !Intrinsics.areEqual(constructorImpl3.rememberedValue(), currentCompositeKeyHash5)) {
                Oscillator.applyCompositeKeyHash(currentCompositeKeyHash5, constructorImpl3, currentCompositeKeyHash5, setCompositeKeyHash);
            }
            Updater.set_impl_2(constructorImpl3, modifierD5, setModifier);

            long mutedColor = ThemeColors.activeScheme.textMuted;
            long smallSize = TextUnitKt.getSp(10);

            // The weighted left caption takes the free width, which pushes "today" to the right
            // end of the row.
            TextComposable.Text("2 weeks ago", rowScope.weight(modifierCompanion, 1.0f, true), mutedColor, smallSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 3078, 0, 131056);

            TextComposable.Text("today", null, ThemeColors.activeScheme.textMuted, TextUnitKt.getSp(10), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 3078, 0, 131058);
            // Closes the caption row, the last node this content opens.
            $composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // Unit is returned on both the skip path and the render path.
        return Unit.INSTANCE;
    }
}
