/*
 * Provides two lazy-list item bodies, chosen by the variant field, that differ only in their group
 * key and in which EvolutionStackContent3 variant they wrap. Each body builds a box node by hand.
 * It writes a top-start measure policy, the composition locals, the key hash and a modifier
 * between startReusableNode and endNode, then places EvoKitKt.Stack inside the node. The stack's
 * content is a remembered composable lambda that carries the captured scene and options. The
 * captured n only decides one padding value.
 */
package app.ui.screens3;

import compat.compose.PaddingKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import compat.compose.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import java.util.List;

import app.flow.Alignments;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import app.text.Oscillator;
import app.ui.evolution.EvoKitKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import app.layout.Divider;
import app.node.ComposeNodes;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.node.NodeSetters;
import androidx.compose.ui.ComposedModifierKt;
import kotlin.jvm.internal.Intrinsics;

public final class EvolutionPageLambda2 implements Function3 {
    /**
     * 0 selects the first body, and any other value selects the second.
     */
    public final int variant;
    /**
     * The only use of n is a comparison with 0 that chooses a padding value.
     */
    public final int n;
    public final String scene;
    public final List options;

    public EvolutionPageLambda2(String str, List list, int i, int i2) {
        this.variant = i2;
        this.n = i;
        this.scene = str;
        this.options = list;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Both bodies assign this modifier before using it, so no value carries over between
        // calls.
        Modifier modifier;
        switch (this.variant) {
            case 0:
                LazyItemScope itemScope = (LazyItemScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(itemScope, "$this$item");
                // 17 is 0x11: the body skips when the lowest bit is clear, bit 16 is set and the
                // composer allows skipping.
                if ((intValue & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(154551738, intValue, -1, "global.tar.greatsage.ui.screens.EvolutionScenePage.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (EvolutionScreen.kt:166)");
                    }
                    // The second padding value is 0 when n is 0 and EvoKitKt.SpacingSmall
                    // otherwise. For example, n = 0 gets no gap there, while n = 3 gets
                    // SpacingSmall.
                    modifier = PaddingKt.p(Modifier.Companion, 0.0F, this.n == 0 ? 0 : EvoKitKt.SpacingSmall, 0.0F, 0.0F, 13);
                    // Children are aligned top-start, and false is passed to boxMeasurePolicy
                    // unchanged.
                    MeasurePolicy measurePolicy = Divider.boxMeasurePolicy(Alignments.topStart, false);
                    // These values are read from the outer composer before the node starts, then
                    // written into the node below.
                    int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                    CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
                    Modifier materialized = ComposedModifierKt.materializeModifier(composer, modifier);
                    ComposeNodes.Companion.getClass();
                    Function0 factory = NodeSetters.constructor;
                    // Emitting the node needs an applier, so invalidApplier is called when none
                    // exists.
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    composer.startReusableNode();
                    // A node is created only while inserting; otherwise the existing node is
                    // reused.
                    if (composer.getInserting()) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    Composer nodeComposer = Updater.constructor_impl(composer);
                    Updater.set_impl_2(nodeComposer, measurePolicy, NodeSetters.setMeasurePolicy);
                    Updater.set_impl_2(nodeComposer, currentCompositionLocalMap, NodeSetters.setLocals);
                    Function2 setKeyHash = NodeSetters.setKeyHash;
                    // The hash is boxed so areEqual compares it against the Integer kept in the
                    // slot. It is written only on insertion or on a change.
                    if (nodeComposer.getInserting() || !Intrinsics.areEqual(nodeComposer.rememberedValue(), Integer.valueOf(currentCompositeKeyHash))) {
                        Oscillator.applyKeyHash(currentCompositeKeyHash, nodeComposer, currentCompositeKeyHash, setKeyHash);
                    }
                    Updater.set_impl_2(nodeComposer, materialized, NodeSetters.setModifier);
                    // rememberComposableLambda keeps one lambda instance under this key across
                    // recompositions and refreshes its block. Here the block wraps scene and
                    // options with EvolutionStackContent3 variant 0.
                    EvoKitKt.Stack(ComposableLambdaKt.rememberComposableLambda(1894470157, true, new EvolutionStackContent3(this.scene, this.options, 0), composer, 54), composer, 6);
                    // Closes the box node, so the Stack emitted above is its child.
                    composer.endNode();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            default:
                // This body mirrors the first one, apart from its trace key, its lambda key and
                // the EvolutionStackContent3 variant it wraps.
                LazyItemScope itemScope2 = (LazyItemScope) obj;
                Composer composer2 = (Composer) obj2;
                int intValue2 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(itemScope2, "$this$item");
                if ((intValue2 & 17) == 16 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(862578009, intValue2, -1, "global.tar.greatsage.ui.screens.EvolutionScenePage.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (EvolutionScreen.kt:173)");
                    }
                    modifier = PaddingKt.p(Modifier.Companion, 0.0F, this.n == 0 ? 0 : EvoKitKt.SpacingSmall, 0.0F, 0.0F, 13);
                    MeasurePolicy measurePolicy2 = Divider.boxMeasurePolicy(Alignments.topStart, false);
                    int currentCompositeKeyHash2 = ComposablesKt.getCurrentCompositeKeyHash(composer2, 0);
                    CompositionLocalMap currentCompositionLocalMap2 = composer2.getCurrentCompositionLocalMap();
                    Modifier materialized2 = ComposedModifierKt.materializeModifier(composer2, modifier);
                    ComposeNodes.Companion.getClass();
                    Function0 factory2 = NodeSetters.constructor;
                    if (composer2.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    composer2.startReusableNode();
                    if (composer2.getInserting()) {
                        composer2.createNode(factory2);
                    } else {
                        composer2.useNode();
                    }
                    Composer nodeComposer2 = Updater.constructor_impl(composer2);
                    Updater.set_impl_2(nodeComposer2, measurePolicy2, NodeSetters.setMeasurePolicy);
                    Updater.set_impl_2(nodeComposer2, currentCompositionLocalMap2, NodeSetters.setLocals);
                    Function2 setKeyHash2 = NodeSetters.setKeyHash;
                    if (nodeComposer2.getInserting() || !Intrinsics.areEqual(nodeComposer2.rememberedValue(), Integer.valueOf(currentCompositeKeyHash2))) {
                        Oscillator.applyKeyHash(currentCompositeKeyHash2, nodeComposer2, currentCompositeKeyHash2, setKeyHash2);
                    }
                    Updater.set_impl_2(nodeComposer2, materialized2, NodeSetters.setModifier);
                    // Same stack setup as the first body, but it builds EvolutionStackContent3
                    // variant 1 under its own key.
                    EvoKitKt.Stack(ComposableLambdaKt.rememberComposableLambda(-1692470868, true, new EvolutionStackContent3(this.scene, this.options, 1), composer2, 54), composer2, 6);
                    composer2.endNode();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
