/*
 * Builds one of two debrief summary sections, chosen by variant, inside the given shape. Variant 0
 * is a full-width card tinted and bordered with the success color: a header row with a tick and
 * the title "WHAT WORKED", followed by the debrief's strength text. Every other variant is a
 * full-width glass row. It holds a weighted column with the uppercase focus label and the focus
 * line, then an indicator picked from getFocusGood. Each layout node is started, created or
 * reused, given its policy, locals, key hash and modifier, and then closed with endNode in reverse
 * order.
 */
package app.coach;

import compat.compose.BackgroundKt;
import compat.compose.PaddingKt;
import compat.compose.SizeKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import compat.compose.Updater;

import app.tls.ComposeHelpers;
import app.flow.Alignments;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.Alignment.Vertical;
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
import app.motion.Easing;
import app.node.ComposeNodes;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.node.NodeSetters;
import app.overlay.OverlayUtilsKt;
import app.scene3.GlassDrawing;
import androidx.compose.ui.graphics.Shape;
import app.text.Oscillator;
import app.theme.TextStyles;
import app.theme.ThemeColors;
import app.typography.TextStyle2;
import app.ui.kit.PieceUtils;
import app.ui5.TextComposable;
import compose.canvas.Color2;
import compose.canvas.ColorFactory;
import global.tar.greatsage.data.PermissiveDebrief;
import java.util.Locale;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.foundation.layout.BoxKt;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.unit.TextUnitKt;

// Debrief screen content: the "what worked" card for variant 0, the focus row for any other variant.
public final class DebriefSummaryContent implements Function2 {
    /**
     * Chooses the branch in invoke: 0 selects the success card, and any other value selects the
     * focus row.
     */
    public final int variant;
    /**
     * Used as the card outline in both branches: for the clip, background and border of variant 0,
     * and for the glass of the focus row.
     */
    public final Shape shape;
    /**
     * Provides the strength text for variant 0, and the focus label, focus line and focus flag for
     * the other variant.
     */
    public final PermissiveDebrief debrief;

    /**
     * The parameter order differs from the field order, so callers must pass the shape first and
     * the variant last.
     */
    public DebriefSummaryContent(Shape shape, PermissiveDebrief debrief, int variant) {
        this.variant = variant;
        this.shape = shape;
        this.debrief = debrief;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                // Recomposition runs unless the low two bits of the changed flags are 2 and the
                // composer allows skipping. Otherwise the whole card is skipped.
                if ((intValue & 3) != 2 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1049585267, intValue, -1, "global.tar.greatsage.ui.screens.system.permissive.PermissiveDebriefScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (PermissiveStage.kt:313)");
                    }
                    Modifier.Companion modifierCompanion = Modifier.Companion;
                    // The card starts at full width, then goes with the card shape to
                    // withShadowColor before the background is added.
                    Modifier clipped = PieceUtils.withShadowColor(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifierCompanion, 1.0f), this.shape);
                    ThemeColors.INSTANCE.getClass();
                    // The fill is the success color at alpha 0.09 and the border is the same color
                    // at 0.55. The pale card therefore keeps a clearly visible outline of width 1
                    // in the same shape.
                    long fillColor = Color2.withAlpha(ThemeColors.activeScheme.success, 0.09f);
                    Modifier background = BackgroundKt.b(clipped, fillColor, ColorFactory.rectangle);
                    long borderColor = Color2.withAlpha(ThemeColors.activeScheme.success, 0.55f);
                    // The border is added before the padding call with 18, so the padding falls
                    // inside the outline.
                    Modifier padded = PaddingKt.l(ComposeHelpers.borderWithColor(background, 1, borderColor, this.shape), 18);
                    // The card column puts a gap of 6 between the header row and the strength
                    // text.
                    HorizontalOrVertical spacing = Arrangement.spacedBy(6);
                    PermissiveDebrief permissiveDebrief = this.debrief;
                    // The column policy, key hash, locals and materialized modifier are collected
                    // before the node starts, and the modifier carries the whole chain of
                    // background, border and padding.
                    MeasurePolicy columnPolicy = ColumnLayout.columnMeasurePolicy(spacing, Alignments.start, composer, 6);
                    int composition = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                    CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
                    Modifier materialized = ComposedModifierKt.materializeModifier(composer, padded);
                    ComposeNodes.INSTANCE.getClass();
                    Function0 nodeFactory = NodeSetters.constructor;
                    // invalidApplier is reached only when the composer has no applier to receive
                    // nodes.
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    // The node is created from the factory on first composition and reused
                    // afterwards. Keeping the emit order unchanged keeps each reused node in the
                    // right place.
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    Composer composerConstructor_impl = Updater.constructor_impl(composer);
                    Function2 nodeSetter = NodeSetters.setMeasurePolicy;
                    Updater.set_impl_2(composerConstructor_impl, columnPolicy, nodeSetter);
                    Function2 nodeSetter2 = NodeSetters.setCompositionLocals;
                    Updater.set_impl_2(composerConstructor_impl, currentCompositionLocalMap, nodeSetter2);
                    Function2 nodeSetter3 = NodeSetters.setCompositeKeyHash;
                    // The key hash is written only on insert, or when it differs from the
                    // remembered value.
                    if (composerConstructor_impl.getInserting() || !Intrinsics.areEqual(composerConstructor_impl.rememberedValue(), composition)) {
                        Oscillator.setCompositeKeyHash(composition, composerConstructor_impl, composition, nodeSetter3);
                    }
                    Function2 nodeSetter4 = NodeSetters.setModifier;
                    Updater.set_impl_2(composerConstructor_impl, materialized, nodeSetter4);
                    // The header row centers its children vertically, so the tick and the title
                    // text share a center line.
                    Vertical verticalAlignment2 = Alignments.centerVertically;
                    MeasurePolicy rowMeasurePolicy = RowLayout.rowMeasurePolicy(Arrangement.start, verticalAlignment2, composer, 48);
                    int composition2 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                    CompositionLocalMap currentCompositionLocalMap2 = composer.getCurrentCompositionLocalMap();
                    Modifier materialized2 = ComposedModifierKt.materializeModifier(composer, modifierCompanion);
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    // setRowNode is handed the row policy, the locals and their setters, and
                    // returns the composer used for the key-hash and modifier steps below.
                    Composer rowComposer = Easing.setRowNode(composer, rowMeasurePolicy, nodeSetter, currentCompositionLocalMap2, nodeSetter2);
                    if (rowComposer.getInserting() || !Intrinsics.areEqual(rowComposer.rememberedValue(), composition2)) {
                        Oscillator.setCompositeKeyHash(composition2, rowComposer, composition2, nodeSetter3);
                    }
                    Updater.set_impl_2(rowComposer, materialized2, nodeSetter4);
                    // The tick is drawn in the success color with 18 passed as its second
                    // argument.
                    PermissiveStageKt.tick(ThemeColors.activeScheme.success, 18, composer, 48, 0);
                    // A spacer built from 8 separates the tick from the title.
                    ContentBox.spacer(SizeKt.s(modifierCompanion, 8), composer, 6);
                    TextStyles.INSTANCE.getClass();
                    androidx.compose.ui.text.TextStyle textStyle2 = TextStyles.tabularBodyStyle;
                    // The title uses the success color and the tabular body style, matching the
                    // tint of the card.
                    TextComposable.text("WHAT WORKED", null, ThemeColors.activeScheme.success, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle2, composer, 6, 1572864, 65530);
                    // Closes the header row, so the strength text that follows becomes the second
                    // child of the column, not a third child of the row.
                    composer.endNode();
                    String strength = permissiveDebrief.getStrength();
                    long jIntToSp = TextUnitKt.getSp(17);
                    long jIntToSp2 = TextUnitKt.getSp(24);
                    // The strength text is drawn in the primary color, with 17sp and 24sp passed
                    // for its font size and a later size slot.
                    TextComposable.text(strength, null, ThemeColors.activeScheme.textPrimary, jIntToSp, null, null, null, 0L, null, null, jIntToSp2, 0, false, 0, 0, null, null, composer, 3072, 6, 130034);
                    // Closes the card column. Each opened node must be closed exactly once, or the
                    // composer's node stack is left unbalanced.
                    composer.endNode();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                // The focus row is skipped under the same condition as the card: flags low bits
                // equal to 2 and a composer that allows skipping.
                if ((intValue & 3) != 2 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1353442802, intValue, -1, "global.tar.greatsage.ui.screens.system.permissive.PermissiveDebriefScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (PermissiveStage.kt:331)");
                    }
                    Modifier.Companion modifierCompanion = Modifier.Companion;
                    // The focus row is full width, on a worldGlass background in the given shape,
                    // with a padding call using 18.
                    Modifier padded = PaddingKt.l(GlassDrawing.worldGlass(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifierCompanion, 1.0f), this.shape, null, 0.0f, 0.0f, composer, 6, 30), 18);
                    Vertical verticalAlignment = Alignments.centerVertically;
                    PermissiveDebrief permissiveDebrief = this.debrief;
                    // The row centers its children vertically, so the indicator lines up with the
                    // middle of the two text lines.
                    MeasurePolicy rowMeasurePolicy = RowLayout.rowMeasurePolicy(Arrangement.start, verticalAlignment, composer, 48);
                    int composition = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                    CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
                    Modifier materialized = ComposedModifierKt.materializeModifier(composer, padded);
                    ComposeNodes.INSTANCE.getClass();
                    Function0 nodeFactory = NodeSetters.constructor;
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    Composer composerConstructor_impl = Updater.constructor_impl(composer);
                    Function2 nodeSetter = NodeSetters.setMeasurePolicy;
                    Updater.set_impl_2(composerConstructor_impl, rowMeasurePolicy, nodeSetter);
                    Function2 nodeSetter2 = NodeSetters.setCompositionLocals;
                    Updater.set_impl_2(composerConstructor_impl, currentCompositionLocalMap, nodeSetter2);
                    Function2 nodeSetter3 = NodeSetters.setCompositeKeyHash;
                    if (composerConstructor_impl.getInserting() || !Intrinsics.areEqual(composerConstructor_impl.rememberedValue(), composition)) {
                        Oscillator.setCompositeKeyHash(composition, composerConstructor_impl, composition, nodeSetter3);
                    }
                    Function2 nodeSetter4 = NodeSetters.setModifier;
                    Updater.set_impl_2(composerConstructor_impl, materialized, nodeSetter4);
                    // The text column gets weight 1 with fill set to true. It takes all the width
                    // the indicator leaves, which pushes the indicator to the row's end.
                    Modifier weighted = RowScope.INSTANCE.weight(modifierCompanion, 1.0f, true);
                    // The column puts a gap of 3 between the focus title and the focus line.
                    MeasurePolicy columnPolicy = ColumnLayout.columnMeasurePolicy(Arrangement.spacedBy(3), Alignments.start, composer, 6);
                    int composition2 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                    CompositionLocalMap currentCompositionLocalMap2 = composer.getCurrentCompositionLocalMap();
                    Modifier materialized2 = ComposedModifierKt.materializeModifier(composer, weighted);
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    // setColumnNode applies the column policy and locals with the shared setters,
                    // and returns the composer for the key-hash and modifier steps.
                    Composer columnComposer = Easing.setColumnNode(composer, columnPolicy, nodeSetter, currentCompositionLocalMap2, nodeSetter2);
                    if (columnComposer.getInserting() || !Intrinsics.areEqual(columnComposer.rememberedValue(), composition2)) {
                        Oscillator.setCompositeKeyHash(composition2, columnComposer, composition2, nodeSetter3);
                    }
                    Updater.set_impl_2(columnComposer, materialized2, nodeSetter4);
                    // The label is uppercased with Locale.ROOT so the result does not depend on
                    // the device locale.
                    String upperCase = permissiveDebrief.getFocusLabel().toUpperCase(Locale.ROOT);
                    Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
                    // The title joins a fixed prefix with the label. For example, a label of
                    // "pace" gives "THE FOCUS · PACE".
                    String focusTitle = "THE FOCUS \u00b7 ".concat(upperCase);
                    TextStyles.INSTANCE.getClass();
                    androidx.compose.ui.text.TextStyle textStyle2 = TextStyles.tabularBodyStyle;
                    ThemeColors.INSTANCE.getClass();
                    // The focus title is muted, while the focus line below is drawn in the primary
                    // color.
                    TextComposable.text(focusTitle, null, ThemeColors.activeScheme.textMuted, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle2, composer, 0, 1572864, 65530);
                    String focusLine = permissiveDebrief.getFocusLine();
                    long jIntToSp = TextUnitKt.getSp(16);
                    long jIntToSp2 = TextUnitKt.getSp(22);
                    // The focus line is drawn at 16sp, with 22sp in a later size slot, in the
                    // primary color.
                    TextComposable.text(focusLine, null, ThemeColors.activeScheme.textPrimary, jIntToSp, null, null, null, 0L, null, null, jIntToSp2, 0, false, 0, 0, null, null, composer, 3072, 6, 130034);
                    // Closes the text column, so the indicator that follows becomes a sibling of
                    // the column inside the row.
                    composer.endNode();
                    // The indicator follows the focus flag. TRUE draws a success tick, FALSE draws
                    // a danger-colored dot in a circle shape sized from 10, and null draws
                    // nothing. Each case uses its own replace-group key, so switching between the
                    // cases replaces the content without disturbing the slots that follow.
                    Boolean focusGood = permissiveDebrief.getFocusGood();
                    if (Intrinsics.areEqual(focusGood, Boolean.TRUE)) {
                        composer.startReplaceGroup(525019343);
                        PermissiveStageKt.tick(ThemeColors.activeScheme.success, 0, composer, 0, 2);
                        composer.endReplaceGroup();
                    } else if (Intrinsics.areEqual(focusGood, Boolean.FALSE)) {
                        composer.startReplaceGroup(525020737);
                        BoxKt.Box(BackgroundKt.b(PieceUtils.withShadowColor(SizeKt.o(modifierCompanion, 10), RoundedCornerShapeKt.getCircleShape()), ThemeColors.activeScheme.danger, ColorFactory.rectangle), composer, 0);
                        composer.endReplaceGroup();
                    } else {
                        if (focusGood != null) {
                            throw OverlayUtilsKt.noBranchMatched(composer, 525018259);
                        }
                        // When the focus flag is null, an empty group is still opened and closed,
                        // which keeps the slot structure the same shape as in the other two cases.
                        composer.startReplaceGroup(525023581);
                        composer.endReplaceGroup();
                    }
                    // Closes the focus row, which balances the node opened first in this branch.
                    composer.endNode();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
