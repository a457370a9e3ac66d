/*
 * Builds a loading placeholder as Compose content and picks one of four bodies from variant. Every
 * placeholder shape is painted through ArtImageKt.SkeletonBlock with the same primary colour,
 * stroke width and secondary colour. Any variant other than 0, 1 or 2 is the outer body. It lays
 * out two EvoCards whose contents are new instances of this class with variants 0 and 1, then a
 * row of two EvoCards filled by variant 2. Variants 0 and 1 open their layout nodes by hand on the
 * Composer and close each one with endNode inside the same body.
 */
package app.ui.evolution;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import compat.compose.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.chart.ArtImageKt;
import app.text.Oscillator;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.node.NodeSetters;
import app.node.ComposeNodes;
import app.layout.RowLayout;
import app.layout.ColumnLayout;
import app.layout.ContentBox;
import app.layout.Divider;
import app.motion.Easing;
import app.flow.Alignments;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.ComposedModifierKt;

/**
 * A Function3 that takes the scope, the Composer and the change-flag int in that order, casts them
 * back in invoke and returns Unit. One class serves both the outer stack and each card's inner
 * content. Nested copies get a fixed variant and carry the colours and stroke width over
 * unchanged.
 */
public final class EvolutionCardContent implements kotlin.jvm.functions.Function3 {
    /**
     * Selects the body run by invoke: 0 is a row followed by a full-width line, 1 is a single box
     * holding one block, 2 is two lines in the card column, and any other value is the outer stack
     * built from the first three.
     */
    public final int variant;
    /**
     * These three values reach every SkeletonBlock call and every nested instance unchanged, so
     * all placeholders share one look.
     */
    public final long primaryColor;
    public final float strokeWidth;
    public final long secondaryColor;

    /**
     * The parameter order differs from the field order: variant comes last, after the colours and
     * stroke width, and the outer body builds its nested instances in this order.
     */
    public EvolutionCardContent(long primaryColor, float strokeWidth, long secondaryColor, int variant) {
        this.variant = variant;
        this.primaryColor = primaryColor;
        this.strokeWidth = strokeWidth;
        this.secondaryColor = secondaryColor;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.variant) {
            case 0:
                androidx.compose.foundation.layout.ColumnScope EvoCard = (androidx.compose.foundation.layout.ColumnScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Number) obj3).intValue();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(EvoCard, "$this$EvoCard");
                // When the change flags report no change and the Composer allows skipping, the
                // previous output is kept by jumping to the group end. The body below runs only
                // when that test fails.
                if ((intValue & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Tracing is paired: traceEventStart here and traceEventEnd at the end of the
                    // body, both only while a trace is in progress.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1834700743, intValue, -1, "global.tar.greatsage.ui.screens.evolution.EvolutionSkeleton.<anonymous>.<anonymous>.<anonymous> (Titles.kt:240)");
                    }
                    // The row measure policy is computed before the node opens because it is the
                    // first property written into the node once it is created or reused.
                    androidx.compose.ui.layout.MeasurePolicy rowPolicy = RowLayout.rowMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart(), Alignments.centerVertically, composer, 48);
                    int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                    CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
                    androidx.compose.ui.Modifier rowModifier = ComposedModifierKt.materializeModifier(composer, Modifier.Companion);
                    ComposeNodes.Companion.getClass();
                    Function0 factory = NodeSetters.nodeConstructor;
                    // A missing applier is reported through ComposablesKt.invalidApplier before
                    // any node work starts.
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    // startReusableNode opens the row node. On first composition (getInserting) a
                    // new node comes from the factory, otherwise the existing node is reused and
                    // the writes below update it in place.
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    // Node properties are written in a fixed sequence: measure policy, composition
                    // locals, key hash, then modifier.
                    Composer updater = Updater.constructor_impl(composer);
                    Updater.set_impl_2(updater, rowPolicy, NodeSetters.setMeasurePolicy);
                    Updater.set_impl_2(updater, currentCompositionLocalMap, NodeSetters.setLocals);
                    Function2 setCompositeKeyHash = NodeSetters.setCompositeKeyHash;
                    // The composite key hash is written only when inserting or when the remembered
                    // value differs from the current hash, so a recomposition with an unchanged
                    // hash makes no write.
                    if (updater.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(updater.rememberedValue(), Integer.valueOf(currentCompositeKeyHash))) {
                        Oscillator.updateCompositeKeyHash(currentCompositeKeyHash, updater, currentCompositeKeyHash, setCompositeKeyHash);
                    }
                    Updater.set_impl_2(updater, rowModifier, NodeSetters.setModifier);
                    // First child of the row, called with 72 and 36. A spacer built from 16
                    // follows it, then a column whose modifier is built from 1.0f and true.
                    ArtImageKt.SkeletonBlock(this.primaryColor, this.strokeWidth, this.secondaryColor, androidx.compose.foundation.layout.c_2.o(Modifier.Companion, 72), 36, composer, 54, 0);
                    ContentBox.spacer(androidx.compose.foundation.layout.c_2.s(Modifier.Companion, 16), composer, 6);
                    androidx.compose.ui.Modifier weighted = e0.s0.a.a(Modifier.Companion, 1.0f, true);
                    // The column uses the same node factory as the row. Easing.setUpNode receives
                    // the measure policy and locals together with their setters, which the row
                    // wrote one by one, and leaves the key hash and modifier to the lines after
                    // it.
                    androidx.compose.ui.layout.MeasurePolicy columnPolicy = ColumnLayout.columnMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop(), Alignments.start, composer, 0);
                    int currentCompositeKeyHash2 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                    CompositionLocalMap currentCompositionLocalMap2 = composer.getCurrentCompositionLocalMap();
                    androidx.compose.ui.Modifier modifier = ComposedModifierKt.materializeModifier(composer, weighted);
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    Composer columnUpdater = Easing.setUpNode(composer, columnPolicy, NodeSetters.setMeasurePolicy, currentCompositionLocalMap2, NodeSetters.setLocals);
                    if (columnUpdater.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(columnUpdater.rememberedValue(), Integer.valueOf(currentCompositeKeyHash2))) {
                        Oscillator.updateCompositeKeyHash(currentCompositeKeyHash2, columnUpdater, currentCompositeKeyHash2, setCompositeKeyHash);
                    }
                    Updater.set_impl_2(columnUpdater, modifier, NodeSetters.setModifier);
                    // Two stacked placeholders inside the column, given 60 % and 40 % of the
                    // available width through fillMaxWidth and separated by a spacer built from
                    // 10.
                    ArtImageKt.SkeletonBlock(this.primaryColor, this.strokeWidth, this.secondaryColor, androidx.compose.foundation.layout.c_2.h(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(Modifier.Companion, 0.6f), 22), 0.0f, composer, 6, 2);
                    ContentBox.spacer(androidx.compose.foundation.layout.c_2.h(Modifier.Companion, 10), composer, 6);
                    ArtImageKt.SkeletonBlock(this.primaryColor, this.strokeWidth, this.secondaryColor, androidx.compose.foundation.layout.c_2.h(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(Modifier.Companion, 0.4f), 12), 0.0f, composer, 6, 2);
                    // The first endNode closes the column and the second closes the row, the
                    // reverse of the order they were opened. Dropping or moving one would put the
                    // spacer and block that follow inside the wrong node.
                    composer.endNode();
                    composer.endNode();
                    ContentBox.spacer(androidx.compose.foundation.layout.c_2.h(Modifier.Companion, 18), composer, 6);
                    // This full-width block comes after both nodes are closed, so it sits below
                    // the row in the card's column scope rather than inside the row.
                    ArtImageKt.SkeletonBlock(this.primaryColor, this.strokeWidth, this.secondaryColor, androidx.compose.foundation.layout.c_2.h(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(Modifier.Companion, 1.0f), 22), 0.0f, composer, 6, 2);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return kotlin.Unit.INSTANCE;
            case 1:
                androidx.compose.foundation.layout.ColumnScope EvoCard2 = (androidx.compose.foundation.layout.ColumnScope) obj;
                Composer composer2 = (Composer) obj2;
                int intValue2 = ((Number) obj3).intValue();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(EvoCard2, "$this$EvoCard");
                if ((intValue2 & 17) == 16 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-110493250, intValue2, -1, "global.tar.greatsage.ui.screens.evolution.EvolutionSkeleton.<anonymous>.<anonymous>.<anonymous> (Titles.kt:252)");
                    }
                    // A single box spanning the card width, measured with Divider.boxMeasurePolicy
                    // at top-start alignment. It holds one SkeletonBlock called with 220 and 110.
                    androidx.compose.ui.Modifier boxModifier = androidx.compose.foundation.layout.c_2.h(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(Modifier.Companion, 1.0f), 260);
                    androidx.compose.ui.layout.MeasurePolicy columnAlignment = Divider.boxMeasurePolicy(Alignments.topStart, false);
                    int currentCompositeKeyHash3 = ComposablesKt.getCurrentCompositeKeyHash(composer2, 0);
                    CompositionLocalMap currentCompositionLocalMap3 = composer2.getCurrentCompositionLocalMap();
                    androidx.compose.ui.Modifier materialized = ComposedModifierKt.materializeModifier(composer2, boxModifier);
                    ComposeNodes.Companion.getClass();
                    Function0 factory2 = NodeSetters.nodeConstructor;
                    if (composer2.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    composer2.startReusableNode();
                    if (composer2.getInserting()) {
                        composer2.createNode(factory2);
                    } else {
                        composer2.useNode();
                    }
                    Composer boxUpdater = Updater.constructor_impl(composer2);
                    Updater.set_impl_2(boxUpdater, columnAlignment, NodeSetters.setMeasurePolicy);
                    Updater.set_impl_2(boxUpdater, currentCompositionLocalMap3, NodeSetters.setLocals);
                    Function2 setCompositeKeyHash2 = NodeSetters.setCompositeKeyHash;
                    if (boxUpdater.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(boxUpdater.rememberedValue(), Integer.valueOf(currentCompositeKeyHash3))) {
                        Oscillator.updateCompositeKeyHash(currentCompositeKeyHash3, boxUpdater, currentCompositeKeyHash3, setCompositeKeyHash2);
                    }
                    Updater.set_impl_2(boxUpdater, materialized, NodeSetters.setModifier);
                    ArtImageKt.SkeletonBlock(this.primaryColor, this.strokeWidth, this.secondaryColor, androidx.compose.foundation.layout.c_2.o(Modifier.Companion, 220), 110, composer2, 54, 0);
                    // Closes the only node this body opens.
                    composer2.endNode();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return kotlin.Unit.INSTANCE;
            case 2:
                androidx.compose.foundation.layout.ColumnScope EvoCard3 = (androidx.compose.foundation.layout.ColumnScope) obj;
                Composer composer3 = (Composer) obj2;
                int intValue3 = ((Number) obj3).intValue();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(EvoCard3, "$this$EvoCard");
                if ((intValue3 & 17) == 16 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(2000514393, intValue3, -1, "global.tar.greatsage.ui.screens.evolution.EvolutionSkeleton.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (Titles.kt:254)");
                    }
                    // No layout node is opened here. The spacer and both blocks go straight into
                    // the card's column scope: a half-width line above a full-width one.
                    androidx.compose.ui.Modifier halfWidth = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(Modifier.Companion, 0.5f);
                    ArtImageKt.SkeletonBlock(this.primaryColor, this.strokeWidth, this.secondaryColor, androidx.compose.foundation.layout.c_2.h(halfWidth, 12), 0.0f, composer3, 6, 2);
                    ContentBox.spacer(androidx.compose.foundation.layout.c_2.h(Modifier.Companion, 12), composer3, 6);
                    ArtImageKt.SkeletonBlock(this.primaryColor, this.strokeWidth, this.secondaryColor, androidx.compose.foundation.layout.c_2.h(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(Modifier.Companion, 1.0f), 34), 0.0f, composer3, 6, 2);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return kotlin.Unit.INSTANCE;
            default:
                androidx.compose.foundation.layout.ColumnScope Stack = (androidx.compose.foundation.layout.ColumnScope) obj;
                Composer composer4 = (Composer) obj2;
                int intValue4 = ((Number) obj3).intValue();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(Stack, "$this$Stack");
                if ((intValue4 & 17) == 16 && composer4.getSkipping()) {
                    composer4.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(484844534, intValue4, -1, "global.tar.greatsage.ui.screens.evolution.EvolutionSkeleton.<anonymous>.<anonymous> (Titles.kt:239)");
                    }
                    // The key given to rememberComposableLambda equals the traceEventStart key of
                    // the variant it wraps: 1834700743 for variant 0 and -110493250 for variant 1.
                    // Keep the two in step when adding a variant.
                    EvoKitKt.EvoCard(null, 0.0f, ComposableLambdaKt.rememberComposableLambda(1834700743, true, new EvolutionCardContent(this.primaryColor, this.strokeWidth, this.secondaryColor, 0), composer4, 54), composer4, 384, 3);
                    EvoKitKt.EvoCard(null, 0.0f, ComposableLambdaKt.rememberComposableLambda(-110493250, true, new EvolutionCardContent(this.primaryColor, this.strokeWidth, this.secondaryColor, 1), composer4, 54), composer4, 384, 3);
                    androidx.compose.foundation.layout.Arrangement.Horizontal rowArrangement2 = androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart();
                    // The bottom row spaces its children using EvoKitKt.SpacingSmall and aligns
                    // them to the top. Its node is opened and filled in the same sequence as the
                    // row in variant 0.
                    androidx.compose.ui.layout.MeasurePolicy row = RowLayout.rowMeasurePolicy(e0.m_2.h(EvoKitKt.SpacingSmall), Alignments.top, composer4, 6);
                    int currentCompositeKeyHash4 = ComposablesKt.getCurrentCompositeKeyHash(composer4, 0);
                    CompositionLocalMap currentCompositionLocalMap4 = composer4.getCurrentCompositionLocalMap();
                    androidx.compose.ui.Modifier stackModifier = ComposedModifierKt.materializeModifier(composer4, Modifier.Companion);
                    ComposeNodes.Companion.getClass();
                    Function0 factory3 = NodeSetters.nodeConstructor;
                    if (composer4.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    composer4.startReusableNode();
                    if (composer4.getInserting()) {
                        composer4.createNode(factory3);
                    } else {
                        composer4.useNode();
                    }
                    Composer stackUpdater = Updater.constructor_impl(composer4);
                    Updater.set_impl_2(stackUpdater, row, NodeSetters.setMeasurePolicy);
                    Updater.set_impl_2(stackUpdater, currentCompositionLocalMap4, NodeSetters.setLocals);
                    Function2 setCompositeKeyHash3 = NodeSetters.setCompositeKeyHash;
                    if (stackUpdater.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(stackUpdater.rememberedValue(), Integer.valueOf(currentCompositeKeyHash4))) {
                        Oscillator.updateCompositeKeyHash(currentCompositeKeyHash4, stackUpdater, currentCompositeKeyHash4, setCompositeKeyHash3);
                    }
                    Updater.set_impl_2(stackUpdater, stackModifier, NodeSetters.setModifier);
                    // A replace group with a fixed key wraps the loop, so the cells it emits form
                    // one group in the composition.
                    composer4.startReplaceGroup(2064745319);
                    // Exactly two cells are emitted. Both use lambda key 2000514393 and the same
                    // modifier built from 1.0f and true, so they get identical content and the
                    // same treatment in the row.
                    for (int i = 0; i < 2; i++) {
                        androidx.compose.ui.Modifier cellModifier = e0.s0.a.a(Modifier.Companion, 1.0f, true);
                        EvoKitKt.EvoCard(cellModifier, 0.0f, ComposableLambdaKt.rememberComposableLambda(2000514393, true, new EvolutionCardContent(this.primaryColor, this.strokeWidth, this.secondaryColor, 2), composer4, 54), composer4, 384, 2);
                    }
                    // Oscillator.endGroupTracing reports whether the trace started at the top of
                    // this body still needs traceEventEnd.
                    if (Oscillator.endGroupTracing(composer4)) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
