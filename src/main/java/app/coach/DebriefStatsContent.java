/*
 * Builds one of two debrief sections, chosen by variant. Variant 0 shows a carry-count header on a
 * circular glass pill. Every other variant lays the debrief's stats out as a column of rows, with
 * up to two equally weighted glass cells per row. Each cell stacks an uppercase label, a spacer,
 * and a bottom-aligned row holding the value and an optional colored delta. Every layout node
 * follows the same order: it is started as reusable, created or reused, and given its measure
 * policy, locals, key hash and modifier. It must then be closed with endNode, in reverse order of
 * opening.
 */
package app.coach;

import compat.compose.PaddingKt;
import compat.compose.SizeKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import compat.compose.Updater;

import app.ui.components3.WaveMath;
import app.core.CodedException;
import app.flow.Alignments;
import androidx.compose.ui.Alignment.Horizontal;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.font.FontFamily;
import app.font.FontWeight;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import app.layout.Arrangement;
import app.layout.ColumnLayout;
import app.layout.ContentBox;
import androidx.compose.ui.layout.MeasurePolicy;
import app.layout.RowLayout;
import androidx.compose.ui.layout.MeasurePolicy;
import app.layout.RowScope;
import androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical;
import collections.CollectionUtils;
import app.motion.Easing;
import app.node.ComposeNodes;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.node.NodeSetters;
import app.scene3.GlassDrawing;
import shapes.DpConverter;
import app.text.Oscillator;
import app.theme.AppFonts;
import app.theme.TextStyles;
import app.theme.ThemeColors;
import app.typography.TextStyle2;
import app.ui5.TextComposable;
import global.tar.greatsage.data.PermissiveDebrief;
import global.tar.greatsage.data.PermissiveStat;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.ui.ComposedModifierKt;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.unit.TextUnitKt;

// Debrief screen content: the carry-list header for variant 0, the stat grid (two per row) for any other variant.
public final class DebriefStatsContent implements Function2 {
    /**
     * Chooses the branch in invoke: 0 selects the header, and any other value selects the stat
     * grid.
     */
    public final int variant;
    /**
     * Source of both the card count for the header and the stat list for the grid.
     */
    public final PermissiveDebrief debrief;

    /**
     * The debrief comes first in the parameters, but the fields are assigned variant first; the
     * order of assignment has no effect.
     */
    public DebriefStatsContent(PermissiveDebrief permissiveDebrief, int i) {
        this.variant = i;
        this.debrief = permissiveDebrief;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Both branches return Unit and share the same skip and trace handling, so adding a
        // variant means adding a case that repeats that pattern.
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) obj;
                int iIntValue = ((Number) obj2).intValue();
                // The body is skipped only when the low two bits of the changed flags are 2 and
                // the composer reports that skipping is allowed. Otherwise the header is emitted
                // again.
                if ((iIntValue & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-411402319, iIntValue, -1, "global.tar.greatsage.ui.screens.system.permissive.PermissiveDebriefScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (PermissiveStage.kt:326)");
                    }
                    // Exactly one card gives the fixed singular title. Any other count, including
                    // zero, goes through numberWithSuffix; for example, 3 cards pass 3 and "
                    // THINGS TO CARRY".
                    String carryTitle = this.debrief.getCards().size() == 1 ? "ONE THING TO CARRY" : Easing.numberWithSuffix(this.debrief.getCards().size(), " THINGS TO CARRY");
                    TextStyles.INSTANCE.getClass();
                    androidx.compose.ui.text.TextStyle textStyle2 = TextStyles.tabularBodyStyle;
                    ThemeColors.INSTANCE.getClass();
                    long textColor = ThemeColors.activeScheme.textPrimary;
                    Modifier.Companion modifierCompanion = Modifier.Companion;
                    // This single value 6 feeds the outer modifier call and the inner one around
                    // the glass, so changing it alters both spacings at once.
                    float f = 6;
                    // The title is drawn in the primary text color with the tabular body style, on
                    // a worldGlass background clipped to the circle shape.
                    TextComposable.text(carryTitle,
                            PaddingKt.m(GlassDrawing.worldGlass(PaddingKt.p(modifierCompanion, 0.0f, f, 0.0f, 0.0f, 13), RoundedCornerShapeKt.getCircleShape(), null, 0.0f, 0.0f, composer, 6, 30), 12, f),
                            textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle2, composer, 0, 1572864, 65528);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer2 = (Composer) obj;
                int iIntValue2 = ((Number) obj2).intValue();
                if ((iIntValue2 & 3) != 2 || !composer2.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1657300337, iIntValue2, -1, "global.tar.greatsage.ui.screens.system.permissive.PermissiveDebriefScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (PermissiveStage.kt:348)");
                    }
                    // This 8 is reused for the gap between rows and for the gap between cells
                    // inside each row, so the horizontal and vertical spacing stay equal.
                    float spacing = 8;
                    HorizontalOrVertical spacingDpH = Arrangement.spacedBy(spacing);
                    PermissiveDebrief permissiveDebrief2 = this.debrief;
                    Modifier.Companion modifierCompanion2 = Modifier.Companion;
                    Horizontal horizontalAlignment = Alignments.start;
                    // The outer column stacks the rows with start alignment. Its policy, key hash,
                    // locals and materialized modifier are all gathered before the node is
                    // started.
                    MeasurePolicy measurePolicyA = ColumnLayout.columnMeasurePolicy(spacingDpH, horizontalAlignment, composer2, 6);
                    int composition = ComposablesKt.getCurrentCompositeKeyHash(composer2, 0);
                    CompositionLocalMap currentCompositionLocalMap = composer2.getCurrentCompositionLocalMap();
                    Modifier modifierD = ComposedModifierKt.materializeModifier(composer2, modifierCompanion2);
                    ComposeNodes.INSTANCE.getClass();
                    Function0 nodeFactory = NodeSetters.constructor;
                    // Without an applier no node can be emitted, so invalidApplier is called
                    // before any node work.
                    if (composer2.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    // On first composition a new node is built from the factory. On later passes
                    // the existing node at this slot is reused, so the node order must stay
                    // stable.
                    composer2.startReusableNode();
                    if (composer2.getInserting()) {
                        composer2.createNode(nodeFactory);
                    } else {
                        composer2.useNode();
                    }
                    Composer composerConstructor_impl = Updater.constructor_impl(composer2);
                    Updater.set_impl_2(composerConstructor_impl, measurePolicyA, NodeSetters.setMeasurePolicy);
                    Updater.set_impl_2(composerConstructor_impl, currentCompositionLocalMap, NodeSetters.setCompositionLocals);
                    Function2 nodeSetter3 = NodeSetters.setCompositeKeyHash;
                    // The key hash is written only while inserting, or when the remembered hash
                    // differs from the current one. This avoids a write on every recomposition.
                    if (composerConstructor_impl.getInserting() || !Intrinsics.areEqual(composerConstructor_impl.rememberedValue(), composition)) {
                        Oscillator.setCompositeKeyHash(composition, composerConstructor_impl, composition, nodeSetter3);
                    }
                    Updater.set_impl_2(composerConstructor_impl, modifierD, NodeSetters.setModifier);
                    // The rows are wrapped in a replace group because their number depends on the
                    // stat count and can change between compositions.
                    composer2.startReplaceGroup(525029114);
                    // chunked splits the stats into lists of at most two. For example, 5 stats
                    // become chunks of 2, 2 and 1. An empty stat list produces no rows, leaving an
                    // empty column.
                    for (List list : (ArrayList<List>) CollectionUtils.chunked(2, permissiveDebrief2.getStats())) {
                        // Each row gets its own spacedBy(8) arrangement with top alignment, so
                        // cells of different heights line up at their tops.
                        MeasurePolicy rowMeasurePolicyB = RowLayout.rowMeasurePolicy(Arrangement.spacedBy(spacing), Alignments.top, composer2, 6);
                        int composition2 = ComposablesKt.getCurrentCompositeKeyHash(composer2, 0);
                        CompositionLocalMap currentCompositionLocalMap2 = composer2.getCurrentCompositionLocalMap();
                        Modifier modifierD2 = ComposedModifierKt.materializeModifier(composer2, modifierCompanion2);
                        ComposeNodes.INSTANCE.getClass();
                        Function0 rowFactory = NodeSetters.constructor;
                        if (composer2.getApplier() == null) {
                            ComposablesKt.invalidApplier();
                        }
                        composer2.startReusableNode();
                        if (composer2.getInserting()) {
                            composer2.createNode(rowFactory);
                        } else {
                            composer2.useNode();
                        }
                        Composer composerConstructor_impl2 = Updater.constructor_impl(composer2);
                        Updater.set_impl_2(composerConstructor_impl2, rowMeasurePolicyB, NodeSetters.setMeasurePolicy);
                        Updater.set_impl_2(composerConstructor_impl2, currentCompositionLocalMap2, NodeSetters.setCompositionLocals);
                        Function2 nodeSetter5 = NodeSetters.setCompositeKeyHash;
                        if (composerConstructor_impl2.getInserting() || !Intrinsics.areEqual(composerConstructor_impl2.rememberedValue(), composition2)) {
                            Oscillator.setCompositeKeyHash(composition2, composerConstructor_impl2, composition2, nodeSetter5);
                        }
                        Updater.set_impl_2(composerConstructor_impl2, modifierD2, NodeSetters.setModifier);
                        androidx.compose.foundation.layout.RowScope rowScope = RowScope.INSTANCE;
                        // The cells of a row sit in their own replace group, because a chunk can
                        // hold either one or two stats.
                        composer2.startReplaceGroup(1574083999);
                        for (PermissiveStat permissiveStat : (List<PermissiveStat>) list) {
                            // Each cell takes weight 1 with fill set to true, so two cells split
                            // the row width evenly. The cell sits on a worldGlass background with
                            // a rounded shape built from 18.
                            Modifier modifierL = PaddingKt.l(GlassDrawing.worldGlass(rowScope.weight(modifierCompanion2, 1.0f, true), DpConverter.rounded(18), null, 0.0f, 0.0f, composer2, 0, 30), 14);
                            // The cell's inner column uses top arrangement and the same start
                            // alignment as the outer column.
                            MeasurePolicy measurePolicyA2 = ColumnLayout.columnMeasurePolicy(Arrangement.top, horizontalAlignment, composer2, 0);
                            int composition3 = ComposablesKt.getCurrentCompositeKeyHash(composer2, 0);
                            CompositionLocalMap currentCompositionLocalMap3 = composer2.getCurrentCompositionLocalMap();
                            Modifier modifierD3 = ComposedModifierKt.materializeModifier(composer2, modifierL);
                            ComposeNodes.INSTANCE.getClass();
                            Function0 cellFactory = NodeSetters.constructor;
                            if (composer2.getApplier() == null) {
                                ComposablesKt.invalidApplier();
                            }
                            composer2.startReusableNode();
                            if (composer2.getInserting()) {
                                composer2.createNode(cellFactory);
                            } else {
                                composer2.useNode();
                            }
                            Composer composerConstructor_impl3 = Updater.constructor_impl(composer2);
                            // The setters are kept in locals here because the nested value row
                            // reuses the same measure-policy, locals, key-hash and modifier
                            // setters.
                            Function2 nodeSetter = NodeSetters.setMeasurePolicy;
                            Updater.set_impl_2(composerConstructor_impl3, measurePolicyA2, nodeSetter);
                            Function2 nodeSetter2 = NodeSetters.setCompositionLocals;
                            Updater.set_impl_2(composerConstructor_impl3, currentCompositionLocalMap3, nodeSetter2);
                            Function2 nodeSetter6 = NodeSetters.setCompositeKeyHash;
                            if (composerConstructor_impl3.getInserting() || !Intrinsics.areEqual(composerConstructor_impl3.rememberedValue(), composition3)) {
                                Oscillator.setCompositeKeyHash(composition3, composerConstructor_impl3, composition3, nodeSetter6);
                            }
                            Function2 nodeSetter4 = NodeSetters.setModifier;
                            Updater.set_impl_2(composerConstructor_impl3, modifierD3, nodeSetter4);
                            // Uppercasing with Locale.ROOT keeps the label the same whatever the
                            // device locale; for example, "pace" becomes "PACE" everywhere.
                            String upperCase = permissiveStat.getLabel().toUpperCase(Locale.ROOT);
                            Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
                            TextStyles.INSTANCE.getClass();
                            androidx.compose.ui.text.TextStyle textStyle22 = TextStyles.tabularBodyStyle;
                            ThemeColors.INSTANCE.getClass();
                            // The label is drawn in the muted scheme color with the tabular body
                            // style.
                            TextComposable.text(upperCase, null, ThemeColors.activeScheme.textMuted, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, textStyle22, composer2, 0, 1575936, 57338);
                            ContentBox.spacer(SizeKt.h(modifierCompanion2, 4), composer2, 6);
                            // The value row aligns its children to the bottom, so the smaller
                            // delta text sits level with the foot of the larger value.
                            MeasurePolicy rowMeasurePolicyB2 = RowLayout.rowMeasurePolicy(Arrangement.start, Alignments.bottom, composer2, 48);
                            int composition4 = ComposablesKt.getCurrentCompositeKeyHash(composer2, 0);
                            CompositionLocalMap currentCompositionLocalMap4 = composer2.getCurrentCompositionLocalMap();
                            Modifier modifierD4 = ComposedModifierKt.materializeModifier(composer2, modifierCompanion2);
                            if (composer2.getApplier() == null) {
                                ComposablesKt.invalidApplier();
                            }
                            composer2.startReusableNode();
                            if (composer2.getInserting()) {
                                composer2.createNode(cellFactory);
                            } else {
                                composer2.useNode();
                            }
                            // setRowNode receives the row policy, the locals and their two
                            // setters, and returns the composer used for the key-hash and modifier
                            // writes that follow.
                            Composer rowComposer = Easing.setRowNode(composer2, rowMeasurePolicyB2, nodeSetter, currentCompositionLocalMap4, nodeSetter2);
                            if (rowComposer.getInserting() || !Intrinsics.areEqual(rowComposer.rememberedValue(), composition4)) {
                                Oscillator.setCompositeKeyHash(composition4, rowComposer, composition4, nodeSetter6);
                            }
                            Updater.set_impl_2(rowComposer, modifierD4, nodeSetter4);
                            String value = permissiveStat.getValue();
                            FontFamily fontFamily = AppFonts.numeric;
                            androidx.compose.ui.text.font.FontWeight fontWeight = FontWeight.strong;
                            // The value is drawn at 21sp in the numeric font family with the
                            // strong weight and the primary color, so it dominates the cell.
                            long jIntToSp = TextUnitKt.getSp(21);
                            TextComposable.text(value, null, ThemeColors.activeScheme.textPrimary, jIntToSp, null, fontWeight, fontFamily, 0L, null, null, 0L, 0, false, 1, 0, null, null, composer2, 1772544, 3072, 122770);
                            // The delta has its own replace group, so a stat can gain or lose its
                            // delta between compositions without shifting the slots that follow.
                            composer2.startReplaceGroup(-163843880);
                            // A null delta emits nothing inside the group, and the value then
                            // stands alone in the row.
                            if (permissiveStat.getDelta() != null) {
                                ContentBox.spacer(SizeKt.s(modifierCompanion2, 6), composer2, 6);
                                String delta = permissiveStat.getDelta();
                                // The delta style is the tabular label style with its font size
                                // replaced by 12sp. The other fields are left as they are.
                                androidx.compose.ui.text.TextStyle textStyle24 = TextStyle2.copy(TextStyles.tabularLabelStyle, 0L, TextUnitKt.getSp(12), null, null, null, null, 0L, null, null, 0, 0L, null, null, 16777213);
                                Boolean good = permissiveStat.getGood();
                                long j2;
                                // The delta color comes from good: TRUE gives the success color
                                // and FALSE gives the danger color.
                                if (Intrinsics.areEqual(good, Boolean.TRUE)) {
                                    j2 = ThemeColors.activeScheme.success;
                                } else if (Intrinsics.areEqual(good, Boolean.FALSE)) {
                                    j2 = ThemeColors.activeScheme.danger;
                                } else {
                                    if (good != null) {
                                        throw new CodedException(false);
                                    }
                                    // When good is null the delta is neutral and takes the muted
                                    // color.
                                    j2 = ThemeColors.activeScheme.textMuted;
                                }
                                // The delta is drawn in the color picked above, with an extra
                                // modifier built from 3 on the padding call.
                                TextComposable.text(delta, PaddingKt.p(modifierCompanion2, 0.0f, 0.0f, 0.0f, 3, 7), j2, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle24, composer2, 48, 0, 65528);
                            }
                            // Closes the delta group and the value row and stat column nodes.
                            WaveMath.endGroupAndNodes(composer2);
                        }
                        // Closes the cells group opened for this row, after every stat in the
                        // chunk has been emitted.
                        composer2.endReplaceGroup();
                        composer2.startReplaceGroup(1574115462);
                        // A chunk with a single stat, such as the last chunk from 3 stats, gets a
                        // weight-1 spacer in place of the missing cell. The lone cell therefore
                        // keeps half the width instead of stretching across the row.
                        if (list.size() == 1) {
                            ContentBox.spacer(rowScope.weight(modifierCompanion2, 1.0f, true), composer2, 0);
                        }
                        composer2.endReplaceGroup();
                        // Closes this row's node. Rows and cells must close in this order, or the
                        // composer's node stack becomes unbalanced.
                        composer2.endNode();
                    }
                    // endGroupAndNodeTracing closes what remains open of the grid, and its boolean
                    // result decides whether the trace event is ended here.
                    if (Oscillator.endGroupAndNodeTracing(composer2)) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
