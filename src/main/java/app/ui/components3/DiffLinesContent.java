/*
 * Renders a diff as a column of rows, one row for each pair taken from the trace. Each row has a
 * fixed-width gutter with the change sign, then the line text, both in the monospace font. Lines
 * marked '+' get the added background, lines marked '-' the removed background, and any other line
 * a transparent one. The column node is opened first, and each row node is opened and closed
 * inside the loop. The whole body is skipped when the change flags report nothing changed.
 */
package app.ui.components3;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import compat.compose.Updater;

import app.flow.Alignments;
import androidx.compose.ui.Modifier;
import app.text.Oscillator;
import app.theme.AppFonts;
import app.theme.ThemeColors;
import app.ui5.TextComposable;
import compose.canvas.Color2;
import compose.canvas.ColorFactory;
import androidx.compose.ui.text.font.FontFamily;
import global.tar.greatsage.data.ToolTrace;
import kotlin.Pair;
import kotlin.Triple;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import layout.ColumnLayout;
import androidx.compose.ui.layout.MeasurePolicy;
import app.layout.RowLayout;
import androidx.compose.ui.layout.MeasurePolicy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.node.NodeSetters;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.foundation.layout.Arrangement;

/**
 * Holds the trace and the two row colors captured by the enclosing composable. `invoke` copies
 * them into locals before the loop.
 */
public final class DiffLinesContent implements Function2 {
    public final long addColor;
    public final long delColor;
    public final ToolTrace trace;

    /**
     * The argument order is trace, then the added-row background, then the removed-row background.
     * Swapping the two longs swaps the row tints without any error.
     */
    public DiffLinesContent(ToolTrace toolTrace, long j, long j2) {
        this.trace = toolTrace;
        this.addColor = j;
        this.delColor = j2;
    }

    @Override
    public final Object invoke(Object content, Object $changed) {
        int $dirty;
        Composer $composer = (Composer) content;
        int i = ((Number) $changed).intValue();
        $dirty = i;
        // Low two bits equal to 2 mark the parameters as unchanged. With a skipping composer the
        // previous output is kept and no rows are recomposed.
        if (($dirty & 3) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-2118716218, $dirty, -1, "global.tar.greatsage.ui.components.DiffTrace.<anonymous> (ToolTraceView.kt:198)");
            }
            ToolTrace toolTrace = this.trace;
            long j = this.addColor;
            long j2 = this.delColor;
            Modifier.Companion modifierCompanion = Modifier.Companion;
            // Rows stack from the top and align to the start edge. The modifier is the bare
            // companion, so the column adds no size or padding of its own.
            MeasurePolicy measurePolicy = ColumnLayout.measurePolicy(Arrangement.INSTANCE.getTop(), Alignments.start, $composer, 0);
            int compositeKeyHash$iv = ComposablesKt.getCurrentCompositeKeyHash($composer, 0);
            CompositionLocalMap currentCompositionLocalMap$iv = $composer.getCurrentCompositionLocalMap();
            Modifier materializedModifier$iv = ComposedModifierKt.materializeModifier($composer, modifierCompanion);
            Function0 ctor$iv$iv$iv = NodeSetters.constructor;
            if ($composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(ctor$iv$iv$iv);
            } else {
                $composer.useNode();
            }
            Composer columnUpdater = Updater.constructor_impl($composer);
            Updater.set_impl_2(columnUpdater, measurePolicy, NodeSetters.setMeasurePolicy);
            Updater.set_impl_2(columnUpdater, currentCompositionLocalMap$iv, NodeSetters.setLocalMap);
            Function2 setCompositeKeyHash$iv$iv = NodeSetters.setCompositeKeyHash;
            if (columnUpdater.getInserting() || !Intrinsics.areEqual(columnUpdater.rememberedValue(), compositeKeyHash$iv)) {
                Oscillator.updateCompositeKeyHash(compositeKeyHash$iv, columnUpdater, compositeKeyHash$iv, setCompositeKeyHash$iv$iv);
            }
            Updater.set_impl_2(columnUpdater, materializedModifier$iv, NodeSetters.setModifier);
            // The row loop runs inside its own replace group, so the number of emitted rows can
            // differ between passes.
            $composer.startReplaceGroup(-1956461625);
            for (Pair entry : toolTrace.getDiff()) {
                // The first value of each entry is a boxed Character, and a null there fails on
                // unboxing.
                char sign = (Character) entry.getFirst();
                String text = (String) entry.getSecond();
                // Background, gutter color and gutter sign by kind of change
                Triple triple;
                // For example, ('-', "foo") gets the removed background, the removed-color gutter
                // and the U+2212 minus sign rather than an ASCII hyphen. Any sign other than '+'
                // or '-', including a space, gets a transparent background, the muted gutter color
                // and a blank gutter.
                if (sign != '+') {
                    if (sign != '-') {
                        triple = new Triple(new Color2(Color2.Transparent), new Color2(ThemeColors.activeScheme.textMuted), " ");
                    } else {
                        triple = new Triple(new Color2(j2), new Color2(ThemeColors.activeScheme.removedColor), "\u2212");
                    }
                } else {
                    triple = new Triple(new Color2(j), new Color2(ThemeColors.activeScheme.addedColor), "+");
                }
                // Color2 boxes the packed colors so they fit in the triple, and their raw long
                // values are taken back out for the composables.
                long bgColor = ((Color2) triple.getFirst()).value;
                long fgColor = ((Color2) triple.getSecond()).value;
                String gutter = (String) triple.getThird();
                Modifier background = androidx.compose.foundation.layout.a_2.n(10, 0.0F, 2,
                        androidx.compose.foundation.a_2.b(modifierCompanion, bgColor, ColorFactory.RectangleShape));
                // Children of each row align to the top, so the gutter stays level with the first
                // line if the text takes several lines.
                MeasurePolicy rowPolicy = RowLayout.measurePolicy(Arrangement.INSTANCE.getStart(), Alignments.top, $composer, 0);
                int rowKeyHash$iv = ComposablesKt.getCurrentCompositeKeyHash($composer, 0);
                CompositionLocalMap rowLocalMap$iv = $composer.getCurrentCompositionLocalMap();
                Modifier rowModifier$iv = ComposedModifierKt.materializeModifier($composer, background);
                Function0 rowCtor$iv = NodeSetters.constructor;
                if ($composer.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                }
                $composer.startReusableNode();
                if ($composer.getInserting()) {
                    $composer.createNode(rowCtor$iv);
                } else {
                    $composer.useNode();
                }
                Composer rowUpdater = Updater.constructor_impl($composer);
                Updater.set_impl_2(rowUpdater, rowPolicy, NodeSetters.setMeasurePolicy);
                Updater.set_impl_2(rowUpdater, rowLocalMap$iv, NodeSetters.setLocalMap);
                Function2 rowSetKeyHash$iv = NodeSetters.setCompositeKeyHash;
                if (rowUpdater.getInserting() || !Intrinsics.areEqual(rowUpdater.rememberedValue(), rowKeyHash$iv)) {
                    Oscillator.updateCompositeKeyHash(rowKeyHash$iv, rowUpdater, rowKeyHash$iv, rowSetKeyHash$iv);
                }
                Updater.set_impl_2(rowUpdater, rowModifier$iv, NodeSetters.setModifier);
                FontFamily fontFamily = AppFonts.monospace;
                long smallTextSize = ToolTraceViewKt.smallTextSize;
                long largeTextSize = ToolTraceViewKt.largeTextSize;
                // The gutter sign is the only text drawn in the gutter color. The line text gets
                // its own color below.
                TextComposable.text(gutter, androidx.compose.foundation.layout.c_2.s(modifierCompanion, 12), fgColor, smallTextSize, null, null, fontFamily, 0L, null, null,
                        largeTextSize, 0, false, 0, 0, null, null, $composer, 1575984, 6, 129968);
                // Empty text is replaced with a single space, so a blank diff line still emits a
                // text element.
                String line = text.length() == 0 ? " " : text;
                long lineColor;
                // Only context lines (sign ' ') use the secondary color. Lines marked '+' or '-',
                // and any other sign, use the primary color.
                if (sign == ' ') {
                    lineColor = ThemeColors.activeScheme.textSecondary;
                } else {
                    lineColor = ThemeColors.activeScheme.textPrimary;
                }
                TextComposable.text(line, null, lineColor, smallTextSize, null, null, fontFamily, 0L, null, null, largeTextSize, 0, false, 0, 0, null, null, $composer,
                        1575936, 390, 125874);
                // Closes the row node for this entry. Each iteration must open and close exactly
                // one row.
                $composer.endNode();
            }
            if (Oscillator.endNodeAndIsTracing($composer)) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
