/*
 * Renders an excerpt of a tool trace as a row with two parts: a column of line numbers, then the
 * annotated trace text beside it. The constructor captures the width, the text and the trace. The
 * Compose runtime calls invoke with a Composer and change flags, and invoke either skips or emits
 * nodes. It opens the row node and nests a column node holding one label per trace line, numbered
 * from the trace's start. It then closes the column, emits the text as the row's second child and
 * closes the row. Node, group and trace-event begin and end calls must stay paired in this order.
 */
package app.ui.components3;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import compat.compose.Updater;

import app.theme.AppFonts;
import app.theme.ThemeColors;
import global.tar.greatsage.data.ToolTrace;
import androidx.compose.ui.node.ComposeUiNode;

public final class ToolTraceContent2 implements kotlin.jvm.functions.Function2 {
    /**
     * Width given to the line-number column.
     */
    public final float width;
    public final androidx.compose.ui.text.AnnotatedString text;
    /**
     * Supplies both the number of line labels (its lines) and the first label value (its start).
     */
    public final ToolTrace trace;

    public ToolTraceContent2(float width, androidx.compose.ui.text.AnnotatedString annotatedText, ToolTrace toolTrace) {
        this.width = width;
        this.text = annotatedText;
        this.trace = toolTrace;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // Skips the whole group, emitting nothing, only when the low two bits of the flags equal 2
        // and the composer allows skipping. For example, changed = 6 gives 6 & 3 = 2.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Trace events are recorded only while tracing is active. This start is matched by the
            // traceEventEnd near the end of the method.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1082755305, changed, -1, "global.tar.greatsage.ui.components.ReadTrace.<anonymous> (ToolTraceView.kt:140)");
            }
            androidx.compose.ui.Modifier.Companion companion = androidx.compose.ui.Modifier.Companion;
            androidx.compose.ui.Modifier rowModifier = androidx.compose.foundation.layout.a_2.p(companion, 0.0F, 0.0F, 10, 0.0F, 11);
            float width = this.width;
            androidx.compose.ui.text.AnnotatedString annotatedText = this.text;
            ToolTrace toolTrace = this.trace;
            // Row holding the line-number column followed by the trace text
            androidx.compose.ui.layout.MeasurePolicy rowMeasurePolicy = e0.p0_2.b(androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart(), androidx.compose.ui.Alignment.Companion.getTop(), composer, 0);
            int hashCode = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier materializedRow = z0.a_2.d(composer, rowModifier);
            androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
            kotlin.jvm.functions.Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            // Fails through invalidApplier before any node is created when the composer has no
            // applier.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            // On first composition a new layout node is built from the factory. On recomposition
            // the existing node is reused, so its state carries over.
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Composer rowUpdater = Updater.constructor_impl(composer);
            kotlin.jvm.functions.Function2 modifierSetter = ComposeUiNode.Companion.getSetModifier();
            Updater.set_impl_2(rowUpdater, rowMeasurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            kotlin.jvm.functions.Function2 localMapSetter = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            Updater.set_impl_2(rowUpdater, currentCompositionLocalMap, localMapSetter);
            kotlin.jvm.functions.Function2 keyHashSetter = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // Writes the composite key hash only when inserting or when the remembered value
            // differs from the current hash, which avoids redundant updates.
            if (rowUpdater.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(rowUpdater.rememberedValue(), hashCode)) {
                L0.L_2.u(hashCode, rowUpdater, hashCode, keyHashSetter);
            }
            Updater.set_impl_2(rowUpdater, materializedRow, modifierSetter);
            // The column's width comes from the captured width, so the line numbers line up across
            // rows built with the same value.
            androidx.compose.ui.Modifier widthModifier = androidx.compose.foundation.layout.c_2.t(width, 0.0F, 2, companion);
            float horizontalPadding = 8;
            // The same value, 8, is passed in two padding positions.
            androidx.compose.ui.Modifier paddedModifier = androidx.compose.foundation.layout.a_2.p(widthModifier, horizontalPadding, 0.0F, horizontalPadding, 0.0F, 10);
            androidx.compose.ui.layout.MeasurePolicy columnMeasurePolicy = e0.y_2.a(androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop(), androidx.compose.ui.Alignment.Companion.getStart(), composer, 0);
            int hashCode2 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap currentCompositionLocalMap2 = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier materializedColumn = z0.a_2.d(composer, paddedModifier);
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            // setUpNode receives the column's measure policy and composition locals together with
            // their setters. The key hash and modifier are then applied below in the same way as
            // for the row.
            Composer columnUpdater = app.text2.Strings.setUpNode(composer, columnMeasurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy(), currentCompositionLocalMap2, localMapSetter);
            if (columnUpdater.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(columnUpdater.rememberedValue(), hashCode2)) {
                L0.L_2.u(hashCode2, columnUpdater, hashCode2, keyHashSetter);
            }
            Updater.set_impl_2(columnUpdater, materializedColumn, modifierSetter);
            // Wraps the loop in its own replaceable group because the number of label calls
            // changes with the trace's line count. The group is closed right after the loop.
            composer.startReplaceGroup(-688662788);
            // One line number per trace line, counted from the trace's start line
            kotlin.collections.IntIterator lineIterator = kotlin.collections.CollectionsKt.getIndices(toolTrace.getLines()).iterator();
            while (lineIterator.hasNext()) {
                int index = lineIterator.nextInt();
                w0.u3_2.b(String.valueOf(toolTrace.getStart() + index), null, ThemeColors.activeScheme.lineNumberColor, ToolTraceViewKt.smallTextSize, null, null, AppFonts.traceFont, 0L, null, null, ToolTraceViewKt.largeTextSize, 0, false, 0, 0, null, null, composer, 1575936, 6, 129970);
            }
            composer.endReplaceGroup();
            // Closes the column before the text is emitted, so the text becomes the row's next
            // child rather than a column entry.
            composer.endNode();
            w0.u3_2.c(annotatedText, null, 0L, ToolTraceViewKt.smallTextSize, null, null, AppFonts.traceFont, 0L, null, null, ToolTraceViewKt.largeTextSize, 0, false, 0, 0, null, null, null, composer, 1575936, 390, 256950);
            // Closes the row node opened first. Removing this call or reordering it would
            // unbalance the composer's node stack.
            composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // Returns Unit from both the skipped and the composed branch.
        return kotlin.Unit.INSTANCE;
    }
}
