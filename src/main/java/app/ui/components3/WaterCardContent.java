/*
 * Fills a water card column. A header shows the amount added, read from the JSON "added" field,
 * above a row that holds a progress gauge and a column of text. The column shows consumed water in
 * litres, the daily goal in litres, then either a goal-reached line or the millilitres still
 * missing, and finally the progress as a percent. Each row and column is emitted as a layout node
 * by hand: start a reusable node, create or reuse it, set its measure policy, local map, key hash
 * and modifier, add children, then end it. Nodes nest, so each start must be matched by an end in
 * reverse order.
 */
package app.ui.components3;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import compat.compose.Updater;

import java.util.Arrays;

import app.anim.Easing;
import app.chart.ArtImageKt;
import kotlin.Unit;
import app.flow.Alignments;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.Alignment.Vertical;
import kotlin.jvm.functions.Function3;
import app.layout.Arrangements;
import app.layout.ColumnLayout;
import androidx.compose.ui.layout.MeasurePolicy;
import app.layout.ColumnScope;
import app.layout.ContentBox;
import app.layout.RowLayout;
import androidx.compose.ui.layout.MeasurePolicy;
import app.math.UiUtilsKt;
import app.node.ComposeNodes;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.node.NodeSetters;
import androidx.compose.ui.graphics.painter.Painter;
import app.text.Oscillator;
import app.text2.Strings;
import app.theme.TextStyles;
import app.theme.ThemeColors;
import app.typography.TextStyle2;
import app.ui5.ButtonHelper;
import app.ui5.TextComposable;
import app.widgets.ComposeHelpers;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.jvm.internal.Intrinsics;

public final class WaterCardContent implements Function3 {
    /**
     * Only the "added" field of this object is read here.
     */
    public final kotlinx.serialization.json.JsonObject json;
    /**
     * Drives both the gauge and the percent label at the bottom.
     */
    public final float progress;
    public final double goalMl;
    public final double consumedMl;

    public WaterCardContent(kotlinx.serialization.json.JsonObject json, float progress, double goalMl, double consumedMl) {
        this.json = json;
        this.progress = progress;
        this.goalMl = goalMl;
        this.consumedMl = consumedMl;
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        androidx.compose.foundation.layout.ColumnScope scope = (androidx.compose.foundation.layout.ColumnScope) o;
        Composer composer = (Composer) o1;
        int changed = ((Number) o2).intValue();
        Intrinsics.checkNotNullParameter(scope, "$this$Shell");
        // Recomposition is skipped when bit 0x10 is set, bit 0x01 is clear and the composer allows
        // skipping; tracing is skipped with it.
        if ((changed & 0x11) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1773421785, changed, -1,
                        "global.tar.greatsage.ui.components.WaterCard.<anonymous> (ToolCards.kt:927)");
            }

            // A missing "added" value becomes 0. A present one is truncated to int, so 250.9 is
            // passed as 250 along with "+" and "ml".
            Double added = ToolCardsKt.jsonDouble(this.json, "added");
            ToolCardsKt.eyebrow(2131231068, "Water", Strings.wrapNumber(added != null ? (int) added.doubleValue() : 0, "+", "ml"), false, composer, 48,
                    8);
            ToolCardsKt.gap(12, composer, 6, 0);
            Vertical centerVertically = Alignments.centerVertically;
            float progress = this.progress;
            double goal = this.goalMl;
            double consumed = this.consumedMl;
            Modifier.Companion modifier = Modifier.Companion;
            androidx.compose.foundation.layout.Arrangement.Horizontal start = Arrangements.start;
            // The outer row places the gauge on the left and the text column to its right, both
            // centred vertically.
            MeasurePolicy rowPolicy = RowLayout.measurePolicy(start, centerVertically, composer, 48);
            int keyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier rowModifier = ComposedModifierKt.materializeModifier(composer, modifier);
            ComposeNodes.Companion.getClass();
            Function0 constructor = NodeSetters.constructor;
            // invalidApplier is called when no applier is attached, before any node is started.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }

            // The outer row node opens here and stays open while the gauge, the spacer and the
            // whole text column are emitted as its children.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }

            Composer rowComposer = Updater.constructor_impl(composer);
            // The setters are kept in locals because the column and the inner rows below reuse
            // them.
            Function2 setMeasurePolicy = NodeSetters.setMeasurePolicy;
            Updater.set_impl_2(rowComposer, rowPolicy, setMeasurePolicy);
            Function2 setLocalMap = NodeSetters.setLocalMap;
            Updater.set_impl_2(rowComposer, localMap, setLocalMap);
            Function2 setKeyHash = NodeSetters.setKeyHash;
            // The key hash is written only on insertion or when the remembered value differs.
            if (rowComposer.getInserting() || !Intrinsics.areEqual(rowComposer.rememberedValue(), keyHash)) {
                Oscillator.setKeyHash(keyHash, rowComposer, keyHash, setKeyHash);
            }

            Function2 setModifier = NodeSetters.setModifier;
            Updater.set_impl_2(rowComposer, rowModifier, setModifier);
            // The gauge gets the raw progress fraction, not the counted-up amount shown in the
            // text.
            ComposeHelpers.progressGauge(progress, 48, 0L, composer,
                    androidx.compose.foundation.layout.c_2.h(androidx.compose.foundation.layout.c_2.s(modifier, 92), 124));
            ContentBox.spacer(androidx.compose.foundation.layout.c_2.s(modifier, 20), composer, 6);
            // The text column stacks its children from the top, aligned to the start.
            MeasurePolicy columnPolicy = ColumnLayout.measurePolicy(Arrangements.top, Alignments.start, composer, 0);
            int columnKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap columnLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier columnModifier = ComposedModifierKt.materializeModifier(composer, modifier);
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }

            // The column node opens here, nested inside the still-open outer row.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }

            // setupColumnNode takes the column policy and local map with the same setters the
            // outer row used. It returns the composer that the key hash and modifier are then
            // applied to.
            Composer columnComposer = Easing.setupColumnNode(composer, columnPolicy, setMeasurePolicy, columnLocalMap, setLocalMap);
            if (columnComposer.getInserting() || !Intrinsics.areEqual(columnComposer.rememberedValue(), columnKeyHash)) {
                Oscillator.setKeyHash(columnKeyHash, columnComposer, columnKeyHash, setKeyHash);
            }

            Updater.set_impl_2(columnComposer, columnModifier, setModifier);
            // The amount row aligns children to the bottom, so the large number and the small " L"
            // suffix sit on a common bottom edge.
            MeasurePolicy amountPolicy = RowLayout.measurePolicy(start, Alignments.bottom, composer, 48);
            int amountKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap amountLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier amountModifier = ComposedModifierKt.materializeModifier(composer, modifier);
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }

            // The amount row is the third level of nesting; the endNode after the " L" text closes
            // it.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }

            Composer amountComposer = Easing.setupRowNode(composer, amountPolicy, setMeasurePolicy, amountLocalMap, setLocalMap);
            if (amountComposer.getInserting() || !Intrinsics.areEqual(amountComposer.rememberedValue(), amountKeyHash)) {
                Oscillator.setKeyHash(amountKeyHash, amountComposer, amountKeyHash, setKeyHash);
            }

            Updater.set_impl_2(amountComposer, amountModifier, setModifier);
            // consumed amount, counted up and shown in litres
            Object[] formatArgs = new Object[1];
            // The figure shown is countUp's result for the consumed amount with 1400 passed
            // alongside, not consumedMl itself. The goal check below uses the raw consumed value.
            double countedMl = ToolCardsKt.countUp(consumed, 1400, composer, 48, 0);
            double mlPerLitre = 1000;
            // Millilitres are divided by 1000 to give litres, so 1500 becomes 1.5.
            formatArgs[0] = countedMl / mlPerLitre;
            // Formats to one decimal in the default locale, so some locales show a comma as the
            // separator; 1500 ml shows as "1.5".
            String litres = String.format("%.1f", Arrays.copyOf(formatArgs, 1));
            TextStyles.INSTANCE.getClass();
            androidx.compose.ui.text.TextStyle labelStyle = TextStyles.tabularLabelStyle;
            // Both copies keep labelStyle and change only the font size: 38 sp for the number and
            // 16 sp for the unit.
            androidx.compose.ui.text.TextStyle amountStyle = TextStyle2.copy(labelStyle, 0L, TextUnitKt.getSp(38), null, null, null, null, 0L, null, null, 0, 0L, null, null,
                    16777213);
            ThemeColors.INSTANCE.getClass();
            TextComposable.text(litres, null, ThemeColors.activeScheme.primaryText, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, amountStyle, composer,
                    0, 0, 65530);
            androidx.compose.ui.text.TextStyle unitStyle = TextStyle2.copy(labelStyle, 0L, TextUnitKt.getSp(16), null, null, null, null, 0L, null, null, 0, 0L, null, null,
                    16777213);
            long mutedColor = ThemeColors.activeScheme.mutedText;
            TextComposable.text(" L", androidx.compose.foundation.layout.a_2.p(modifier, 0.0F, 0.0F, 0.0F, 6, 7), mutedColor, 0L, null, null,
                    null, 0L, null, null, 0L, 0, false, 0, 0, null, unitStyle, composer, 54, 0, 65528);
            // Closes the amount row; the goal line goes into the column below it.
            composer.endNode();
            // A goal of 2500 ml gives join3 the parts "of ", "2.5" and "L today", formatted in the
            // same locale-dependent way as the amount.
            String goalText = Strings.join3("of ", String.format("%.1f", Arrays.copyOf(new Object[]{Double.valueOf(goal / mlPerLitre)}, 1)),
                    "L today");
            long goalSize = TextUnitKt.getSp(12.5);
            TextComposable.text(goalText, null, ThemeColors.activeScheme.mutedText, goalSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 3072, 0, 131058);
            ToolCardsKt.gap(10, composer, 6, 0);
            // atLeast clamps the remainder at zero, so going past the goal also counts as reached:
            // a goal of 2000 with 2300 consumed gives 0.
            double remainingMl = UiUtilsKt.atLeast(goal - consumed, 0.0);
            // The two branches use different replace group keys, so the reached row and the to-go
            // text are kept apart when the state flips.
            if (remainingMl <= 0.0) {
                composer.startReplaceGroup(1295885105);
                MeasurePolicy reachedPolicy = RowLayout.measurePolicy(start, centerVertically, composer, 48);
                int reachedKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                CompositionLocalMap reachedLocalMap = composer.getCurrentCompositionLocalMap();
                Modifier reachedModifier = ComposedModifierKt.materializeModifier(composer, modifier);
                if (composer.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                }

                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }

                // The reached row is set up the same way as the amount row, reusing the outer
                // setters.
                Composer reachedComposer = Easing.setupRowNode(composer, reachedPolicy, setMeasurePolicy, reachedLocalMap, setLocalMap);
                if (reachedComposer.getInserting() || !Intrinsics.areEqual(reachedComposer.rememberedValue(), reachedKeyHash)) {
                    Oscillator.setKeyHash(reachedKeyHash, reachedComposer, reachedKeyHash, setKeyHash);
                }

                Updater.set_impl_2(reachedComposer, reachedModifier, setModifier);
                Painter checkIcon = ArtImageKt.loadPainter(2131231055, 0, composer);
                long accentColor = ThemeColors.activeScheme.accent;
                // The check icon is tinted with the accent color and followed by the emphasised "
                // Goal reached" text.
                ButtonHelper.icon(checkIcon, null, androidx.compose.foundation.layout.c_2.o(modifier, 14), accentColor, composer, 432, 0);
                long reachedSize = TextUnitKt.getSp(13);
                androidx.compose.ui.text.font.FontWeight weight = app.font.FontWeight.emphasis;
                TextComposable.text("  Goal reached", null, ThemeColors.activeScheme.primaryText, reachedSize, null, weight, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, null, composer, 199686, 0, 131026);
                // endNode closes the reached row before its replace group ends, keeping the
                // nesting balanced.
                composer.endNode();
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1518038098);
                // Truncated toward zero: a goal of 2000 with 1250.5 consumed leaves 749.5, which
                // is passed as 749 with "ml to go".
                String toGo = Easing.withSuffix((int) remainingMl, "ml to go");
                long toGoSize = TextUnitKt.getSp(13);
                androidx.compose.ui.text.font.FontWeight weight = app.font.FontWeight.emphasis;
                TextComposable.text(toGo, null, ThemeColors.activeScheme.primaryText, toGoSize, null, weight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        composer, 199680, 0, 131026);
                composer.endReplaceGroup();
            }

            // The cast truncates and nothing clamps the value: progress 0.625 gives 62.5, passed
            // as 62 with "%", and progress above 1 shows above 100.
            String percent = Easing.withSuffix((int) (100 * progress), "%");
            androidx.compose.ui.text.TextStyle bodyStyle = TextStyles.tabularBodyStyle;
            TextComposable.text(percent, null, ThemeColors.activeScheme.accent, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyStyle,
                    composer, 0, 1572864, 65530);
            // The trace end is emitted only when Easing.finishNodes returns true.
            if (Easing.finishNodes(composer)) {
                ComposerKt.traceEventEnd();
            }
        }

        return Unit.INSTANCE;
    }
}
