/*
 * Summary card for all debts, written as a composable lambda that takes the card scope, the
 * Composer and a changed-flags int. It shows an eyebrow with the active count, a sunset diorama
 * whose progress follows how much has been paid, the paid total in USD, a cleared-percentage line
 * and bar, and then one row for each active debt, up to five. Each row is emitted by hand as
 * nested layout nodes: a Row holding a weighted Column, which contains the name and a
 * progress-track Box, followed by the debt's own amount. All of this shares the Composer's node
 * stack, so each node that is started must be closed by exactly one endNode, in the right order.
 */
package app.ui.components3;

import compat.compose.BackgroundKt;
import compat.compose.PaddingKt;
import compat.compose.SizeKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import compat.compose.Updater;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;

import compose.canvas.Color2;
import androidx.compose.ui.graphics.Shape;
import app.text.Oscillator;
import app.text2.NodeSetup;
import app.ui.kit.PieceUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.json.JsonObject;
import layout.Boxes;
import layout.ColumnPolicies;
import androidx.compose.ui.layout.MeasurePolicy;
import app.layout.ContentBox;
import layout.RowPolicies;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.layout.RowScopeInstance;
import app.ui5.TextComposable;
import app.math.UiUtilsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.node.NodeSetters;
import app.motion.Easing;
import app.scene.DioramaViewKt;
import app.scene.SunsetRenderer;
import shapes.DpConverter;
import app.theme.TextStyles;
import app.theme.ThemeColors;
import app.typography.TextStyle2;
import app.flow.Alignments;
import androidx.compose.ui.Alignment.Vertical;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import kotlin.collections.CollectionsKt;
import androidx.compose.ui.unit.TextUnitKt;

public final class DebtsCard implements Function3 {
    public final JsonObject debtsJson;
    public final double paidUsd;
    public final float paidPercent;
    /**
     * Stored as Object and cast to Iterable in invoke; each element must be a JsonObject, or the
     * casts there throw.
     */
    public final Object debts;

    public DebtsCard(JsonObject debtsJson, double paidUsd, float paidPercent, List list) {
        this.debtsJson = debtsJson;
        this.paidUsd = paidUsd;
        this.paidPercent = paidPercent;
        this.debts = list;
    }

    @Override
    public final Object invoke(Object CardShell, Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // Skips the whole card when the changed flags allow it and the composer is skipping.
        if ((intValue & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2091908739, intValue, -1, "global.tar.greatsage.ui.components.DebtsCard.<anonymous> (IcarusCards.kt:352)");
            }
            JsonObject summary = this.debtsJson;
            Number debtCount;
            String badge;
            // A debt_count of 3 gives a badge of 3 followed by " ACTIVE"; with no summary or no
            // count, no badge is shown.
            if (summary != null && (debtCount = IcarusCardsKt.getIntOrNull(summary, "debt_count")) != null) {
                badge = Easing.concat(debtCount.intValue(), " ACTIVE");
            } else {
                badge = null;
            }
            IcarusCardsKt.Eyebrow("Debts", badge, composer, 6, 0);
            Modifier.Companion modifier = Modifier.Companion;
            float spacing = 10;
            ContentBox.Spacer(SizeKt.height(modifier, spacing), composer, 6);
            JsonObject summary2 = this.debtsJson;
            Double grossUsd;
            double gross;
            // A missing summary or gross_usd leaves gross at 0, which selects the percentage
            // fallback below.
            if (summary2 != null && (grossUsd = IcarusCardsKt.getDoubleOrNull(summary2, "gross_usd")) != null) {
                gross = grossUsd;
            } else {
                gross = 0.0d;
            }
            // Share of the gross debt already paid, or the inverse of the cleared percentage when no gross is known
            double min = gross > 0.0d ? UiUtilsKt.coerceInDouble(this.paidUsd / gross, 0.0d, 1.0d) : 1.0d - this.paidPercent / 100.0d;
            SunsetRenderer sunsetRenderer = SunsetRenderer.INSTANCE;
            Modifier sceneModifier = SizeKt.height(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifier, 1.0f), 170);
            // trackHeight 3 serves both as the scene's corner rounding here and as the height of
            // each row's track.
            float trackHeight = 3;
            // min drives the scene: paidUsd 250 of a gross of 1000 gives 0.25, 1500 of 1000 is
            // clamped to 1.0, and with no gross a paidPercent of 30 gives 0.7.
            DioramaViewKt.Diorama(sunsetRenderer, PieceUtils.withShadowColor(sceneModifier, DpConverter.rounded(trackHeight)), 320, min, null, 10, null, composer, 196992, 80);
            float sectionGap = 12;
            ContentBox.Spacer(SizeKt.height(modifier, sectionGap), composer, 6);
            String formatUsd = IcarusCardsKt.formatUsd(this.paidUsd, false);
            long sp = TextUnitKt.getSp(34);
            long letterSpacing = TextUnitKt.getSp(-0.03d);
            // The headline amount copies the tabular label style with only the size, 34sp, and a
            // tight letter spacing changed.
            androidx.compose.ui.text.TextStyle amountStyle = TextStyle2.copy(TextStyles.tabularLabelStyle, 0L, sp, null, null, null, null, letterSpacing, null, null, 0, 0L, null, null, 16777085);
            TextComposable.Text(formatUsd, null, ThemeColors.activeScheme.textPrimary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, amountStyle, composer, 0, 0, 65530);
            // %.0f rounds half up, so a paidPercent of 62.5 reads "still owed · 63% cleared".
            String owedText = String.format("still owed · %.0f%% cleared", Arrays.copyOf(new Object[]{Float.valueOf(this.paidPercent)}, 1));
            long sp2 = TextUnitKt.getSp(13);
            TextComposable.Text(owedText, null, ThemeColors.activeScheme.textTertiary, sp2, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058);
            ContentBox.Spacer(SizeKt.height(modifier, spacing), composer, 6);
            // This bar follows paidPercent alone, while the scene uses the USD ratio whenever a
            // gross is known, so the two can differ.
            app.mast.MastParts.Bar(this.paidPercent / 100.0f, 6.0f, 0, 12, ThemeColors.activeScheme.accent, composer, null);
            ContentBox.Spacer(SizeKt.height(modifier, sectionGap), composer, 6);
            // Debts with no status count as active; the comparison is exact, so "Active" or
            // "ACTIVE" are left out.
            ArrayList arrayList = new ArrayList();
            Iterator it = ((Iterable) this.debts).iterator();
            while (it.hasNext()) {
                Object next = it.next();
                String status = IcarusCardsKt.getStringOrNull((JsonObject) next, "status");
                if (status == null) {
                    status = "active";
                }
                if (status.equals("active")) {
                    arrayList.add(next);
                }
            }
            // Only the first five active debts, in list order, get rows; the rest are not shown.
            Iterator it2 = CollectionsKt.take(arrayList, 5).iterator();
            while (it2.hasNext()) {
                JsonObject debt = (JsonObject) it2.next();
                Double paidPct = IcarusCardsKt.getDoubleOrNull(debt, "paid_pct");
                // paid_pct is a percentage: 45 becomes 0.45, and a missing value gives an empty
                // track.
                float paidFraction = (float) ((paidPct != null ? paidPct.doubleValue() : 0.0d) / 100.0d);
                Modifier rowModifier = PaddingKt.padding(0.0f, 5, 1, androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifier, 1.0f));
                Vertical rowAlignment = Alignments.centerVertically;
                // Row content starts at the leading edge and is centred vertically.
                MeasurePolicy rowPolicy = RowPolicies.measurePolicy(Arrangement.INSTANCE.getStart(), rowAlignment, composer, 48);
                int keyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                Modifier rowMaterialized = ComposedModifierKt.materializeModifier(composer, rowModifier);
                Function0 nodeFactory = NodeSetters.factory;
                // A node can only be emitted through an applier; without one, invalidApplier
                // reports the error.
                if (composer.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                }
                composer.startReusableNode();
                // On first insertion a new node is created from NodeSetters.factory; on
                // recomposition the existing node is reused instead.
                if (composer.getInserting()) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                Composer rowComposer = Updater.constructor_impl(composer);
                Function2 setMeasurePolicy = NodeSetters.setMeasurePolicy;
                // The node then receives its measure policy, composition locals, key hash and
                // modifier, in that order, through the NodeSetters setters.
                Updater.set_impl(rowComposer, rowPolicy, setMeasurePolicy);
                Function2 setLocals = NodeSetters.setLocals;
                Updater.set_impl(rowComposer, localMap, setLocals);
                Function2 setKeyHash = NodeSetters.setKeyHash;
                // The key hash is written only on first insertion or when it differs from the
                // remembered value, so an unchanged hash is not set again on each recomposition.
                if (rowComposer.getInserting() || !Intrinsics.areEqual(rowComposer.rememberedValue(), keyHash)) {
                    Oscillator.updateKeyHash(keyHash, rowComposer, keyHash, setKeyHash);
                }
                Function2 setModifier = NodeSetters.setModifier;
                Updater.set_impl(rowComposer, rowMaterialized, setModifier);
                // A weight of 1 with fill true gives the column all the width that the amount text
                // does not take.
                Modifier weighted = RowScopeInstance.INSTANCE.weight(modifier, 1.0f, true);
                // The column node follows the same create-or-reuse and setter sequence as the row,
                // with Easing.applyNode setting the policy and locals.
                MeasurePolicy columnPolicy = ColumnPolicies.measurePolicy(Arrangement.INSTANCE.getTop(), Alignments.start, composer, 0);
                int columnKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                CompositionLocalMap columnLocalMap = composer.getCurrentCompositionLocalMap();
                Modifier columnMaterialized = ComposedModifierKt.materializeModifier(composer, weighted);
                if (composer.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                }
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                Composer columnComposer = Easing.applyNode(composer, columnPolicy, setMeasurePolicy, columnLocalMap, setLocals);
                if (columnComposer.getInserting() || !Intrinsics.areEqual(columnComposer.rememberedValue(), columnKeyHash)) {
                    Oscillator.updateKeyHash(columnKeyHash, columnComposer, columnKeyHash, setKeyHash);
                }
                Updater.set_impl(columnComposer, columnMaterialized, setModifier);
                String name = IcarusCardsKt.getStringOrNull(debt, "name");
                if (name == null) {
                    name = "";
                }
                long nameSize = TextUnitKt.getSp(13);
                // A missing name renders as empty text.
                TextComposable.Text(name, null, ThemeColors.activeScheme.textPrimary, nameSize, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, null, composer, 3072, 3120, 120818);
                ContentBox.Spacer(SizeKt.height(modifier, 4), composer, 6);
                // The track is 90% of the column's width and trackHeight tall, which leaves a gap
                // before the amount.
                Modifier track = PieceUtils.withShadowColor(SizeKt.height(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifier, 0.9f), trackHeight), DpConverter.rounded(2));
                // Unfilled part of the track: the primary text colour at 8% alpha.
                long trackColor = Color2.withAlpha(ThemeColors.activeScheme.textPrimary, 0.08f);
                Shape rectangle = RectangleShapeKt.getRectangleShape();
                Modifier trackBackground = BackgroundKt.background(track, trackColor, rectangle);
                // Aligned top-start so the fill below begins at the track's left edge.
                MeasurePolicy boxPolicy = Boxes.measurePolicy(Alignments.topStart, false);
                int boxKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                CompositionLocalMap boxLocalMap = composer.getCurrentCompositionLocalMap();
                Modifier boxMaterialized = ComposedModifierKt.materializeModifier(composer, trackBackground);
                if (composer.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                }
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                Composer boxComposer = NodeSetup.initNode(composer, boxPolicy, setMeasurePolicy, boxLocalMap, setLocals);
                if (boxComposer.getInserting() || !Intrinsics.areEqual(boxComposer.rememberedValue(), boxKeyHash)) {
                    Oscillator.updateKeyHash(boxKeyHash, boxComposer, boxKeyHash, setKeyHash);
                }
                Updater.set_impl(boxComposer, boxMaterialized, setModifier);
                // Filled part of the per-debt progress track
                BoxKt.Box(BackgroundKt.background(androidx.compose.foundation.layout.SizeKt.fillMaxHeight(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifier, UiUtilsKt.coerceInFloat(paidFraction, 0.0f, 1.0f)), 1.0f), ThemeColors.activeScheme.accent, rectangle), composer, 0);
                // The first endNode closes the track Box and the second closes the Column, so the
                // amount that follows is placed in the Row beside the Column.
                composer.endNode();
                composer.endNode();
                Double current = IcarusCardsKt.getDoubleOrNull(debt, "current");
                // Each row's amount uses that debt's own currency field, and a missing current is
                // shown as 0.
                String formatCurrency = IcarusCardsKt.formatCurrency(current != null ? current.doubleValue() : 0.0d, IcarusCardsKt.getStringOrNull(debt, "currency"));
                // Row amounts reuse the tabular label style with only the size changed, to 13sp.
                androidx.compose.ui.text.TextStyle rowAmountStyle = TextStyle2.copy(TextStyles.tabularLabelStyle, 0L, TextUnitKt.getSp(13), null, null, null, null, 0L, null, null, 0, 0L, null, null, 16777213);
                TextComposable.Text(formatCurrency, null, ThemeColors.activeScheme.textSecondary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, rowAmountStyle, composer, 0, 0, 65530);
                // Closes the Row started at the top of this iteration, balancing its first
                // startReusableNode.
                composer.endNode();
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
