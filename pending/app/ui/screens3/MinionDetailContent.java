/*
 * Renders the detail panel for one ToolStep as a Compose lambda that runs in two modes. Any mode
 * other than 0 builds the outer container. It calls w0.n3_2.a with a glass modifier,
 * OrbDefaults.shape and a container colour, and passes a remembered copy of this class in mode 0
 * as its content. Mode 0 lays out a scrolling column with a header row (tool icon, tool name,
 * status and a call that receives onDismiss). Below it come an optional BRIEF block, a STEPS list
 * built from the step's phases, and an optional REPORT block. Both modes share the step, onDismiss
 * and accent colour captured by the constructor.
 */
package app.ui.screens3;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import compat.compose.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.dashboard.MinionPhase;
import app.dashboard.ToolStep;
import app.overlay.OverlayUtilsKt;
import app.scene3.GlassDrawing;
import app.text.Oscillator;
import app.theme.ThemeColors;
import app.ui.components3.OrbDefaults;
import app.ui.components3.WaveMath;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import widgets.ComposeHelpers;

import java.util.List;
import java.util.Locale;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.unit.TextUnitKt;

/**
 * Implements Function2 so an instance can be handed to Compose as a content lambda taking
 * (Composer, changed flags); both branches return Unit.
 */
public final class MinionDetailContent implements Function2 {
                /**
                 * 0 selects the inner column content; every other value selects the outer
                 * container that wraps a mode-0 instance.
                 */
                public final int $mode;
                /**
                 * Used for the status text and for the last bullet, in both cases only while the
                 * step's status equals "running".
                 */
                public final long $accentColor;
                /**
                 * Passed unchanged to the header's trailing call; this class never invokes it
                 * itself.
                 */
                public final Function0 $onDismiss;
                /**
                 * Source of everything shown: tool, status, brief, phases, count, detail and
                 * report.
                 */
                public final ToolStep $step;

                /**
                 * The default branch builds a new instance from these same three values with mode
                 * 0, so both levels read the same step.
                 */
                public MinionDetailContent(ToolStep toolStep, Function0 function0, long accentColor, int mode) {
                    this.$mode = mode;
                    this.$step = toolStep;
                    this.$onDismiss = function0;
                    this.$accentColor = accentColor;
                }

                @Override
                public final Object invoke(Object obj, Object obj2) {
                    switch (this.$mode) {
                        case 0:
                            {
                    Composer composer = (Composer) obj;
                    int intValue = ((Number) obj2).intValue();
                    // Skips the whole body when the low two changed bits equal 2 (nothing changed,
                    // no forced recomposition) and the composer permits skipping.
                    if ((intValue & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // Trace events are emitted only while a trace is active; key 814869402 is
                        // also the key the outer branch gives rememberComposableLambda.
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(814869402, intValue, -1, "global.tar.greatsage.ui.screens.MinionDetailSheet.<anonymous>.<anonymous> (ChatScreen.kt:1757)");
                        }
                        androidx.compose.ui.Modifier scrollModifier;
                        ToolStep step = this.$step;
                        // The outer column's modifier is built from Modifier, the value 16 and a
                        // scroll state from rememberScrollState starting at 0.
                        scrollModifier = B.f_2.O0(androidx.compose.foundation.layout.a_2.l(androidx.compose.ui.Modifier.Companion, 16),
                                app.ui.screens2.ScreenComposables.rememberScrollState(0, 0, 1, composer), 14);
                        Function0 function0 = this.$onDismiss;
                        long accentColor = this.$accentColor;

                        androidx.compose.foundation.layout.Arrangement.Vertical arrangement = androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop();
                        androidx.compose.ui.Alignment.Horizontal verticalAlignment = androidx.compose.ui.Alignment.Companion.getStart();
                        // Measure policy for the outer column: top arrangement and start
                        // alignment. The same verticalAlignment value is reused for the title
                        // column and for every step's text column.
                        androidx.compose.ui.layout.MeasurePolicy measurePolicy = e0.y_2.a(arrangement, verticalAlignment, composer, 0);
                        // The key hash and the current locals are read before the node is opened,
                        // because they describe the position of the node about to be emitted.
                        int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                        CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
                        androidx.compose.ui.Modifier materializedModifier = z0.a_2.d(composer, scrollModifier);
                        androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
                        kotlin.jvm.functions.Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();

                        // Without an applier the composer cannot emit UI nodes, so invalidApplier
                        // is called before any node is created.
                        if (composer.getApplier() == null) {
                            ComposablesKt.invalidApplier();
                        }
                        // On the first composition (inserting) a fresh layout node is created from
                        // ComposeUiNode's constructor; on later passes the node already in this
                        // slot is reused.
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        // The node receives its measure policy, its composition locals and,
                        // further down, its modifier through the ComposeUiNode setters; every node
                        // in this method repeats this sequence.
                        Composer constructor_impl = Updater.constructor_impl(composer);
                        kotlin.jvm.functions.Function2 nodeSetter = ComposeUiNode.Companion.getSetMeasurePolicy();
                        Updater.set_impl_2(constructor_impl, measurePolicy, nodeSetter);
                        kotlin.jvm.functions.Function2 nodeSetter2 = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                        Updater.set_impl_2(constructor_impl, currentCompositionLocalMap, nodeSetter2);
                        kotlin.jvm.functions.Function2 nodeSetter3 = ComposeUiNode.Companion.getSetCompositeKeyHash();
                        // The key hash is written only on insertion or when it differs from the
                        // remembered value, so a normal recomposition does no extra write.
                        if (constructor_impl.getInserting() || !Intrinsics.areEqual(constructor_impl.rememberedValue(), Integer.valueOf(currentCompositeKeyHash))) {
                            Oscillator.updateCompositeKeyHash(currentCompositeKeyHash, constructor_impl, currentCompositeKeyHash, nodeSetter3);
                        }
                        kotlin.jvm.functions.Function2 nodeSetter4 = ComposeUiNode.Companion.getSetModifier();
                        Updater.set_impl_2(constructor_impl, materializedModifier, nodeSetter4);

                        // ── header row ────────────────────────────────────────────
                        androidx.compose.ui.Alignment.Vertical verticalAlignment2 = androidx.compose.ui.Alignment.Companion.getCenterVertically();
                        // Header row: start arrangement, centred vertically, so the icon, the
                        // title column and the trailing call share one line.
                        androidx.compose.ui.layout.MeasurePolicy rowMeasurePolicy = e0.p0_2.b(androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart(), verticalAlignment2, composer, 48);
                        int currentCompositeKeyHash2 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                        CompositionLocalMap currentCompositionLocalMap2 = composer.getCurrentCompositionLocalMap();
                        androidx.compose.ui.Modifier materializedModifier2 = z0.a_2.d(composer, androidx.compose.ui.Modifier.Companion);

                        if (composer.getApplier() == null) {
                            ComposablesKt.invalidApplier();
                        }
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        // setUpNode gets the row's measure policy and locals together with their
                        // setters; the key hash and the modifier are then applied as for the outer
                        // column.
                        Composer rowComposer = app.text2.Strings.setUpNode(composer, rowMeasurePolicy, nodeSetter, currentCompositionLocalMap2, nodeSetter2);
                        if (rowComposer.getInserting() || !Intrinsics.areEqual(rowComposer.rememberedValue(), Integer.valueOf(currentCompositeKeyHash2))) {
                            Oscillator.updateCompositeKeyHash(currentCompositeKeyHash2, rowComposer, currentCompositeKeyHash2, nodeSetter3);
                        }
                        Updater.set_impl_2(rowComposer, materializedModifier2, nodeSetter4);

                        e0.s0 rowScope = e0.s0.a;
                        // The icon is chosen from step.tool, the same value that is uppercased for
                        // the title beside it.
                        ComposeHelpers.toolIcon(step.tool, 28, 14, null, false, composer, 432, 24);
                        e0.f_2.b(androidx.compose.foundation.layout.c_2.s(androidx.compose.ui.Modifier.Companion, 10), composer, 6);

                        androidx.compose.ui.Modifier weightedModifier = rowScope.a(androidx.compose.ui.Modifier.Companion, 1.0f, true);
                        androidx.compose.ui.layout.MeasurePolicy measurePolicy2 = e0.y_2.a(androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop(), verticalAlignment, composer, 0);
                        int currentCompositeKeyHash3 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                        CompositionLocalMap currentCompositionLocalMap3 = composer.getCurrentCompositionLocalMap();
                        androidx.compose.ui.Modifier materializedModifier3 = z0.a_2.d(composer, weightedModifier);

                        if (composer.getApplier() == null) {
                            ComposablesKt.invalidApplier();
                        }
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        Composer columnComposer = app.text2.Strings.setUpNode(composer, measurePolicy2, nodeSetter, currentCompositionLocalMap3, nodeSetter2);
                        if (columnComposer.getInserting() || !Intrinsics.areEqual(columnComposer.rememberedValue(), Integer.valueOf(currentCompositeKeyHash3))) {
                            Oscillator.updateCompositeKeyHash(currentCompositeKeyHash3, columnComposer, currentCompositeKeyHash3, nodeSetter3);
                        }
                        Updater.set_impl_2(columnComposer, materializedModifier3, nodeSetter4);

                        String tool = step.tool;
                        // Locale.ROOT keeps the label independent of the device language; a
                        // Turkish locale, for example, would turn "i" into a dotted capital.
                        // "search" becomes "SEARCH", and "minion" gives "MINION".
                        String strUpperCase = Intrinsics.areEqual(tool, "minion") ? "MINION" : tool.toUpperCase(Locale.ROOT);
                        Intrinsics.checkNotNullExpressionValue(strUpperCase, "toUpperCase(...)");
                        w0.u3_2.b(strUpperCase, null, ThemeColors.activeScheme.text,
                                TextUnitKt.getSp(11), null, androidx.compose.ui.text.font.FontWeight.Companion.getSemiBold(), null,
                                TextUnitKt.getSp(1), null, null, 0L, 0, false, 0, 0, null, null, composer, 12782592, 0, 130898);
                        // Status is uppercased the same way, but the colour test compares the raw
                        // value: only exactly "running" selects accentColor, so "Running" gets
                        // textMuted.
                        String upperCase = step.status.toUpperCase(Locale.ROOT);
                        Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
                        w0.u3_2.b(upperCase, null,
                                Intrinsics.areEqual(step.status, "running") ? accentColor : ThemeColors.activeScheme.textMuted,
                                TextUnitKt.getSp(10), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058);
                        // Ends the title column, so the next call is placed in the header row
                        // after it.
                        composer.endNode();
                        // onDismiss is the first argument and TaskRoomLambdas.emptyStateMessage
                        // the content; since the title column is already closed, this call comes
                        // last in the header row.
                        w0.v1_2.h(function0, null, false, null, null, null, null, null,
                                null, TaskRoomLambdas.emptyStateMessage, composer, 805306368, 510);
                        OverlayUtilsKt.endNodeAndSpacer(composer, androidx.compose.ui.Modifier.Companion, 14, composer, 6);

                        // ── BRIEF ─────────────────────────────────────────────────
                        composer.startReplaceGroup(1977854608);
                        String brief = step.brief;
                        // Null, empty and whitespace-only briefs all count as absent; a brief of "
                        // " shows neither the label nor the text.
                        if (brief != null && !kotlin.text.StringsKt.isBlank(brief)) {
                            w0.u3_2.b("BRIEF", null, ThemeColors.activeScheme.textMuted,
                                    TextUnitKt.getSp(9), null, null, null,
                                    TextUnitKt.getSp(1), null, null, 0L, 0, false, 0,
                                    0, null, null, composer, 12585990, 0, 130930);
                            e0.f_2.b(androidx.compose.foundation.layout.c_2.h(androidx.compose.ui.Modifier.Companion, 4), composer, 6);

                            // Re-reads the field and asserts it is non-null; the guard above
                            // checked an earlier read of the same field.
                            String brief2 = step.brief;
                            Intrinsics.checkNotNull(brief2);
                            w0.u3_2.b(brief2, null, ThemeColors.activeScheme.text,
                                    TextUnitKt.getSp(13), null, null, null,
                                    0L, null, null, TextUnitKt.getSp(18), 0, false, 0, 0, null, null, composer, 3072, 6, 130034);
                            e0.f_2.b(androidx.compose.foundation.layout.c_2.h(androidx.compose.ui.Modifier.Companion, 12), composer, 6);
                        }
                        composer.endReplaceGroup();

                        // ── STEPS ─────────────────────────────────────────────────
                        w0.u3_2.b("STEPS", null, ThemeColors.activeScheme.textMuted,
                                TextUnitKt.getSp(9), null, null, null,
                                TextUnitKt.getSp(1), null, null, 0L, 0, false, 0, 0, null, null, composer, 12585990, 0, 130930);
                        e0.f_2.b(androidx.compose.foundation.layout.c_2.h(androidx.compose.ui.Modifier.Companion, 6), composer, 6);

                        // Synthesize a single-step list if no explicit steps
                        List<MinionPhase> list;
                        // An empty phase list is replaced by one phase built from step.count and
                        // step.detail, so STEPS always has at least one row. That single row is
                        // also the last index, so it gets the accent bullet while the step is
                        // running.
                        if (!step.phases.isEmpty()) {
                            list = step.phases;
                        } else {
                            list = CollectionsKt.listOf(new MinionPhase(step.count, step.detail));
                        }

                        // Replace group around the loop, whose row count varies with the phase
                        // list.
                        composer.startReplaceGroup(1977876689);
                        int index = 0;
                        for (Object item : list) {
                            int nextIndex = index + 1;
                            // index becomes negative only after it wraps past Integer.MAX_VALUE
                            // items; throwIndexOverflow then throws instead of continuing with a
                            // bad index.
                            if (index < 0) {
                                CollectionsKt.throwIndexOverflow();
                                throw null;
                            }
                            MinionPhase minionPhase = (MinionPhase) item;

                            // Each step row fills the width and aligns its children to the top, so
                            // the bullet stays at the top when the text column grows taller.
                            androidx.compose.ui.Modifier rowModifier = androidx.compose.foundation.layout.a_2.n(0.0f, 4, 1,
                                   androidx.compose.foundation.layout.SizeKt.fillMaxWidth(androidx.compose.ui.Modifier.Companion, 1.0f));
                            androidx.compose.ui.layout.MeasurePolicy rowMeasurePolicy2 = e0.p0_2.b(androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart(), androidx.compose.ui.Alignment.Companion.getTop(), composer, 48);
                            int currentCompositeKeyHash4 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                            CompositionLocalMap currentCompositionLocalMap4 = composer.getCurrentCompositionLocalMap();
                            androidx.compose.ui.Modifier materializedModifier4 = z0.a_2.d(composer, rowModifier);

                            if (composer.getApplier() == null) {
                                ComposablesKt.invalidApplier();
                            }
                            composer.startReusableNode();
                            if (composer.getInserting()) {
                                composer.createNode(nodeFactory);
                            } else {
                                composer.useNode();
                            }
                            Composer constructor_impl2 = Updater.constructor_impl(composer);
                            Updater.set_impl_2(constructor_impl2, rowMeasurePolicy2, nodeSetter);
                            Updater.set_impl_2(constructor_impl2, currentCompositionLocalMap4, nodeSetter2);
                            if (constructor_impl2.getInserting() || !Intrinsics.areEqual(constructor_impl2.rememberedValue(), Integer.valueOf(currentCompositeKeyHash4))) {
                                Oscillator.updateCompositeKeyHash(currentCompositeKeyHash4, constructor_impl2, currentCompositeKeyHash4, nodeSetter3);
                            }
                            Updater.set_impl_2(constructor_impl2, materializedModifier4, nodeSetter4);

                            // bullet
                            e0.r_2.a(androidx.compose.foundation.a_2.b(
                                   ClipKt.clip(androidx.compose.foundation.layout.c_2.o(androidx.compose.foundation.layout.a_2.p(
                                                    androidx.compose.ui.Modifier.Companion, 0.0f, 4, 0.0f, 0.0f, 13), 8), androidx.compose.foundation.shape.RoundedCornerShapeKt.getCircleShape()),
                                            (index == CollectionsKt.getLastIndex(list) && Intrinsics.areEqual(step.status, "running")) ? accentColor : ThemeColors.activeScheme.inactive, androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape()),
                                    composer, 0);
                            e0.f_2.b(androidx.compose.foundation.layout.c_2.s(androidx.compose.ui.Modifier.Companion, 10), composer, 6);

                            androidx.compose.ui.layout.MeasurePolicy measurePolicy3 = e0.y_2.a(androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop(), verticalAlignment, composer, 0);
                            int currentCompositeKeyHash5 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                            CompositionLocalMap currentCompositionLocalMap5 = composer.getCurrentCompositionLocalMap();
                            androidx.compose.ui.Modifier materializedModifier5 = z0.a_2.d(composer, androidx.compose.ui.Modifier.Companion);
                            if (composer.getApplier() == null) {
                                ComposablesKt.invalidApplier();
                            }
                            composer.startReusableNode();
                            if (composer.getInserting()) {
                                composer.createNode(nodeFactory);
                            } else {
                                composer.useNode();
                            }
                            Composer stepColumnComposer = app.text2.Strings.setUpNode(composer, measurePolicy3, nodeSetter, currentCompositionLocalMap5, nodeSetter2);
                            if (stepColumnComposer.getInserting() || !Intrinsics.areEqual(stepColumnComposer.rememberedValue(), Integer.valueOf(currentCompositeKeyHash5))) {
                                Oscillator.updateCompositeKeyHash(currentCompositeKeyHash5, stepColumnComposer, currentCompositeKeyHash5, nodeSetter3);
                            }
                            Updater.set_impl_2(stepColumnComposer, materializedModifier5, nodeSetter4);

                            // Drops one trailing "..." and then uppercases: "Reading files..."
                            // becomes "READING FILES", and a label without that suffix is only
                            // uppercased.
                            w0.u3_2.b(kotlin.text.StringsKt.removeSuffix(minionPhase.label, "...").toUpperCase(Locale.ROOT), null, ThemeColors.activeScheme.textSecondary,
                                    TextUnitKt.getSp(11), null, androidx.compose.ui.text.font.FontWeight.Companion.getSemiBold(), null,
                                    TextUnitKt.getSp(0.4d), null, null, 0L, 0, false, 0, 0, null, null, composer, 12782592, 0, 130898);

                            // Per-row replace group for the optional detail line.
                            composer.startReplaceGroup(500008575);
                            String str = minionPhase.detail;
                            // Null or blank details are skipped, so a row can show only its label.
                            if (str != null && !kotlin.text.StringsKt.isBlank(str)) {
                                w0.u3_2.b(minionPhase.detail, null, ThemeColors.activeScheme.textMuted,
                                        TextUnitKt.getSp(12), null, null, null,
                                        0L, null, null, 0L, 2, false, 4, 0, null, null, composer, 3072, 3120, 120818);
                            }
                            // endStepRow receives the composer after each row's content. index
                            // advances only afterwards, which keeps the last-index bullet test
                            // matched to the row being drawn.
                            WaveMath.endStepRow(composer);
                            index = nextIndex;
                        }
                        composer.endReplaceGroup();

                        // ── REPORT ────────────────────────────────────────────────
                        composer.startReplaceGroup(1977915695);
                        String report = step.report;
                        // Same null-or-blank rule as BRIEF: a report made only of spaces hides
                        // both the REPORT label and the text.
                        if (report != null && !kotlin.text.StringsKt.isBlank(report)) {
                            // spacerAndSp is called with 12 and 9, and its returned long is the
                            // size argument of the REPORT label, where the other section labels
                            // use getSp(9).
                            long reportLabelSize = OverlayUtilsKt.spacerAndSp(androidx.compose.ui.Modifier.Companion, 12, composer, 6, 9);
                            w0.u3_2.b("REPORT", null, ThemeColors.activeScheme.textMuted,
                                    reportLabelSize, null, null, null,
                                    TextUnitKt.getSp(1), null, null, 0L, 0, false, 0,
                                    0, null, null, composer, 12585990, 0, 130930);
                            e0.f_2.b(androidx.compose.foundation.layout.c_2.h(androidx.compose.ui.Modifier.Companion, 4), composer, 6);

                            String report2 = step.report;
                            Intrinsics.checkNotNull(report2);
                            w0.u3_2.b(report2, null, ThemeColors.activeScheme.text,
                                    TextUnitKt.getSp(12), null, null, null,
                                    0L, null, null, TextUnitKt.getSp(17), 0, false, 0, 0, null, null, composer, 3072, 6, 130034);
                        }

                        // The boolean returned for the composer decides whether the trace event
                        // opened at the top is ended.
                        if (Oscillator.closeGroupsAndIsTracing(composer)) {
                            ComposerKt.traceEventEnd();
                        }
                    }
                    return Unit.INSTANCE;
                            }
                        default:
                            {
                    Composer composer = (Composer) obj;
                    int intValue = ((Number) obj2).intValue();
                    if ((intValue & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(100404373, intValue, -1, "global.tar.greatsage.ui.screens.MinionDetailSheet.<anonymous> (ChatScreen.kt:1749)");
                        }
                        // OrbDefaults.shape is used both for the glass modifier and as the
                        // container's shape argument, so the two use the same outline.
                        androidx.compose.foundation.shape.RoundedCornerShape shape = OrbDefaults.shape;
                        long containerColor = G0.v_2.g;
                        // The content lambda is remembered under key 814869402, the key the mode-0
                        // body traces with. The new instance copies step, onDismiss and
                        // accentColor with mode 0, so the outer branch only builds the container
                        // around the inner content.
                        w0.n3_2.a(GlassDrawing.glass(androidx.compose.foundation.layout.a_2.n(8, 0.0f, 2,
                                androidx.compose.foundation.layout.SizeKt.fillMaxWidth(androidx.compose.ui.Modifier.Companion, 1.0f)), shape, null, 0.0f, 0.0f,
                                composer, 6, 30), shape, containerColor, 0L, 0.0f, 0.0f, null,
                                ComposableLambdaKt.rememberComposableLambda(814869402, true,
                                        new MinionDetailContent(this.$step, this.$onDismiss, this.$accentColor, 0),
                                        composer, 54), composer, 12583296, 120);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    }
                    return Unit.INSTANCE;
                            }
                    }
                }
            }
