/*
 * Composable body of a road card: a heading built from the road's phase and days left, then one
 * timeline row per road node. Each row pairs a 36-wide canvas marker, drawn by a remembered
 * TimelineNodeDrawer, with a weighted column holding the node label, an amount or a done chip,
 * and, for the current node only, a progress meter and detail text. A node is finished when its
 * status is "done" and current when its status is "here" or its key equals road.here. Layout nodes
 * are opened and closed by hand through the composer, so every start needs its matching end in
 * order.
 */
package app.ui.evolution;

import androidx.compose.foundation.layout.LayoutModifiers;
import compat.compose.SizeKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import compat.compose.Updater;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import app.composer.ComposerSteps;
import app.flow.Alignments;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;
import androidx.compose.foundation.layout.Arrangement.Horizontal;
import app.layout.Arrangement;
import app.layout.ColumnLayout;
import androidx.compose.ui.layout.MeasurePolicy;
import app.layout.ColumnScope;
import app.layout.ContentBox;
import app.layout.Divider;
import app.layout.RowLayout;
import androidx.compose.ui.layout.MeasurePolicy;
import app.layout.RowScope;
import app.motion.Easing;
import app.node.ComposeNodes;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.node.NodeSetters;
import androidx.compose.ui.layout.MeasurePolicy;
import app.text.Oscillator;
import app.text2.Strings;
import app.theme.AppFonts;
import app.theme.ThemeColors;
import androidx.compose.ui.text.font.FontFamily;
import app.ui.compose.UiHelpers;
import app.ui5.TextComposable;
import androidx.compose.foundation.layout.IntrinsicKt;
import androidx.compose.foundation.layout.IntrinsicSize;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.text.font.FontWeight;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;
import androidx.compose.ui.unit.TextUnitKt;

public final class RoadCardContent implements Function3 {
    public final Road road;
    public final long accentColor;
    public final float progress;
    public final List palette;

    public RoadCardContent(Road road, long accentColor, float progress, List palette) {
        this.road = road;
        this.accentColor = accentColor;
        this.progress = progress;
        this.palette = palette;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        androidx.compose.foundation.layout.ColumnScope columnScope = (androidx.compose.foundation.layout.ColumnScope) scope;
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        Intrinsics.checkNotNullParameter(columnScope, "$this$EvoCard");
        // When the masked changed bits equal 16 and the composer allows skipping, nothing is
        // emitted and the earlier output stays; otherwise the whole body runs.
        if ((changed & 0x11) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Tracing brackets the body only while a trace is running, and the traceEventEnd check
            // at the end matches it.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1097539289, changed, -1, "global.tar.greatsage.ui.screens.evolution.RoadCard.<anonymous> (EvolutionV2.kt:188)");
            }
            String phaseName = this.road.phaseName;
            String title;
            // Example: phase 2 with phaseName "Build" gives "Phase 2 · Build"; a null phase leaves
            // an empty slot, and a null phaseName gives "The road".
            if (phaseName != null) {
                Object phase = this.road.phase;
                title = "Phase " + String.valueOf(phase == null ? "" : phase) + " · " + phaseName;
                if (title == null) {
                    title = "The road";
                }
            } else {
                title = "The road";
            }
            Number daysLeft = this.road.daysLeft;
            String subtitle;
            // The subtitle joins the day count, " days to " and the deadline, falling back to "the
            // door" when no deadline is set; without daysLeft no subtitle is passed.
            if (daysLeft != null) {
                int daysValue = daysLeft.intValue();
                String deadline = this.road.deadline;
                subtitle = Oscillator.joinNumber(daysValue, " days to ", deadline == null ? "the door" : deadline);
            } else {
                subtitle = null;
            }
            EvoKitKt.Eyebrow(title, subtitle, 0L, composer, 0, 4);
            Modifier.Companion modifier = Modifier.Companion;
            ContentBox.spacer(SizeKt.height(modifier, 14), composer, 6);
            ArrayList nodes = this.road.nodes;
            long accent = this.accentColor;
            int index = 0;
            // index is kept by hand; the negative check catches wraparound past Integer.MAX_VALUE
            // and throws through throwIndexOverflow.
            for (Object item : nodes) {
                int nextIndex = index + 1;
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                RoadNode node = (RoadNode) item;
                boolean done = node.status.equals("done");
                boolean here;
                // A node is current if either its status says "here" or the road names its key, so
                // a node can be both done and current.
                if (!node.status.equals("here") && !node.key.equals(this.road.here)) {
                    here = false;
                } else {
                    here = true;
                }
                // Min intrinsic height makes the row only as tall as its content's minimum
                // intrinsic height, which the fillMaxHeight marker box and canvas then fill.
                Modifier fillModifier = IntrinsicKt.height(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifier, 1.0F), IntrinsicSize.Min);
                Horizontal alignment = Arrangement.rowDefault;
                MeasurePolicy rowPolicy = RowLayout.measurePolicy(alignment, Alignments.nodeRowAlign, composer, 0);
                int keyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                Modifier rowModifier = ComposedModifierKt.materializeModifier(composer, fillModifier);
                ComposeNodes.Companion.getClass();
                Function0 nodeFactory = NodeSetters.factory;
                // Every layout node here follows the same order: check the applier, start a
                // reusable node, create it when inserting or reuse the existing one, then set
                // measure policy, composition locals, key hash and modifier.
                if (composer.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                }
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                Composer rowComposer = Updater.constructor_impl(composer);
                Function2 setMeasurePolicy = NodeSetters.setMeasurePolicy;
                Updater.set_impl_2(rowComposer, rowPolicy, setMeasurePolicy);
                Function2 setLocalMap = NodeSetters.setLocalMap;
                Updater.set_impl_2(rowComposer, localMap, setLocalMap);
                Function2 setKeyHash = NodeSetters.setKeyHash;
                // The key hash is only written when the node is new or the remembered hash
                // differs, so recomposition with an unchanged hash skips the update.
                if (rowComposer.getInserting() || !Intrinsics.areEqual(rowComposer.rememberedValue(), keyHash)) {
                    Oscillator.updateKeyHash(keyHash, rowComposer, keyHash, setKeyHash);
                }
                Function2 setModifier = NodeSetters.setModifier;
                Updater.set_impl_2(rowComposer, rowModifier, setModifier);
                androidx.compose.foundation.layout.RowScope rowScope = RowScope.INSTANCE;
                float nodeSize = 36;
                Modifier sizedModifier = androidx.compose.foundation.layout.SizeKt.fillMaxHeight(SizeKt.width(modifier, nodeSize), 1.0F);
                float topPadding;
                // The last node passes 36 as the first heightIn value, and earlier nodes pass 62.
                if (index == CollectionsKt.getLastIndex(this.road.nodes)) {
                    topPadding = nodeSize;
                } else {
                    topPadding = 62;
                }
                Modifier paddedModifier = SizeKt.heightIn(topPadding, 0.0F, 2, sizedModifier);
                MeasurePolicy boxPolicy = Divider.boxMeasurePolicy(Alignments.boxAlign, false);
                int keyHash1 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                CompositionLocalMap localMap1 = composer.getCurrentCompositionLocalMap();
                Modifier boxModifier = ComposedModifierKt.materializeModifier(composer, paddedModifier);
                if (composer.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                }
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                Composer boxComposer = Strings.setUpBoxNode(composer, boxPolicy, setMeasurePolicy, localMap1, setLocalMap);
                if (boxComposer.getInserting() || !Intrinsics.areEqual(boxComposer.rememberedValue(), keyHash1)) {
                    Oscillator.updateKeyHash(keyHash1, boxComposer, keyHash1, setKeyHash);
                }
                Updater.set_impl_2(boxComposer, boxModifier, setModifier);
                Modifier canvasModifier = androidx.compose.foundation.layout.SizeKt.fillMaxHeight(SizeKt.width(modifier, nodeSize), 1.0F);
                composer.startReplaceGroup(1036823438);
                // The drawer is rebuilt only when index, road, done, accent, here, progress or
                // palette changed, or when nothing has been remembered yet; otherwise the stored
                // instance is reused, so the canvas gets the same object.
                boolean inputsChanged = composer.changed(index) | composer.changedInstance(this.road) | composer.changed(done) | composer.changed(accent) | composer.changed(here) | composer.changed(this.progress) | composer.changedInstance(this.palette);
                Object rememberedLambda = composer.rememberedValue();
                boolean hereOut;
                long accentOut;
                if (!inputsChanged && rememberedLambda != Composer.Companion.getEmpty()) {
                    accentOut = accent;
                    hereOut = here;
                } else {
                    // accentOut and hereOut are assigned in both branches, and the text further
                    // down reads them through accent.
                    composer.updateRememberedValue(rememberedLambda = new TimelineNodeDrawer(index, this.road, done, accentOut = accent, hereOut = here, this.progress, this.palette));
                }
                Function1 canvasDraw = (Function1) rememberedLambda;
                composer.endReplaceGroup();
                UiHelpers.DrawCanvas(canvasModifier, canvasDraw, composer, 6);
                // Closes the marker box; the outer row stays open.
                composer.endNode();
                ContentBox.spacer(SizeKt.width(modifier, 10), composer, 6);
                // The label column takes the remaining width; its last padding value is 0 for the
                // last node and 22 for the others.
                Modifier labelModifier = LayoutModifiers.padding(rowScope.weight(modifier, 1.0F, true), 0.0F, 0.0F, 0.0F, index == CollectionsKt.getLastIndex(this.road.nodes) ? (float) 0 : 22, 7);
                MeasurePolicy columnPolicy = ColumnLayout.measurePolicy(Arrangement.columnDefault, Alignments.columnAlign, composer, 0);
                int keyHash2 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                CompositionLocalMap localMap2 = composer.getCurrentCompositionLocalMap();
                Modifier columnModifier = ComposedModifierKt.materializeModifier(composer, labelModifier);
                if (composer.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                }
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                Composer columnComposer = Easing.setUpColumnNode(composer, columnPolicy, setMeasurePolicy, localMap2, setLocalMap);
                if (columnComposer.getInserting() || !Intrinsics.areEqual(columnComposer.rememberedValue(), keyHash2)) {
                    Oscillator.updateKeyHash(keyHash2, columnComposer, keyHash2, setKeyHash);
                }
                Updater.set_impl_2(columnComposer, columnModifier, setModifier);
                MeasurePolicy textRowPolicy = RowLayout.measurePolicy(alignment, Alignments.labelRowAlign, composer, 48);
                int keyHash3 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                CompositionLocalMap localMap3 = composer.getCurrentCompositionLocalMap();
                Modifier textModifier = ComposedModifierKt.materializeModifier(composer, modifier);
                if (composer.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                }
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                Composer textComposer = Easing.setUpRowNode(composer, textRowPolicy, setMeasurePolicy, localMap3, setLocalMap);
                if (textComposer.getInserting() || !Intrinsics.areEqual(textComposer.rememberedValue(), keyHash3)) {
                    Oscillator.updateKeyHash(keyHash3, textComposer, keyHash3, setKeyHash);
                }
                Updater.set_impl_2(textComposer, textModifier, setModifier);
                String label = node.label;
                FontFamily family = AppFonts.body;
                // Bold weight marks the current node; the label colour is full ink for done or
                // current nodes and muted otherwise.
                androidx.compose.ui.text.font.FontWeight weight = here ? FontWeight.Companion.getBold() : FontWeight.Companion.getNormal();
                long labelSize = TextUnitKt.getSp(15);
                long labelColor;
                if (!done && !here) {
                    ThemeColors.INSTANCE.getClass();
                    labelColor = ThemeColors.activeScheme.inkMuted;
                } else {
                    ThemeColors.INSTANCE.getClass();
                    labelColor = ThemeColors.activeScheme.ink;
                }
                TextComposable.Text(label, rowScope.weight(modifier, 1.0F, true), labelColor, labelSize, null, weight, family, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1575936, 0, 130960);
                Double target = node.target;
                double progressAmount = 0.0;
                // Amounts show only when the node has a positive target. The value shown is
                // current, not the target, and a missing current counts as 0.
                if (target != null && target.doubleValue() > 0.0) {
                    composer.startReplaceGroup(-1122068729);
                    Double current = node.current;
                    double value;
                    if (current != null) {
                        value = current.doubleValue();
                    } else {
                        value = 0.0;
                    }
                    // Compact money text: millions as "M", ten thousand and up as "k", else grouped digits
                    String priceText = Strings.concat(value >= 1.0E6 ? "$".concat(StringsKt.replace(String.format(Locale.US, "%.1fM", Arrays.copyOf(new Object[]{Double.valueOf(value / 1000000.0)}, 1)), ".0M", "M", false)) : value >= 10000.0 ? "$".concat(String.format(Locale.US, "%.0fk", Arrays.copyOf(new Object[]{Double.valueOf(value / 1000.0)}, 1))) : "$".concat(String.format(Locale.US, "%,.0f", Arrays.copyOf(new Object[]{Double.valueOf(value)}, 1))), Intrinsics.areEqual(node.unit, "mrr") ? "/mo" : "");
                    FontFamily numberFamily = AppFonts.numeric;
                    long priceSize = TextUnitKt.getSp(12.5);
                    long priceColor;
                    // The current node's amount takes the accent colour, and others use the muted
                    // ink.
                    if (here) {
                        priceColor = accentOut;
                    } else {
                        ThemeColors.INSTANCE.getClass();
                        priceColor = ThemeColors.activeScheme.inkMuted;
                    }
                    TextComposable.Text(priceText, null, priceColor, priceSize, null, null, numberFamily, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1575936, 0, 130994);
                    composer.endReplaceGroup();
                    accent = accentOut;
                } else {
                    // Without a positive target, a done node shows a Chip instead. Each branch
                    // opens its own replace group with a distinct key, so the slots stay
                    // consistent when a node switches branch, and one endReplaceGroup closes
                    // whichever group was opened.
                    if (done) {
                        composer.startReplaceGroup(518000199);
                        accent = accentOut;
                        EvolutionV2Kt.Chip(6, accent, composer, false);
                    } else {
                        accent = accentOut;
                        composer.startReplaceGroup(-1121846676);
                    }
                    composer.endReplaceGroup();
                }
                // Closes the label-and-amount row; the column stays open for the meter and detail.
                composer.endNode();
                // The replace group opens whether or not the meter shows, so the slots after it
                // keep their place.
                composer.startReplaceGroup(1036909693);
                // Only the current node with a positive target gets the meter: current 30,000
                // against target 120,000 gives 0.25, scaled by the EvoAnimations.appearFraction
                // result. A missing current gives 0, and a current above target passes a value
                // above 1.
                if (here) {
                    Double targetBar = node.target;
                    if (targetBar != null && targetBar.doubleValue() > 0.0) {
                        float barHeight = 6;
                        ContentBox.spacer(SizeKt.height(modifier, barHeight), composer, 6);
                        Double currentValue = node.current;
                        if (currentValue != null) {
                            progressAmount = currentValue.doubleValue();
                        }
                        float barFraction = (float) (progressAmount / node.target.doubleValue());
                        EvoKitKt.PillMeter(EvoAnimations.appearFraction(1.0F, 0L, 0, composer, 6, 6) * barFraction, barHeight, 3072, 4, accent, composer, null);
                    }
                }
                composer.endReplaceGroup();
                composer.startReplaceGroup(1036916277);
                // Detail text shows only for the current node, and only when the detail is not
                // blank.
                if (!StringsKt.isBlank(node.detail) && here) {
                    ContentBox.spacer(SizeKt.height(modifier, 4), composer, 6);
                    EvolutionV2Kt.Small(2, 384, 2, 0L, composer, node.detail);
                }
                // At this point the detail replace group and this node's column and row are still
                // open; this call runs last in the loop body, before index advances.
                ComposerSteps.closeGroupAndNode(composer);
                index = nextIndex;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
