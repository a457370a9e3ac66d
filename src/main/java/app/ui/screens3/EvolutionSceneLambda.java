/*
 * Three composable bodies, chosen by kind, each render EvoKitKt.Stack. Every Stack gets an
 * EvolutionStackContent built from the same sheet and onSelect but with its own kind: 0, 2 or 4.
 * Kind 0 emits Stack directly. Kind 1 and every other kind first emit a layout node by hand and
 * place Stack inside it. That node is configured with a TopStart-based measure policy, the current
 * composition locals, the composite key hash and a modifier with a top inset of SpacingSmall.
 */
package app.ui.screens3;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import compat.compose.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import app.text.Oscillator;
import app.ui.evolution.EvoKitKt;
import app.ui.evolution.EvolutionSheet;
import androidx.compose.ui.node.ComposeUiNode;

public final class EvolutionSceneLambda implements kotlin.jvm.functions.Function2 {
  /**
   * 0 gives a bare Stack, 1 gives a node-wrapped Stack with content kind 2, and every other value
   * gives a node-wrapped Stack with content kind 4.
   */
  public final int kind;
  public final EvolutionSheet sheet;
  public final kotlin.jvm.functions.Function1 onSelect;

  public EvolutionSceneLambda(EvolutionSheet evolutionSheet, kotlin.jvm.functions.Function1 function1, int kind) {
    this.kind = kind;
    this.sheet = evolutionSheet;
    this.onSelect = function1;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    switch (kind) {
      case 0:
        Composer composer = (Composer) obj;
        int ChangedFlags = ((Number) obj2).intValue();
        // Skips only when the low two flag bits read 2, meaning no change and no force, and the
        // composer allows skipping.
        if ((ChangedFlags & 3) == 2 && composer.getSkipping()) {
          composer.skipToGroupEnd();
        } else {
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(565649643, ChangedFlags, -1, "global.tar.greatsage.ui.screens.EvolutionScenePage.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (EvolutionScreen.kt:183)");
          }
          // rememberComposableLambda keeps one lambda per key at this position, so a new
          // EvolutionStackContent is not rebuilt for Stack on every pass.
          EvoKitKt.Stack(ComposableLambdaKt.rememberComposableLambda(1334410878, true, new EvolutionStackContent(sheet, onSelect, 0), composer, 54), composer, 6);
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
          }
        }
        return kotlin.Unit.INSTANCE;
      case 1:
        Composer composer2 = (Composer) obj;
        int ChangedFlags2 = ((Number) obj2).intValue();
        if ((ChangedFlags2 & 3) == 2 && composer2.getSkipping()) {
          composer2.skipToGroupEnd();
        } else {
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1388254390, ChangedFlags2, -1, "global.tar.greatsage.ui.screens.EvolutionScenePage.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (EvolutionScreen.kt:184)");
          }
          // Every side but the top is 0, so only the top is padded, by EvoKitKt.SpacingSmall.
          androidx.compose.ui.Modifier modifier = androidx.compose.foundation.layout.a_2.p(androidx.compose.ui.Modifier.Companion, 0.0f, EvoKitKt.SpacingSmall, 0.0f, 0.0f, 13);
          // The result of this call becomes the node's measure policy a few steps later.
          androidx.compose.ui.layout.MeasurePolicy measurePolicy = e0.r_2.e(androidx.compose.ui.Alignment.Companion.getTopStart(), false);
          // The key hash and locals are read before the node starts, so they describe this
          // position in the composition.
          int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer2, 0);
          CompositionLocalMap currentCompositionLocalMap = composer2.getCurrentCompositionLocalMap();
          // The result of this call is applied as the node's modifier after the other properties
          // are set.
          androidx.compose.ui.Modifier materialized = z0.a_2.d(composer2, modifier);
          androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
          kotlin.jvm.functions.Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
          // invalidApplier throws, so a node is never emitted when the composer has no applier.
          if (composer2.getApplier() == null) {
            ComposablesKt.invalidApplier();
          }
          // This call opens the node, and endNode closes it after Stack. Whatever is composed
          // between the two becomes the node's children.
          composer2.startReusableNode();
          // Inserting means this position is being composed for the first time, so a node is built
          // from the factory; on later passes the existing node is reused.
          if (composer2.getInserting()) {
            composer2.createNode(nodeFactory);
          } else {
            composer2.useNode();
          }
          Composer nodeComposer = Updater.constructor_impl(composer2);
          // Each set_impl_2 call pairs a value with the node setter that applies it.
          Updater.set_impl_2(nodeComposer, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
          Updater.set_impl_2(nodeComposer, currentCompositionLocalMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
          kotlin.jvm.functions.Function2 nodeSetter = ComposeUiNode.Companion.getSetCompositeKeyHash();
          // The key-hash setter runs when the node is new or when the remembered hash differs from
          // the current one.
          if (nodeComposer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(nodeComposer.rememberedValue(), currentCompositeKeyHash)) {
            Oscillator.setCompositeKeyHash(currentCompositeKeyHash, nodeComposer, currentCompositeKeyHash, nodeSetter);
          }
          Updater.set_impl_2(nodeComposer, materialized, ComposeUiNode.Companion.getSetModifier());
          // Stack is composed after the node's properties are set and before endNode, so it is
          // placed inside this node.
          EvoKitKt.Stack(ComposableLambdaKt.rememberComposableLambda(1405499991, true, new EvolutionStackContent(sheet, onSelect, 2), composer2, 54), composer2, 6);
          composer2.endNode();
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
          }
        }
        return kotlin.Unit.INSTANCE;
      // Matches case 1 except for the trace key, the remembered lambda key and content kind 4.
      default:
        Composer composer3 = (Composer) obj;
        int ChangedFlags3 = ((Number) obj2).intValue();
        if ((ChangedFlags3 & 3) == 2 && composer3.getSkipping()) {
          composer3.skipToGroupEnd();
        } else {
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(952808873, ChangedFlags3, -1, "global.tar.greatsage.ui.screens.EvolutionScenePage.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (EvolutionScreen.kt:185)");
          }
          androidx.compose.ui.Modifier modifier2 = androidx.compose.foundation.layout.a_2.p(androidx.compose.ui.Modifier.Companion, 0.0f, EvoKitKt.SpacingSmall, 0.0f, 0.0f, 13);
          androidx.compose.ui.layout.MeasurePolicy measurePolicy2 = e0.r_2.e(androidx.compose.ui.Alignment.Companion.getTopStart(), false);
          int currentCompositeKeyHash2 = ComposablesKt.getCurrentCompositeKeyHash(composer3, 0);
          CompositionLocalMap currentCompositionLocalMap2 = composer3.getCurrentCompositionLocalMap();
          androidx.compose.ui.Modifier materialized2 = z0.a_2.d(composer3, modifier2);
          androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
          kotlin.jvm.functions.Function0 nodeFactory2 = ComposeUiNode.Companion.getConstructor();
          if (composer3.getApplier() == null) {
            ComposablesKt.invalidApplier();
          }
          composer3.startReusableNode();
          if (composer3.getInserting()) {
            composer3.createNode(nodeFactory2);
          } else {
            composer3.useNode();
          }
          Composer nodeComposer2 = Updater.constructor_impl(composer3);
          Updater.set_impl_2(nodeComposer2, measurePolicy2, ComposeUiNode.Companion.getSetMeasurePolicy());
          Updater.set_impl_2(nodeComposer2, currentCompositionLocalMap2, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
          kotlin.jvm.functions.Function2 nodeSetter2 = ComposeUiNode.Companion.getSetCompositeKeyHash();
          if (nodeComposer2.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(nodeComposer2.rememberedValue(), currentCompositeKeyHash2)) {
            Oscillator.setCompositeKeyHash(currentCompositeKeyHash2, nodeComposer2, currentCompositeKeyHash2, nodeSetter2);
          }
          Updater.set_impl_2(nodeComposer2, materialized2, ComposeUiNode.Companion.getSetModifier());
          EvoKitKt.Stack(ComposableLambdaKt.rememberComposableLambda(-548404042, true, new EvolutionStackContent(sheet, onSelect, 4), composer3, 54), composer3, 6);
          composer3.endNode();
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
          }
        }
        return kotlin.Unit.INSTANCE;
    }
  }
}
