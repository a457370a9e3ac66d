/*
 * Composable building blocks that draw a stat row, section headers, cards, a chunked bar, a pill
 * meter, a dot grid, a grade badge and a spaced column; most of them read their colours from
 * ThemeColors.activeScheme while composing. Every function opens a restart group and folds its
 * arguments' change flags into a dirty mask. It skips its body when that mask shows nothing
 * changed and the composer is skipping; otherwise it emits layout nodes or a Canvas. Drawing
 * lambdas are remembered and rebuilt only when their keys change. EvoCard reads LocalExpandedPane
 * to pick its look, and Stack uses the two spacing constants.
 */
package app.ui.evolution;

import app.chart.ComposeLambda;
import app.chart.SectionLabel;
import app.chart.SparkComposables;
import app.chart.SparkSystem;
import app.island.IslandComposable;
import app.math.UiUtilsKt;
import app.overlay.OverlayUtilsKt;
import app.text.Oscillator;
import app.theme.AppFonts;
import app.theme.ThemeColors;
import app.tls.ComposeHelpers;
import app.ui.kit.PieceUtils;
import app.ui.screens3.ActionDispatcher;
import app.ui.screens3.ComposeLambdaSwitch;
import app.ui.screens3.ContentRecompose;
import app.ui.screens3.RecomposeCallLambda;
import app.ui.screens3.ComposeRetryLambda;
import app.ui5.TextComposable;
import compose.canvas.Color2;

import compat.compose.BackgroundKt;
import compat.compose.PaddingKt;
import compat.compose.SizeKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.ScopeUpdateScope;
import compat.compose.Updater;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;

import app.tls.Borders;
import androidx.compose.foundation.CanvasKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import layout.Arrangement;
import layout.Boxes;
import androidx.compose.ui.layout.MeasurePolicy;
import layout.ColumnPolicies;
import app.layout.ColumnScope;

import androidx.compose.ui.layout.MeasurePolicy;
import layout.RowPolicies;
import app.layout.RowScope;
import androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical;
import androidx.compose.ui.layout.MeasurePolicy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.node.NodeSetters;
import androidx.compose.foundation.shape.RoundedCornerShape;
import r1.i_2;
import androidx.compose.ui.text.font.FontFamily;
import app.flow.Alignments;
import androidx.compose.ui.Alignment.Horizontal;
import androidx.compose.ui.Alignment.Vertical;

import java.util.ArrayList;
import java.util.Locale;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;

public abstract class EvoKitKt {
    // When true, cards are drawn as glass panes instead of clipped, bordered surfaces.
    public static final ProvidableCompositionLocal LocalExpandedPane = CompositionLocalKt.staticCompositionLocalOf(new ActionDispatcher(14));
    /**
     * Gap placed between Stack's children; the static block sets it to 12.
     */
    public static final float SpacingSmall;
    /**
     * First spacing value that Stack hands to its padding helper; the static block sets it to 16.
     */
    public static final float SpacingLarge;

    static {
        SpacingSmall = 12;
        SpacingLarge = 16;
    }

    /**
     * Shows a large value beside a column that holds the upper-cased label and, when subLabel is
     * non-null, an upper-cased subLabel beneath it. The value is bold in the label font at valueSp
     * with a line height two sp larger. Both labels are 11 sp bold on 13 sp lines in the display
     * font.
     */
    public static final void BigStat(String value, String label, String subLabel, int valueSp, long valueColor, Composer composer, int $changed) {
        Composer $composer = composer.startRestartGroup(-1653037494);
        int $dirty;
        // Each parameter owns a three-bit slot of $changed starting at bit 1: value at bits 1–3,
        // label 4–6, subLabel 7–9, valueSp 10–12 and valueColor 13–15. Bit 0 forces recomposition.
        // When the caller leaves a slot at zero, the composer is asked and the slot gets 4
        // (changed) or 2 (unchanged), shifted into place, for example 32 or 16 for label.
        if (($changed & 6) == 0) {
            $dirty = ($composer.changed(value) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        if (($changed & 48) == 0) {
            $dirty |= $composer.changed(label) ? 32 : 16;
        }
        if (($changed & 384) == 0) {
            $dirty |= $composer.changed(subLabel) ? 256 : 128;
        }
        if (($changed & 3072) == 0) {
            $dirty |= $composer.changed(valueSp) ? 2048 : 1024;
        }
        // valueColor is never passed to composer.changed; when the caller gave no information, its
        // slot is just marked unchanged with 8192, the low bit of bits 13–15.
        if (($changed & 24576) == 0) {
            $dirty |= 8192;
        }
        // 9363 keeps bit 0 plus the low bit of each of the five slots. The result equals 9362 only
        // when the force bit is clear and every slot holds the unchanged marker. A changed label,
        // for instance, puts 32 in bits 4–6 without 16, so the test fails and the body runs.
        if (($dirty & 9363) == 9362 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            // The defaults group lets a restart that arrives with bit 0 set, and with defaults
            // still valid, skip default resolution and keep the valueColor it was given.
            $composer.startDefaults();
            int $dirty2;
            if (($changed & 1) != 0 && !$composer.getDefaultsInvalid()) {
                $composer.skipToGroupEnd();
                // -57345 is the complement of 57344 and clears bits 13–15, so valueColor's slot
                // carries no change claim afterwards.
                $dirty2 = $dirty & -57345;
            } else {
                valueColor = ThemeColors.activeScheme.textPrimary;
                $dirty2 = $dirty & -57345;
            }
            $composer.endDefaults();
            // Tracing only starts when a trace is in progress; the matching end depends on
            // closeAndCheckTrace at the end of the body.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1653037494, $dirty2, -1, "global.tar.greatsage.ui.screens.evolution.BigStat (EvoKit.kt:87)");
            }
            Vertical centerVertically = Alignments.centerVertically;
            Modifier.Companion modifier = Modifier.Companion;
            // The row uses start arrangement with vertically centred children, so the big value
            // and the label column share a centre line.
            MeasurePolicy measurePolicy = RowPolicies.rowMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart(), centerVertically, $composer, 48);
            int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash($composer, 0);
            CompositionLocalMap currentCompositionLocalMap = $composer.getCurrentCompositionLocalMap();
            Modifier modifierMaterialize = ComposedModifierKt.materializeModifier($composer, modifier);
            Function0 constructor = NodeSetters.constructor;
            // invalidApplier throws, so nodes are only ever emitted when the composer has an
            // applier.
            if ($composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            // On first insertion a new node is created from constructor; on recomposition the
            // existing one is reused. The Updater calls below then push the measure policy,
            // composition locals, key hash and modifier into it.
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(constructor);
            } else {
                $composer.useNode();
            }
            Composer $this$BigStat_row = Updater.constructor_impl($composer);
            Function2 setMeasurePolicy = NodeSetters.setMeasurePolicy;
            Updater.set_impl_2($this$BigStat_row, measurePolicy, setMeasurePolicy);
            Function2 setCompositionLocals = NodeSetters.setCompositionLocals;
            Updater.set_impl_2($this$BigStat_row, currentCompositionLocalMap, setCompositionLocals);
            Function2 setCompositeKeyHash = NodeSetters.setCompositeKeyHash;
            // The composite key hash is written only when the node is new or the remembered hash
            // differs, so a recomposition with the same hash leaves the node untouched.
            if ($this$BigStat_row.getInserting() || !Intrinsics.areEqual($this$BigStat_row.rememberedValue(), Integer.valueOf(currentCompositeKeyHash))) {
                Oscillator.setCompositeKey(currentCompositeKeyHash, $this$BigStat_row, currentCompositeKeyHash, setCompositeKeyHash);
            }
            Function2 setModifier = NodeSetters.setModifier;
            Updater.set_impl_2($this$BigStat_row, modifierMaterialize, setModifier);
            FontFamily labelFont = AppFonts.labelFont;
            androidx.compose.ui.text.font.FontWeight bold = FontWeight.Companion.getBold();
            long jIntToSp = TextUnitKt.getSp(valueSp);
            // The line height is two sp above the font size, so valueSp 28 gives 28 sp text on 30
            // sp lines.
            long lineHeight = TextUnitKt.getSp(valueSp + 2);
            // $dirty2 & 14 hands value's change slot to the text call's first slot, so the text
            // can skip when value is unchanged.
            TextComposable.text(value, null, valueColor, jIntToSp, null, bold, labelFont, TextUnitKt.getEm(-0.02), null, null, lineHeight, 0, false, 0, 0, null, null, $composer, $dirty2 & 14 | 1769472, 0, 129810);
            // An 8-wide spacer separates the value from the label column.
            SpacerKt.Spacer(SizeKt.width(modifier, 8), $composer, 6);
            // Column children are stacked from the top and aligned to the start edge, so label and
            // subLabel line up on their left.
            MeasurePolicy measurePolicy2 = ColumnPolicies.columnMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop(), Alignments.start, $composer, 0);
            int currentCompositeKeyHash2 = ComposablesKt.getCurrentCompositeKeyHash($composer, 0);
            CompositionLocalMap currentCompositionLocalMap2 = $composer.getCurrentCompositionLocalMap();
            Modifier modifierMaterialize2 = ComposedModifierKt.materializeModifier($composer, modifier);
            if ($composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(constructor);
            } else {
                $composer.useNode();
            }
            // applyLayout performs the measure-policy and composition-local updates that the row
            // above does step by step; the key hash and modifier are still set explicitly below.
            Composer $this$BigStat_column = ComposeHelpers.applyLayout($composer, measurePolicy2, setMeasurePolicy, currentCompositionLocalMap2, setCompositionLocals);
            if ($this$BigStat_column.getInserting() || !Intrinsics.areEqual($this$BigStat_column.rememberedValue(), Integer.valueOf(currentCompositeKeyHash2))) {
                Oscillator.setCompositeKey(currentCompositeKeyHash2, $this$BigStat_column, currentCompositeKeyHash2, setCompositeKeyHash);
            }
            Updater.set_impl_2($this$BigStat_column, modifierMaterialize2, setModifier);
            Locale locale = Locale.ROOT;
            // Locale.ROOT makes upper-casing independent of the device language; under a Turkish
            // locale, for example, a lowercase i would otherwise become a dotted capital.
            String strToUpperCase = label.toUpperCase(locale);
            FontFamily displayFont = AppFonts.displayFont;
            long jIntToSp2 = TextUnitKt.getSp(11);
            long jIntToSp3 = TextUnitKt.getSp(13);
            long letterSpacing = TextUnitKt.getEm(0.04);
            TextComposable.text(strToUpperCase, null, ThemeColors.activeScheme.textPrimary, jIntToSp2, null, bold, displayFont, letterSpacing, null, null, jIntToSp3, 0, false, 0, 0, null, null, $composer, 14355456, 6, 129810);
            // The optional subLabel is wrapped in its own replace group, so switching between null
            // and non-null swaps just this group.
            $composer.startReplaceGroup(888075178);
            // A null subLabel emits nothing, and the label then stands alone in the column.
            if (subLabel != null) {
                String strToUpperCase2 = subLabel.toUpperCase(locale);
                long jIntToSp4 = TextUnitKt.getSp(11);
                long jIntToSp5 = TextUnitKt.getSp(13);
                long letterSpacing2 = TextUnitKt.getEm(0.04);
                TextComposable.text(strToUpperCase2, null, ThemeColors.activeScheme.textSecondary, jIntToSp4, null, bold, displayFont, letterSpacing2, null, null, jIntToSp5, 0, false, 0, 0, null, null, $composer, 14355456, 6, 129810);
            }
            // The return value of closeAndCheckTrace decides whether the trace event started
            // earlier is ended.
            if (ComposeHelpers.closeAndCheckTrace($composer)) {
                ComposerKt.traceEventEnd();
            }
        }
        // endRestartGroup returns null when the body read nothing that can invalidate it.
        // Otherwise the scope stores a BigStatRestart that holds the arguments, so this function
        // can be rerun by itself with the same inputs.
        ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new BigStatRestart(value, label, subLabel, valueSp, valueColor, $changed));
        }
    }


    /**
     * Draws a full-width strip barHeight tall whose drawing lambda, a remembered BubbleState,
     * receives the cell count, the covered share, an unfilled colour, color, sparks and columns.
     * Slots follow value, color, modifier, count, columns and barHeight at bits 1–3 up to 16–18.
     */
    public static final void ChunkBars(float value, long color, Modifier modifier, int count, int columns, float barHeight, Composer composer, int $changed) {
        Composer $composer = composer.startRestartGroup(-447943370);
        int $dirty;
        if (($changed & 6) == 0) {
            $dirty = ($composer.changed(value) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        // Modifier's slot is set to the unchanged marker by or-ing 384, without asking the
        // composer.
        int $dirty2 = (($changed & 48) == 0 ? $dirty | ($composer.changed(color) ? 32 : 16) : $dirty) | 384;
        if (($changed & 3072) == 0) {
            $dirty2 |= $composer.changed(count) ? 2048 : 1024;
        }
        if (($changed & 24576) == 0) {
            $dirty2 |= $composer.changed(columns) ? 16384 : 8192;
        }
        if (($changed & 196608) == 0) {
            $dirty2 |= $composer.changed(barHeight) ? 131072 : 65536;
        }
        Modifier modifier2;
        // 74899 is bit 0 plus the unchanged bit of all six slots; equality with 74898 means no
        // argument changed and nothing forced a recomposition.
        if (($dirty2 & 74899) == 74898 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
            modifier2 = modifier;
        } else {
            Modifier.Companion modifier3 = Modifier.Companion;
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-447943370, $dirty2, -1, "global.tar.greatsage.ui.screens.evolution.ChunkBars (EvoKit.kt:103)");
            }
            // total is the number of cells, and pct is how many of them value covers after
            // clamping to 0..1. With count 4 and columns 5, total is 20; value 0.35 gives pct 7.0,
            // value 1.4 clamps to 1 and gives 20, and value -0.2 gives 0.
            int total = count * columns;
            float pct = total * UiUtilsKt.coerceInFloat(value, 0.0F, 1.0F);
            // The unfilled colour is primary text at alpha 0.16 on dark schemes and 0.1 on light
            // ones.
            long off = Color2.withAlpha(ThemeColors.activeScheme.textPrimary, ThemeColors.activeScheme.isDark ? 0.16F : 0.1F);
            // rememberSparks receives value together with value's change bits from $dirty2.
            SparkSystem sparks = SparkComposables.rememberSparks(value, $composer, $dirty2 & 14);
            // The drawing area always fills the available width and has a fixed height of
            // barHeight.
            Modifier modifier4 = SizeKt.height(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifier3, 1.0F), barHeight);
            $composer.startReplaceGroup(-1338402689);
            // The lambda is rebuilt when count's slot reads 2048, color's reads 32 or columns'
            // reads 16384 (each is the changed marker of its slot), or when total, pct, off or
            // sparks differ from the stored values. Value only enters through pct and sparks, so
            // 1.2 and 1.5 both clamp to pct 20 for 20 cells.
            boolean invalid$iv = (($dirty2 & 7168) == 2048) | $composer.changed(total) | $composer.changed(pct) | $composer.changed(off) | (($dirty2 & 112) == 32) | $composer.changed(sparks) | (($dirty2 & 57344) == 16384);
            Object local$iv = $composer.rememberedValue();
            // rememberedValue gives Composer.Empty on first composition, so the lambda is built at
            // least once even when no key reports a change.
            if (invalid$iv || local$iv == Composer.Companion.getEmpty()) {
                local$iv = new BubbleState(count, total, pct, off, color, sparks, columns);
                $composer.updateRememberedValue(local$iv);
            }
            // renderAndCheckTrace receives the sized modifier and the cached lambda; its result
            // decides whether traceEventEnd is needed.
            if (OverlayUtilsKt.renderAndCheckTrace($composer, modifier4, (Function1) local$iv, $composer, 0)) {
                ComposerKt.traceEventEnd();
            }
            modifier2 = modifier3;
        }
        ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart lambda captures the current arguments so ChunkBars can be rerun alone
            // when its scope is invalidated.
            endRestartGroup.updateScope(new IslandComposable(value, barHeight, count, columns, $changed, color, modifier2));
        }
    }


    /**
     * Paints bits on a Canvas through a remembered GridPainter that receives the row count, seven
     * columns, the list, a faint unlit colour and litColor. Slots follow bits, litColor, modifier
     * and columns.
     */
    public static final void DotMatrix(ArrayList bits, long litColor, Modifier modifier, int columns, Composer composer, int $changed) {
        Composer $composer = composer.startRestartGroup(835715650);
        int $dirty;
        if (($changed & 6) == 0) {
            // bits is checked with changedInstance, which compares identity. Replacing the list
            // marks it changed, but editing the same list in place does not.
            $dirty = ($composer.changedInstance(bits) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        if (($changed & 48) == 0) {
            $dirty |= $composer.changed(litColor) ? 32 : 16;
        }
        // Modifier is compared through the composer, and columns' slot is marked unchanged by
        // or-ing 3072.
        int $dirty2 = (($changed & 384) == 0 ? $dirty | ($composer.changed(modifier) ? 256 : 128) : $dirty) | 3072;
        // 1171 is bit 0 plus the unchanged bits of the four slots; equality with 1170 allows the
        // skip.
        if (($dirty2 & 1171) == 1170 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(835715650, $dirty2, -1, "global.tar.greatsage.ui.screens.evolution.DotMatrix (EvoKit.kt:142)");
            }
            // The unlit tone is primary text at alpha 0.12 on dark schemes and 0.08 on light ones.
            long unlit = Color2.withAlpha(ThemeColors.activeScheme.textPrimary, ThemeColors.activeScheme.isDark ? 0.12F : 0.08F);
            // The row count rounds up to whole rows of seven. For example, 15 bits give (15 + 6) /
            // 7 = 3 rows, 14 bits give 2, and an empty list gives 0.
            int rows = (bits.size() + 6) / 7;
            $composer.startReplaceGroup(1075161378);
            // The painter is rebuilt when rows, the list's identity, the unlit colour or
            // litColor's slot changes. Because rows is compared by value, growing the same list
            // from 7 to 8 entries moves rows from 1 to 2 and rebuilds the painter on the next run.
            boolean invalid$iv = $composer.changed(rows) | (($dirty2 & 7168) == 2048) | $composer.changedInstance(bits) | $composer.changed(unlit) | (($dirty2 & 112) == 32);
            Object local$iv = $composer.rememberedValue();
            if (invalid$iv || local$iv == Composer.Companion.getEmpty()) {
                GridPainter it = new GridPainter(rows, 7, bits, unlit, litColor);
                $composer.updateRememberedValue(it);
                local$iv = it;
            }
            Function1 draw = (Function1) local$iv;
            $composer.endReplaceGroup();
            // $dirty2 >> 6 & 14 moves modifier's slot from bits 7–9 into Canvas's first slot; a
            // changed modifier, 256, becomes 4.
            CanvasKt.Canvas(modifier, draw, $composer, $dirty2 >> 6 & 14);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            columns = 7;
        }
        ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new RecomposeCallLambda(bits, litColor, modifier, columns, $changed, 2));
        }
    }

    /**
     * Wraps content in a full-width column card with inner padding. In $default, bit 1 means
     * modifier was omitted and it becomes Modifier.Companion; bit 2 means padding was omitted and
     * it becomes 18.
     */
    public static final void EvoCard(Modifier modifier, float padding, ComposableLambda content, Composer composer, int $changed, int $default) {
        Composer $composer = composer.startRestartGroup(1747535958);
        int it = $default & 1;
        int $dirty3;
        Modifier modifier2;
        // An omitted argument's slot is filled with a fixed pattern (6 here, 48 for padding) that
        // already includes the unchanged bit, so it passes the skip test without a comparison.
        if (it != 0) {
            $dirty3 = $changed | 6;
            modifier2 = modifier;
        } else if (($changed & 6) == 0) {
            modifier2 = modifier;
            $dirty3 = ($composer.changed(modifier) ? 4 : 2) | $changed;
        } else {
            modifier2 = modifier;
            $dirty3 = $changed;
        }
        int it2 = $default & 2;
        if (it2 != 0) {
            $dirty3 |= 48;
        } else if (($changed & 48) == 0) {
            $dirty3 |= $composer.changed(padding) ? 32 : 16;
        }
        if (($changed & 384) == 0) {
            // content is compared by identity, so a new lambda instance counts as a change even if
            // it emits the same UI.
            $dirty3 |= $composer.changedInstance(content) ? 256 : 128;
        }
        // 147 is bit 0 plus the unchanged bits of the three slots; equality with 146 allows the
        // skip.
        if (($dirty3 & 147) == 146 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            if (it != 0) {
                modifier2 = Modifier.Companion;
            }
            if (it2 != 0) {
                padding = 18;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1747535958, $dirty3, -1, "global.tar.greatsage.ui.screens.evolution.EvoCard (EvoKit.kt:59)");
            }
            // The same shape is used for clipping and for the border in the bordered branch.
            RoundedCornerShape shape = m0.f_2.b(22);
            // This replace group is closed in each branch: after the column in the glass branch,
            // and before the bordered modifier is built otherwise.
            $composer.startReplaceGroup(516480648);
            // LocalExpandedPane is a static composition local, so providing a new value recomposes
            // everything beneath the provider rather than tracking reads.
            boolean expandedPane = (Boolean) $composer.consume(LocalExpandedPane);
            androidx.compose.foundation.layout.ColumnScope columnScope = ColumnScope.INSTANCE;
            Horizontal start = Alignments.start;
            if (expandedPane) {
                // In the glass branch, the modifier fills the width, applies glassModifier with
                // the Pane label, and pads last so the content sits inside the glass area.
                Modifier modifier$iv = PaddingKt.padding(PieceUtils.glassModifier(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifier2, 1.0F), SectionLabel.Pane, $composer, 48), padding);
                // Shifting left by 3 moves content's slot from bits 7–9 to 10–12, and the later
                // right shift by 6 lands it in slot 1 of the lambda call; a changed content, 256,
                // becomes 2048 and then 32.
                int $dirty2 = $dirty3 << 3 & 7168;
                MeasurePolicy measurePolicy = ColumnPolicies.columnMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop(), start, $composer, 0);
                int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash($composer, 0);
                CompositionLocalMap currentCompositionLocalMap = $composer.getCurrentCompositionLocalMap();
                Modifier modifierMaterialize = ComposedModifierKt.materializeModifier($composer, modifier$iv);
                Function0 constructor = NodeSetters.constructor;
                if ($composer.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                }
                $composer.startReusableNode();
                if ($composer.getInserting()) {
                    $composer.createNode(constructor);
                } else {
                    $composer.useNode();
                }
                Composer $this$EvoCard_column = Updater.constructor_impl($composer);
                Updater.set_impl_2($this$EvoCard_column, measurePolicy, NodeSetters.setMeasurePolicy);
                Updater.set_impl_2($this$EvoCard_column, currentCompositionLocalMap, NodeSetters.setCompositionLocals);
                Function2 setCompositeKeyHash = NodeSetters.setCompositeKeyHash;
                if ($this$EvoCard_column.getInserting() || !Intrinsics.areEqual($this$EvoCard_column.rememberedValue(), Integer.valueOf(currentCompositeKeyHash))) {
                    Oscillator.setCompositeKey(currentCompositeKeyHash, $this$EvoCard_column, currentCompositeKeyHash, setCompositeKeyHash);
                }
                Updater.set_impl_2($this$EvoCard_column, modifierMaterialize, NodeSetters.setModifier);
                // content runs inside the open column node, so everything it emits becomes a child
                // of the card.
                content.invoke(columnScope, $composer, Integer.valueOf($dirty2 >> 6 & 112 | 6));
                // endNode closes the column node that was started with startReusableNode above.
                $composer.endNode();
                $composer.endReplaceGroup();
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
                if (endRestartGroup != null) {
                    endRestartGroup.updateScope(new Outline(modifier2, padding, content, $changed, $default, 0));
                }
                // Returning here skips the bordered path below, which would otherwise end the
                // replace group a second time and emit a second card. That is why this branch ends
                // the restart group and registers its own restart lambda.
                return;
            }
            $composer.endReplaceGroup();
            // Order matters here. The width fill and clip come first, so the rectangular
            // secondary-colour background is cut to the shape. The one-wide border with the
            // scheme's borderColor follows the same shape. Padding comes last, so content is inset
            // inside the border.
            Modifier innerModifier = PieceUtils.clip(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifier2, 1.0F), shape);
            Modifier modifier$iv = PaddingKt.padding(Borders.border(BackgroundKt.background(innerModifier, ThemeColors.getSecondaryColor(), RectangleShapeKt.getRectangleShape()), 1, ThemeColors.activeScheme.borderColor, shape), padding);
            int $dirty2 = $dirty3 << 3 & 7168;
            MeasurePolicy measurePolicy = ColumnPolicies.columnMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop(), start, $composer, 0);
            int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash($composer, 0);
            CompositionLocalMap currentCompositionLocalMap = $composer.getCurrentCompositionLocalMap();
            Modifier modifierMaterialize = ComposedModifierKt.materializeModifier($composer, modifier$iv);
            Function0 constructor = NodeSetters.constructor;
            if ($composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(constructor);
            } else {
                $composer.useNode();
            }
            Composer $this$EvoCard_column = Updater.constructor_impl($composer);
            Updater.set_impl_2($this$EvoCard_column, measurePolicy, NodeSetters.setMeasurePolicy);
            Updater.set_impl_2($this$EvoCard_column, currentCompositionLocalMap, NodeSetters.setCompositionLocals);
            Function2 setCompositeKeyHash = NodeSetters.setCompositeKeyHash;
            if ($this$EvoCard_column.getInserting() || !Intrinsics.areEqual($this$EvoCard_column.rememberedValue(), Integer.valueOf(currentCompositeKeyHash))) {
                Oscillator.setCompositeKey(currentCompositeKeyHash, $this$EvoCard_column, currentCompositeKeyHash, setCompositeKeyHash);
            }
            Updater.set_impl_2($this$EvoCard_column, modifierMaterialize, NodeSetters.setModifier);
            // As in the glass branch, the content lambda composes its children inside the card
            // column, using the shifted content flags.
            content.invoke(columnScope, $composer, Integer.valueOf($dirty2 >> 6 & 112 | 6));
            $composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart lambda captures the resolved modifier and padding together with the
            // original $default, so a rerun resolves defaults the same way.
            endRestartGroup.updateScope(new Outline(modifier2, padding, content, $changed, $default, 1));
        }
    }


    /**
     * Builds a row with an upper-cased, weighted label in the scheme's secondary text colour and,
     * when trail is non-null, a trailing text drawn in color. In $default, bit 2 means trail was
     * omitted and becomes null; bit 4 means color was omitted and becomes the secondary text
     * colour.
     */
    public static final void Eyebrow(String text, String trail, long color, Composer composer, int $changed, int $default) {
        Composer $composer = composer.startRestartGroup(1164220691);
        int $dirty;
        if (($changed & 6) == 0) {
            $dirty = ($composer.changed(text) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        int it = $default & 2;
        String trail2;
        if (it != 0) {
            $dirty |= 48;
            trail2 = trail;
        } else if (($changed & 48) == 0) {
            trail2 = trail;
            $dirty |= $composer.changed(trail) ? 32 : 16;
        } else {
            trail2 = trail;
        }
        if (($changed & 384) == 0) {
            // An omitted color is never compared; its slot is simply recorded as unchanged with
            // 128.
            $dirty |= (($default & 4) == 0 && $composer.changed(color)) ? 256 : 128;
        }
        if (($dirty & 147) == 146 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            $composer.startDefaults();
            // On a restart with bit 0 set and defaults still valid, the stored arguments are kept,
            // and only a defaulted color has its slot cleared.
            if (($changed & 1) != 0 && !$composer.getDefaultsInvalid()) {
                $composer.skipToGroupEnd();
                if (($default & 4) != 0) {
                    // -897 is the complement of 896 and clears color's slot, bits 7–9.
                    $dirty &= -897;
                }
            } else {
                // Defaults are applied only on a fresh resolution, replacing the omitted trail
                // with null and the omitted color with the scheme's secondary text colour.
                if (it != 0) {
                    trail2 = null;
                }
                if (($default & 4) != 0) {
                    color = ThemeColors.activeScheme.textSecondary;
                    $dirty &= -897;
                }
            }
            $composer.endDefaults();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1164220691, $dirty, -1, "global.tar.greatsage.ui.screens.evolution.Eyebrow (EvoKit.kt:78)");
            }
            Vertical centerVertically = Alignments.centerVertically;
            Modifier.Companion modifier = Modifier.Companion;
            MeasurePolicy measurePolicy = RowPolicies.rowMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart(), centerVertically, $composer, 48);
            int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash($composer, 0);
            CompositionLocalMap currentCompositionLocalMap = $composer.getCurrentCompositionLocalMap();
            Modifier modifierMaterialize = ComposedModifierKt.materializeModifier($composer, modifier);
            Function0 constructor = NodeSetters.constructor;
            if ($composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(constructor);
            } else {
                $composer.useNode();
            }
            Composer $this$Eyebrow_row = Updater.constructor_impl($composer);
            Updater.set_impl_2($this$Eyebrow_row, measurePolicy, NodeSetters.setMeasurePolicy);
            Updater.set_impl_2($this$Eyebrow_row, currentCompositionLocalMap, NodeSetters.setCompositionLocals);
            Function2 setCompositeKeyHash = NodeSetters.setCompositeKeyHash;
            if ($this$Eyebrow_row.getInserting() || !Intrinsics.areEqual($this$Eyebrow_row.rememberedValue(), Integer.valueOf(currentCompositeKeyHash))) {
                Oscillator.setCompositeKey(currentCompositeKeyHash, $this$Eyebrow_row, currentCompositeKeyHash, setCompositeKeyHash);
            }
            Updater.set_impl_2($this$Eyebrow_row, modifierMaterialize, NodeSetters.setModifier);
            androidx.compose.foundation.layout.RowScope rowScope = RowScope.INSTANCE;
            String strToUpperCase = text.toUpperCase(Locale.ROOT);
            FontFamily displayFont = AppFonts.displayFont;
            androidx.compose.ui.text.font.FontWeight bold = FontWeight.Companion.getBold();
            // The label is 11.5 sp bold in the display font with 0.06 em letter spacing; its
            // colour is always the scheme's secondary text colour, not color.
            long jToSp = TextUnitKt.getSp(11.5);
            long em = TextUnitKt.getEm(0.06);
            long textSecondary = ThemeColors.activeScheme.textSecondary;
            // Weight 1 with fill true makes the label take all the width the trail leaves, which
            // pushes the trail to the row's end edge.
            TextComposable.text(strToUpperCase, rowScope.weight(modifier, 1.0F, true), textSecondary, jToSp, null, bold, displayFont, em, null, null, 0L, 0, false, 0, 0, null, null, $composer, 14355456, 0, 130832);
            // The optional trail has its own replace group, so a switch between null and text
            // swaps only this part.
            $composer.startReplaceGroup(-1818566700);
            if (trail2 != null) {
                androidx.compose.ui.text.font.FontWeight medium = FontWeight.Companion.getMedium();
                // $dirty >> 3 & 14 moves trail's slot from bits 4–6 into the text's first slot, so
                // a changed trail, 32, becomes 4. $dirty & 896 keeps color's slot at bits 7–9,
                // which is also the text call's colour slot.
                TextComposable.text(trail2, null, color, TextUnitKt.getSp(12.5), null, medium, displayFont, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, $dirty >> 3 & 14 | 1772544 | $dirty & 896, 0, 130962);
            }
            // hasTraceGroup's result decides whether the trace event started above is ended.
            if (Oscillator.hasTraceGroup($composer)) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart lambda stores trail2, the resolved trail, together with the original
            // $default.
            endRestartGroup.updateScope(new TextLambda(color, text, trail2, $changed, $default, 0));
        }
    }

    /**
     * Draws a 24-unit box that centres the stat text over a Canvas of the same size, whose two
     * colours come from grade through EvolutionParser. Slots follow stat, grade and isActive.
     */
    public static final void GradePill(String stat, String grade, boolean isActive, Composer composer, int $changed) {
        Composer $composer = composer.startRestartGroup(-574722017);
        int $dirty;
        if (($changed & 6) == 0) {
            $dirty = $changed | ($composer.changed(stat) ? 4 : 2);
        } else {
            $dirty = $changed;
        }
        // isActive's slot is marked unchanged by or-ing 384, without asking the composer.
        int $dirty2 = (($changed & 48) == 0 ? $dirty | ($composer.changed(grade) ? 32 : 16) : $dirty) | 384;
        if (($dirty2 & 147) == 146 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-574722017, $dirty2, -1, "global.tar.greatsage.ui.screens.evolution.GradePill (EvoKit.kt:165)");
            }
            // grade reaches the drawing only through these two colours, so a new grade that maps
            // to the same pair keeps the cached lambda.
            long color = EvolutionParser.getCoreColor(grade);
            long bg = EvolutionParser.getDomainColor(grade);
            float size = 24;
            Modifier.Companion modifier = Modifier.Companion;
            Modifier modifier$iv = SizeKt.size(modifier, size);
            // The box centres its children, so both the canvas and the stat text sit at its
            // centre.
            MeasurePolicy measurePolicy = Boxes.boxMeasurePolicy(Alignments.center, false);
            int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash($composer, 0);
            CompositionLocalMap currentCompositionLocalMap = $composer.getCurrentCompositionLocalMap();
            Modifier modifierMaterialize = ComposedModifierKt.materializeModifier($composer, modifier$iv);
            Function0 constructor = NodeSetters.constructor;
            if ($composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(constructor);
            } else {
                $composer.useNode();
            }
            Composer $this$GradePill_box = Updater.constructor_impl($composer);
            Updater.set_impl_2($this$GradePill_box, measurePolicy, NodeSetters.setMeasurePolicy);
            Updater.set_impl_2($this$GradePill_box, currentCompositionLocalMap, NodeSetters.setCompositionLocals);
            Function2 setCompositeKeyHash = NodeSetters.setCompositeKeyHash;
            if ($this$GradePill_box.getInserting() || !Intrinsics.areEqual($this$GradePill_box.rememberedValue(), Integer.valueOf(currentCompositeKeyHash))) {
                Oscillator.setCompositeKey(currentCompositeKeyHash, $this$GradePill_box, currentCompositeKeyHash, setCompositeKeyHash);
            }
            Updater.set_impl_2($this$GradePill_box, modifierMaterialize, NodeSetters.setModifier);
            Modifier modifier$iv2 = SizeKt.size(modifier, size);
            $composer.startReplaceGroup(-741929655);
            int statBits = $dirty2 & 14;
            // The lambda is rebuilt when stat's slot reads 4 (changed) or when either colour
            // differs from the stored value.
            boolean invalid$iv = (statBits == 4) | $composer.changed(color) | $composer.changed(bg);
            Object local$iv = $composer.rememberedValue();
            if (invalid$iv || local$iv == Composer.Companion.getEmpty()) {
                CanvasDrawLambda drawLambda = new CanvasDrawLambda(stat, color, bg, 1);
                $composer.updateRememberedValue(drawLambda);
                local$iv = drawLambda;
            }
            Function1 draw = (Function1) local$iv;
            $composer.endReplaceGroup();
            // The Canvas is emitted before the text, and a Box draws later children on top, so the
            // stat letters sit over the painted badge.
            CanvasKt.Canvas(modifier$iv2, draw, $composer, 0);
            FontFamily labelFont = AppFonts.labelFont;
            androidx.compose.ui.text.font.FontWeight black = FontWeight.Companion.getBlack();
            long jIntToSp = TextUnitKt.getSp(11);
            // The stat text is baseColor at 85% alpha, 11 sp, black weight, in the label font;
            // statBits forwards stat's change slot.
            TextComposable.text(stat, null, Color2.withAlpha(Color2.baseColor, 0.85F), jIntToSp, null, black, labelFont, 0L, null, i_2.a(3), 0L, 0, false, 0, 0, null, null, $composer, statBits | 1769856, 0, 130450);
            $composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            isActive = false;
        }
        ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new ComposeLambdaSwitch(stat, grade, isActive, $changed, 8));
        }
    }

    /**
     * Draws a full-width meter barHeight tall through a remembered ProgressRingDrawer built from a
     * faint rail colour, value, fillColor and sparks. The change slots follow value, fillColor,
     * modifier and barHeight (bits 1–3, 4–6, 7–9, 10–12), not the declared parameter order.
     * $default bit 4 means modifier was omitted and becomes Modifier.Companion.
     */
    public static final void PillMeter(float value, float barHeight, int $changed, int $default, long fillColor, Composer composer, Modifier modifier) {
        Composer $composer = composer.startRestartGroup(614822015);
        int $dirty;
        if (($changed & 6) == 0) {
            $dirty = ($composer.changed(value) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        if (($changed & 48) == 0) {
            $dirty |= $composer.changed(fillColor) ? 32 : 16;
        }
        int it = $default & 4;
        Modifier modifier2;
        // An omitted modifier gets 384 in its slot, which includes the unchanged bit, so it is not
        // compared.
        if (it != 0) {
            $dirty |= 384;
            modifier2 = modifier;
        } else if (($changed & 384) == 0) {
            modifier2 = modifier;
            $dirty |= $composer.changed(modifier) ? 256 : 128;
        } else {
            modifier2 = modifier;
        }
        if (($changed & 3072) == 0) {
            $dirty |= $composer.changed(barHeight) ? 2048 : 1024;
        }
        // 1171 is bit 0 plus the unchanged bits of the four slots; equality with 1170 allows the
        // skip.
        if (($dirty & 1171) == 1170 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            if (it != 0) {
                modifier2 = Modifier.Companion;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(614822015, $dirty, -1, "global.tar.greatsage.ui.screens.evolution.PillMeter (EvoKit.kt:128)");
            }
            // The rail colour is primary text at alpha 0.1 on dark schemes and 0.07 on light ones.
            long rail = Color2.withAlpha(ThemeColors.activeScheme.textPrimary, ThemeColors.activeScheme.isDark ? 0.1F : 0.07F);
            int valueBits = $dirty & 14;
            SparkSystem sparks = SparkComposables.rememberSparks(value, $composer, valueBits);
            Modifier modifier$iv = SizeKt.height(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifier2, 1.0F), barHeight);
            $composer.startReplaceGroup(934995832);
            // The drawer is rebuilt when value's slot reads 4, fillColor's reads 32, or rail or
            // sparks differ. barHeight is not a key because it only sizes the modifier.
            boolean invalid$iv = (valueBits == 4) | $composer.changed(rail) | (($dirty & 112) == 32) | $composer.changed(sparks);
            Object local$iv = $composer.rememberedValue();
            if (invalid$iv || local$iv == Composer.Companion.getEmpty()) {
                ProgressRingDrawer drawer = new ProgressRingDrawer(rail, value, fillColor, sparks);
                $composer.updateRememberedValue(drawer);
                local$iv = drawer;
            }
            // renderAndCheckTrace receives the sized modifier and the cached drawer; its result
            // decides whether traceEventEnd is needed.
            if (OverlayUtilsKt.renderAndCheckTrace($composer, modifier$iv, (Function1) local$iv, $composer, 0)) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart lambda captures the resolved modifier with the original $default and the
            // other arguments.
            endRestartGroup.updateScope(new ComposeLambda(value, barHeight, $changed, $default, 1, fillColor, modifier2));
        }
    }


    /**
     * Builds a full-width header row: a bold 21 sp title weighted to fill the row and, when trail
     * is non-null, a 13 sp medium-weight trailing text in the secondary colour.
     */
    public static final void SectionTitle(String title, String trail, Composer composer, int $changed) {
        Composer $composer = composer.startRestartGroup(1501825570);
        int $dirty;
        if (($changed & 6) == 0) {
            $dirty = ($composer.changed(title) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        int $dirty2 = ($changed & 48) == 0 ? $dirty | ($composer.changed(trail) ? 32 : 16) : $dirty;
        // 19 is bit 0 plus the unchanged bits of the two slots (2 and 16); equality with 18 allows
        // the skip.
        if (($dirty2 & 19) == 18 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1501825570, $dirty2, -1, "global.tar.greatsage.ui.screens.evolution.SectionTitle (EvoKit.kt:181)");
            }
            Modifier.Companion modifier = Modifier.Companion;
            Modifier fullWidth = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifier, 1.0F);
            float horizontal = 22;
            // horizontal is passed in the first and third spacing positions, so those two sides
            // both get 22, while the remaining two get 30 and 12.
            Modifier modifier2 = PaddingKt.padding(fullWidth, horizontal, 30, horizontal, 12);
            Vertical bottom = Alignments.bottom;
            // Bottom alignment puts the 13 sp trail on the same lower edge as the 21 sp title
            // instead of centring it vertically.
            MeasurePolicy measurePolicy = RowPolicies.rowMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart(), bottom, $composer, 48);
            int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash($composer, 0);
            CompositionLocalMap currentCompositionLocalMap = $composer.getCurrentCompositionLocalMap();
            Modifier modifierMaterialize = ComposedModifierKt.materializeModifier($composer, modifier2);
            Function0 constructor = NodeSetters.constructor;
            if ($composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(constructor);
            } else {
                $composer.useNode();
            }
            Composer $this$SectionTitle_row = Updater.constructor_impl($composer);
            Updater.set_impl_2($this$SectionTitle_row, measurePolicy, NodeSetters.setMeasurePolicy);
            Updater.set_impl_2($this$SectionTitle_row, currentCompositionLocalMap, NodeSetters.setCompositionLocals);
            Function2 setCompositeKeyHash = NodeSetters.setCompositeKeyHash;
            if ($this$SectionTitle_row.getInserting() || !Intrinsics.areEqual($this$SectionTitle_row.rememberedValue(), Integer.valueOf(currentCompositeKeyHash))) {
                Oscillator.setCompositeKey(currentCompositeKeyHash, $this$SectionTitle_row, currentCompositeKeyHash, setCompositeKeyHash);
            }
            Updater.set_impl_2($this$SectionTitle_row, modifierMaterialize, NodeSetters.setModifier);
            androidx.compose.foundation.layout.RowScope rowScope = RowScope.INSTANCE;
            FontFamily displayFont = AppFonts.displayFont;
            androidx.compose.ui.text.font.FontWeight bold = FontWeight.Companion.getBold();
            long jIntToSp = TextUnitKt.getSp(21);
            long letterSpacing = TextUnitKt.getEm(-0.01);
            long textPrimary = ThemeColors.activeScheme.textPrimary;
            // The title's weight pushes the trail to the end edge; $dirty2 & 14 forwards title's
            // change slot.
            TextComposable.text(title, rowScope.weight(modifier, 1.0F, true), textPrimary, jIntToSp, null, bold, displayFont, letterSpacing, null, null, 0L, 0, false, 0, 0, null, null, $composer, $dirty2 & 14 | 1772544, 0, 130832);
            $composer.startReplaceGroup(2024769857);
            // A null trail emits nothing inside the replace group, leaving the title alone in the
            // row.
            if (trail != null) {
                androidx.compose.ui.text.font.FontWeight medium = FontWeight.Companion.getMedium();
                long jIntToSp2 = TextUnitKt.getSp(13);
                // $dirty2 >> 3 & 14 moves trail's slot from bits 4–6 into the text's first slot; a
                // changed trail, 32, becomes 4.
                TextComposable.text(trail, null, ThemeColors.activeScheme.textSecondary, jIntToSp2, null, medium, displayFont, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, $dirty2 >> 3 & 14 | 1772544, 0, 130962);
            }
            if (Oscillator.hasTraceGroup($composer)) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart lambda captures title and trail so the header can be rerun by itself.
            endRestartGroup.updateScope(new ComposeRetryLambda(title, trail, $changed, 8));
        }
    }

    /**
     * Lays out content in a start-aligned column padded through padding$default with SpacingLarge,
     * with SpacingSmall between consecutive children.
     */
    public static final void Stack(ComposableLambda content, Composer composer, int $changed) {
        Composer $composer = composer.startRestartGroup(878970299);
        int $dirty;
        if (($changed & 6) == 0) {
            $dirty = ($composer.changedInstance(content) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        // There is only one slot, so ($dirty & 3) == 2 means the force bit is clear and content
        // reported unchanged.
        if (($dirty & 3) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(878970299, $dirty, -1, "global.tar.greatsage.ui.screens.evolution.Stack (EvoKit.kt:193)");
            }
            Modifier.Companion modifier = Modifier.Companion;
            Modifier modifier2 = PaddingKt.padding$default(SpacingLarge, 0.0F, 2, modifier);
            androidx.compose.foundation.layout.Arrangement.Horizontal startArrangement = androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart();
            // spacedBy inserts the gap only between children, so a single child gets no extra
            // space.
            HorizontalOrVertical verticalArrangement = Arrangement.spacedBy(SpacingSmall);
            // Shifting by 9 then by 6 moves content's slot from bits 1 to 3 into slot 1 of the
            // lambda call. For example, 4 << 9 = 2048 and 2048 >> 6 = 32. The 6 marks
            // ColumnScope as static.
            int $dirty2 = $dirty << 9 & 7168 | 54;
            MeasurePolicy measurePolicy = ColumnPolicies.columnMeasurePolicy(verticalArrangement, Alignments.start, $composer, 6);
            int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash($composer, 0);
            CompositionLocalMap currentCompositionLocalMap = $composer.getCurrentCompositionLocalMap();
            Modifier modifierMaterialize = ComposedModifierKt.materializeModifier($composer, modifier2);
            Function0 constructor = NodeSetters.constructor;
            if ($composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(constructor);
            } else {
                $composer.useNode();
            }
            Composer $this$Stack_column = Updater.constructor_impl($composer);
            Updater.set_impl_2($this$Stack_column, measurePolicy, NodeSetters.setMeasurePolicy);
            Updater.set_impl_2($this$Stack_column, currentCompositionLocalMap, NodeSetters.setCompositionLocals);
            Function2 setCompositeKeyHash = NodeSetters.setCompositeKeyHash;
            if ($this$Stack_column.getInserting() || !Intrinsics.areEqual($this$Stack_column.rememberedValue(), Integer.valueOf(currentCompositeKeyHash))) {
                Oscillator.setCompositeKey(currentCompositeKeyHash, $this$Stack_column, currentCompositeKeyHash, setCompositeKeyHash);
            }
            Updater.set_impl_2($this$Stack_column, modifierMaterialize, NodeSetters.setModifier);
            // content composes its children inside the open column node, so each one is placed by
            // the spaced measure policy.
            content.invoke(ColumnScope.INSTANCE, $composer, Integer.valueOf(6 | $dirty2 >> 6 & 112));
            $composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart lambda captures content so Stack can be rerun alone when its scope is
            // invalidated.
            endRestartGroup.updateScope(new ContentRecompose(content, $changed, 3));
        }
    }
}
