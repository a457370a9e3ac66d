/*
 * Composable content lambdas for the evolution page, all drawing on one EvolutionV2 and chosen by
 * kind. invoke receives a scope receiver, the Composer and an int of changed flags. Each branch
 * skips to its group end when the flags allow skipping, and otherwise emits its content between
 * trace start and end markers when tracing is on. Kind 1 creates a box node whose content is a
 * Stack that runs kind 0, the unlock shelf, and kind 4 puts kind 3, the holdings card, in a Stack.
 * Kind 2 and the default branch emit section titles, one with a company count and one with a
 * summed tier count.
 */
package app.ui.screens3;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import compat.compose.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function3;
import kotlin.Unit;
import app.layout.ColumnScope;
import app.layout.Divider;
import app.flow.Alignments;
import androidx.compose.ui.Modifier;
import app.node.ComposeNodes;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.node.NodeSetters;
import androidx.compose.ui.layout.MeasurePolicy;
import app.text.Oscillator;
import app.ui.evolution.EvoKitKt;
import app.ui.evolution.EvolutionScreens;
import app.ui.evolution.EvolutionV2;
import app.ui.evolution.TreeSkill;

import java.util.ArrayList;
import androidx.compose.ui.ComposedModifierKt;
import kotlin.jvm.internal.Intrinsics;

/* compiled from: EvolutionScreen.kt */
public final class EvolutionPageLambda implements Function3 {
    /**
     * Chooses the branch: 0 and 3 expect a ColumnScope receiver, and every other value expects a
     * LazyItemScope.
     */
    public final int kind;
    /**
     * Source of the unlocks, trees and companies shown by every branch.
     */
    public final EvolutionV2 evolution;

    public EvolutionPageLambda(EvolutionV2 evolutionV2, int i) {
        kind = i;
        evolution = evolutionV2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = kind;
        EvolutionV2 evo = evolution;
        // The second argument must be the Composer and the third a Number holding the changed
        // flags; other types fail with ClassCastException.
        Composer composer = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        switch (i) {
            case 0: {
                androidx.compose.foundation.layout.ColumnScope columnScope = (androidx.compose.foundation.layout.ColumnScope) obj;
                Intrinsics.checkNotNullParameter(columnScope, "$this$Stack");
                // The body is skipped only when flags & 17 equals exactly 16 and the composer is
                // skipping; flags 18 give 16 and may skip, while flags 17 give 17 and always run.
                if ((intValue & 17) != 16 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        // This trace key equals the key kind 1 passes to rememberComposableLambda
                        // when it wraps kind 0, so the two must change together.
                        ComposerKt.traceEventStart(236772791, intValue, -1, "global.tar.greatsage.ui.screens.EvolutionScenePage.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (EvolutionScreen.kt:180)");
                    }
                    // The shelf receives the unlocks and the skill trees; it is this branch's only
                    // content.
                    EvolutionScreens.unlockShelf(evo.unlocks, evo.trees, composer, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                LazyItemScope lazyItemScope = (LazyItemScope) obj;
                Intrinsics.checkNotNullParameter(lazyItemScope, "$this$item");
                if ((intValue & 17) != 16 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1319957866, intValue, -1, "global.tar.greatsage.ui.screens.EvolutionScenePage.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (EvolutionScreen.kt:180)");
                    }
                    Modifier padding = androidx.compose.foundation.layout.a_2.p(Modifier.Companion, 0.0f, EvoKitKt.SpacingSmall, 0.0f, 0.0f, 13);
                    MeasurePolicy rememberBoxMeasurePolicy = e0.r_2.e(Alignments.topStart, false);
                    // The key hash, the composition locals and the materialized modifier are all
                    // read before the node starts, because they are applied to the new node below.
                    int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                    CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
                    Modifier materialize = ComposedModifierKt.materializeModifier(composer, padding);
                    ComposeNodes.Companion.getClass();
                    Function0 factory = NodeSetters.constructor;
                    // A missing applier is reported through invalidApplier before any node is
                    // started.
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    // A new node is created only while inserting; on recomposition the existing
                    // node is reused.
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    // The measure policy, locals and modifier are written through the node updater
                    // in this order, after the node exists.
                    Composer nodeComposer = Updater.constructor_impl(composer);
                    Updater.set_impl_2(nodeComposer, rememberBoxMeasurePolicy, NodeSetters.measurePolicySetter);
                    Updater.set_impl_2(nodeComposer, currentCompositionLocalMap, NodeSetters.compositionLocalsSetter);
                    Function2 compositeKeyHashSetter = NodeSetters.compositeKeyHashSetter;
                    // The key hash is written only on insertion or when the remembered value
                    // differs, which avoids redundant writes on recomposition.
                    if (nodeComposer.getInserting() || !Intrinsics.areEqual(nodeComposer.rememberedValue(), Integer.valueOf(currentCompositeKeyHash))) {
                        Oscillator.setCompositeKeyHash(currentCompositeKeyHash, nodeComposer, currentCompositeKeyHash, compositeKeyHashSetter);
                    }
                    Updater.set_impl_2(nodeComposer, materialize, NodeSetters.modifierSetter);
                    // The box content is a Stack running kind 0 under key 236772791, and the 54
                    // flag matches kind 4's wrapping call.
                    EvoKitKt.Stack(ComposableLambdaKt.rememberComposableLambda(236772791, true, new EvolutionPageLambda(evo, 0), composer, 54), composer, 6);
                    // Closes the node opened by startReusableNode; the two calls must stay paired.
                    composer.endNode();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                LazyItemScope lazyItemScope = (LazyItemScope) obj;
                Intrinsics.checkNotNullParameter(lazyItemScope, "$this$item");
                if ((intValue & 17) != 16 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-619080796, intValue, -1, "global.tar.greatsage.ui.screens.EvolutionScenePage.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (EvolutionScreen.kt:155)");
                    }
                    // The subtitle is the list size followed by a fixed word, so three companies
                    // give "3 companies".
                    EvoKitKt.SectionTitle("Holdings", evo.companies.size() + " companies", composer, 6);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                androidx.compose.foundation.layout.ColumnScope columnScope = (androidx.compose.foundation.layout.ColumnScope) obj;
                Intrinsics.checkNotNullParameter(columnScope, "$this$Stack");
                if ((intValue & 17) != 16 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1091203296, intValue, -1, "global.tar.greatsage.ui.screens.EvolutionScenePage.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (EvolutionScreen.kt:156)");
                    }
                    // Kind 3 draws the holdings card from the company list inside the Stack that
                    // kind 4 creates.
                    EvolutionScreens.holdingsCard(evo.companies, composer, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 4: {
                LazyItemScope lazyItemScope = (LazyItemScope) obj;
                Intrinsics.checkNotNullParameter(lazyItemScope, "$this$item");
                if ((intValue & 17) != 16 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1084046195, intValue, -1, "global.tar.greatsage.ui.screens.EvolutionScenePage.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (EvolutionScreen.kt:156)");
                    }
                    // Uses the same pattern as kind 1: the key 1091203296 equals the trace key
                    // used by kind 3.
                    EvoKitKt.Stack(ComposableLambdaKt.rememberComposableLambda(1091203296, true, new EvolutionPageLambda(evo, 3), composer, 54), composer, 6);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                LazyItemScope lazyItemScope = (LazyItemScope) obj;
                Intrinsics.checkNotNullParameter(lazyItemScope, "$this$item");
                if ((intValue & 17) != 16 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-96094676, intValue, -1, "global.tar.greatsage.ui.screens.EvolutionScenePage.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (EvolutionScreen.kt:170)");
                    }
                    // Sums the tier of every tree; an empty list shows "0 tiers", and trees with
                    // tiers 2 and 3 show "5 tiers".
                    int tierCount = 0;
                    // trees is cast to ArrayList here, so any other list type fails with
                    // ClassCastException.
                    for (TreeSkill treeSkill : (ArrayList<TreeSkill>) evo.trees) {
                        tierCount += treeSkill.tier;
                    }
                    EvoKitKt.SectionTitle("Skill trees", tierCount + " tiers", composer, 6);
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
