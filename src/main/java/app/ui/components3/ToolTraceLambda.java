/*
 * Compose content bodies for two tool-trace views, chosen by variant. Variant 0 shows a grep
 * trace's hits, and any other value shows a listing trace's items. Each body emits one column
 * layout node and then one monospace text line per entry. A hit in file:line:text form is split
 * into path, separator and content spans, each with its own color, while listing entries are
 * colored by extension unless they start with a slash. Both bodies follow the runtime's skip and
 * trace protocol.
 */
package app.ui.components3;

import java.util.Iterator;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import compat.compose.Updater;

import kotlin.Unit;
import app.flow.Alignments;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.font.FontFamily;
import kotlin.jvm.functions.Function2;
import app.layout.Arrangement;
import app.layout.ColumnLayout;
import app.node.ComposeNodes;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.node.NodeSetters;
import androidx.compose.ui.text.AnnotatedString.Builder;
import androidx.compose.ui.text.SpanStyle;
import app.text.Oscillator;
import app.theme.AppFonts;
import app.theme.ThemeColors;
import app.ui5.TextComposable;
import global.tar.greatsage.data.ToolTrace;
import text.search.StringUtils;
import androidx.compose.ui.ComposedModifierKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ToolTraceLambda implements Function2 {
    /**
     * Selects the body that invoke runs: 0 for the hits view, any other value for the items view.
     */
    public final int variant;
    public final ToolTrace $trace;

    public ToolTraceLambda(ToolTrace toolTrace, int variant) {
        this.variant = variant;
        this.$trace = toolTrace;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        switch (this.variant) {
            case 0: {
                final Composer oscillatorZ = (Composer)object;
                final int intVal = ((Number)object2).intValue();
                // Low two bits equal to 2 mean no parameter changed; if the composer can also
                // skip, the group is skipped and nothing is emitted.
                if ((intVal & 3) == 2 && oscillatorZ.getSkipping()) {
                    oscillatorZ.skipToGroupEnd();
                } else {
                    // Trace markers are written only while a trace is in progress; the matching
                    // traceEventEnd runs only when endGroupAndIsTracing returns true.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1031759785, intVal, -1, "global.tar.greatsage.ui.components.GrepTrace.<anonymous> (ToolTraceView.kt:161)");
                    }
                    final Modifier paddedModifier = androidx.compose.foundation.layout.a_2.n(10, 0.0f, 2, Modifier.Companion);
                    final ToolTrace $grep = this.$trace;
                    // Column policy that stacks the children from the top, aligned at the start.
                    final androidx.compose.ui.layout.MeasurePolicy MeasurePolicy = ColumnLayout.columnMeasurePolicy(Arrangement.top, Alignments.start, oscillatorZ, 0);
                    // The key hash, composition locals and materialized modifier are read before
                    // the node starts, then written into the node below.
                    final int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(oscillatorZ, 0);
                    final CompositionLocalMap currentCompositionLocalMap = oscillatorZ.getCurrentCompositionLocalMap();
                    final Modifier resolvedModifier = ComposedModifierKt.materializeModifier(oscillatorZ, paddedModifier);
                    ComposeNodes.Companion.getClass();
                    final Function0 nodeFactory = NodeSetters.constructor;
                    // A missing applier is an invalid state, reported through invalidApplier
                    // before any node work.
                    if (oscillatorZ.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    oscillatorZ.startReusableNode();
                    // On first composition a new layout node is created from the factory; on
                    // recomposition the existing node is reused in place.
                    if (oscillatorZ.getInserting()) {
                        oscillatorZ.createNode(nodeFactory);
                    }
                    else {
                        oscillatorZ.useNode();
                    }
                    // Node properties are set through the Updater. The key hash is written only
                    // when inserting or when the remembered value differs from the current hash.
                    final Composer constructor_impl = Updater.constructor_impl(oscillatorZ);
                    Updater.set_impl_2(constructor_impl, MeasurePolicy, NodeSetters.setMeasurePolicy);
                    Updater.set_impl_2(constructor_impl, currentCompositionLocalMap, NodeSetters.setCompositionLocalMap);
                    final Function2 setHash = NodeSetters.setCompositeKeyHash;
                    if (constructor_impl.getInserting() || !Intrinsics.areEqual(constructor_impl.rememberedValue(), currentCompositeKeyHash)) {
                        Oscillator.updateCompositeKeyHash(currentCompositeKeyHash, constructor_impl, currentCompositeKeyHash, setHash);
                    }
                    Updater.set_impl_2(constructor_impl, resolvedModifier, NodeSetters.setModifier);
                    // The empty-result text has its own replace group, so it can appear or vanish
                    // as hits change without shifting the rows that follow.
                    oscillatorZ.startReplaceGroup(-1173036747);
                    // With no hits a single muted 'no matches' line is shown, and the loop below
                    // emits nothing.
                    if ($grep.getHits().isEmpty()) {
                        final FontFamily fontFamily = AppFonts.code;
                        final long fontSize = ToolTraceViewKt.smallTextSize;
                        ThemeColors.INSTANCE.getClass();
                        TextComposable.text("no matches", null, ThemeColors.activeScheme.muted, fontSize, null, null, fontFamily, 0L, null, null, 0L, 0, false, 0, 0, null, null, oscillatorZ, 1575942, 0, 130994);
                    }
                    oscillatorZ.endReplaceGroup();
                    oscillatorZ.startReplaceGroup(-1173031998);
                    final Iterator<String> iterator = $grep.getHits().iterator();
                    while (iterator.hasNext()) {
                        final String line = iterator.next();
                        // a hit reads "file:line:text"
                        final int firstColon = StringUtils.indexOf(line, ':', 0, false, 6);
                        // -1 marks a missing second colon, so a line with one colon or none takes
                        // the plain branch.
                        int secondColon = -1;
                        if (firstColon >= 0) {
                            secondColon = StringUtils.indexOf(line, ':', firstColon + 1, false, 4);
                        }
                        final Builder builder = new Builder();
                        // Both colons are needed and the path must be non-empty. For 'src/A.kt:42:
                        // val x' the path is 'src/A.kt', the separator ':42:' and the content 'val
                        // x' after trimming. A line that starts with a colon is shown plain.
                        if (firstColon > 0 && secondColon > firstColon) {
                            final String substring = line.substring(0, firstColon);
                            // The path span takes the color colorForExtension gives for the path.
                            final int extensionStyle = builder.pushStyle(new g1.B_2(MarkdownTextKt.colorForExtension(substring), 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65534).style);
                            // Each push is paired with a pop in finally, so the style stack stays
                            // balanced even if append throws.
                            try {
                                builder.append(substring);
                            }
                            finally {
                                builder.pop(extensionStyle);
                            }
                            ThemeColors.INSTANCE.getClass();
                            final int separatorStyle = builder.pushStyle(new g1.B_2(ThemeColors.activeScheme.muted, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65534).style);
                            // One past the second colon, so the separator span includes that colon
                            // and the content span starts after it.
                            final int contentStart = secondColon + 1;
                            try {
                                final String substring2 = line.substring(firstColon, contentStart);
                                builder.append(substring2);
                            }
                            finally {
                                builder.pop(separatorStyle);
                            }
                            // The content after the second colon uses the theme text color and is
                            // trimmed.
                            final int contentStyle = builder.pushStyle(new g1.B_2(ThemeColors.activeScheme.text, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65534).style);
                            try {
                                final String substring3 = line.substring(contentStart);
                                builder.append(StringUtils.trim(substring3).toString());
                            }
                            finally {
                                builder.pop(contentStyle);
                            }
                        }
                        else {
                            ThemeColors.INSTANCE.getClass();
                            // A line not in file:line:text form is shown whole in the text color,
                            // without trimming.
                            final int plainStyle = builder.pushStyle(new g1.B_2(ThemeColors.activeScheme.text, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65534).style);
                            try {
                                builder.append(line);
                            }
                            finally {
                                builder.pop(plainStyle);
                            }
                        }
                        final androidx.compose.ui.text.AnnotatedString annotated = builder.toAnnotatedString();
                        final FontFamily fontFamily2 = AppFonts.code;
                        // Each hit becomes one annotated line in the code font, using
                        // smallTextSize and largeTextSize as the shared size tokens.
                        TextComposable.annotatedText(annotated, null, 0L, ToolTraceViewKt.smallTextSize, null, null, fontFamily2, 0L, null, null, ToolTraceViewKt.largeTextSize, 0, false, 0, 0, null, null, null, oscillatorZ, 1575936, 390, 256950);
                    }
                    if (Oscillator.endGroupAndIsTracing(oscillatorZ)) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
            // Any variant other than 0 lands here and builds the same column node as the hits
            // view.
            default: {
                final Composer oscillatorZ2 = (Composer)object;
                final int intVal2 = ((Number)object2).intValue();
                // Same skip rule as the hits view: unchanged parameters plus a skipping composer
                // skip the group.
                if ((intVal2 & 0x3) == 2 && oscillatorZ2.getSkipping()) {
                    oscillatorZ2.skipToGroupEnd();
                }
                else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-889105377, intVal2, -1, "global.tar.greatsage.ui.components.ListTrace.<anonymous> (ToolTraceView.kt:228)");
                    }
                    final Modifier paddedModifier2 = androidx.compose.foundation.layout.a_2.n(10, 0.0f, 2, Modifier.Companion);
                    final ToolTrace $this_ListTrace = this.$trace;
                    final androidx.compose.ui.layout.MeasurePolicy MeasurePolicy = ColumnLayout.columnMeasurePolicy(Arrangement.top, Alignments.start, oscillatorZ2, 0);
                    final int currentCompositeKeyHash2 = ComposablesKt.getCurrentCompositeKeyHash(oscillatorZ2, 0);
                    final CompositionLocalMap currentCompositionLocalMap2 = oscillatorZ2.getCurrentCompositionLocalMap();
                    final Modifier resolvedModifier2 = ComposedModifierKt.materializeModifier(oscillatorZ2, paddedModifier2);
                    ComposeNodes.Companion.getClass();
                    final Function0 nodeFactory2 = NodeSetters.constructor;
                    if (oscillatorZ2.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    oscillatorZ2.startReusableNode();
                    if (oscillatorZ2.getInserting()) {
                        oscillatorZ2.createNode(nodeFactory2);
                    }
                    else {
                        oscillatorZ2.useNode();
                    }
                    final Composer constructor_impl2 = Updater.constructor_impl(oscillatorZ2);
                    Updater.set_impl_2(constructor_impl2, MeasurePolicy, NodeSetters.setMeasurePolicy);
                    Updater.set_impl_2(constructor_impl2, currentCompositionLocalMap2, NodeSetters.setCompositionLocalMap);
                    final Function2 setHash2 = NodeSetters.setCompositeKeyHash;
                    if (constructor_impl2.getInserting() || !Intrinsics.areEqual(constructor_impl2.rememberedValue(), currentCompositeKeyHash2)) {
                        Oscillator.updateCompositeKeyHash(currentCompositeKeyHash2, constructor_impl2, currentCompositeKeyHash2, setHash2);
                    }
                    Updater.set_impl_2(constructor_impl2, resolvedModifier2, NodeSetters.setModifier);
                    // Items are emitted in list order; an empty list emits no rows and, unlike the
                    // hits view, no placeholder line.
                    oscillatorZ2.startReplaceGroup(-1732157673);
                    for (final String s3 : $this_ListTrace.getItems()) {
                        final FontFamily fontFamily3 = AppFonts.code;
                        final long fontSize3 = ToolTraceViewKt.smallTextSize;
                        // directories use the plain text color, files the color of their extension
                        long itemColor;
                        // For example '/src' gets the theme text color, while 'Main.kt' gets the
                        // color colorForExtension returns for it.
                        if (StringsKt.startsWith(s3, "/", false)) {
                            ThemeColors.INSTANCE.getClass();
                            itemColor = ThemeColors.activeScheme.text;
                        }
                        else {
                            itemColor = MarkdownTextKt.colorForExtension(s3);
                        }
                        // Each item is one unstyled text line in the code font at smallTextSize,
                        // with its chosen color.
                        TextComposable.text(s3, null, itemColor, fontSize3, null, null, fontFamily3, 0L, null, null, ToolTraceViewKt.largeTextSize, 0, false, 0, 0, null, null, oscillatorZ2, 1575936, 390, 125874);
                    }
                    if (Oscillator.endGroupAndIsTracing(oscillatorZ2)) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
