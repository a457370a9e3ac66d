/*
 * Draws one lazy-list item: a centered box padded with EvoKitKt.SpacingSmall, with EvoKitKt.Stack
 * inside it. The body skips when Compose reports nothing changed. Otherwise it opens a trace
 * section if tracing is on and emits the box layout node by hand. It then sets the node's measure
 * policy, composition locals, key hash and modifier, composes the stack as its child and closes
 * the node. One shared INSTANCE is enough because the body captures no state.
 */
package app.ui.screens3;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import compat.compose.Updater;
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

public final class EvolutionItemContent implements Function3 {
   public static final EvolutionItemContent INSTANCE = new EvolutionItemContent();

   @Override
   public final Object invoke(Object scope, Object composerArg, Object changedArg) {
      LazyItemScope $this$item = (LazyItemScope) scope;
      Composer $composer = (Composer) composerArg;
      int $changed = ((Number) changedArg).intValue();
      Intrinsics.checkNotNullParameter($this$item, "$this$item");
      // The body skips only when the flags masked with 17 equal 16 and the composer allows
      // skipping: 16 skips, while 17 or 0 composes.
      if (($changed & 17) == 16 && $composer.getSkipping()) {
         $composer.skipToGroupEnd();
      } else {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(831494463, $changed, -1, "global.tar.greatsage.ui.screens.ComposableSingletons$EvolutionScreenKt.lambda-6.<anonymous> (EvolutionScreen.kt:186)");
         }

         Modifier padding = androidx.compose.foundation.layout.a_2.p(Modifier.Companion, 0.0F, EvoKitKt.SpacingSmall, 0.0F, 0.0F, 13);
         MeasurePolicy measurePolicy = Divider.boxMeasurePolicy(Alignments.CENTER, false);
         int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash($composer, 0);
         CompositionLocalMap currentCompositionLocalMap = $composer.getCurrentCompositionLocalMap();
         Modifier materialized = ComposedModifierKt.materializeModifier($composer, padding);
         ComposeNodes.Companion.getClass();
         Function0 factory = NodeSetters.constructor;
         // A composer without an applier cannot hold layout nodes, so invalidApplier is called
         // before any node work starts.
         if ($composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
         }

         $composer.startReusableNode();
         // A new node is created only while inserting; on recomposition the existing node is
         // reused and the setters below update it.
         if ($composer.getInserting()) {
            $composer.createNode(factory);
         } else {
            $composer.useNode();
         }

         Composer updater = Updater.constructor_impl($composer);
         Updater.set_impl_2(updater, measurePolicy, NodeSetters.setMeasurePolicy);
         Updater.set_impl_2(updater, currentCompositionLocalMap, NodeSetters.setCompositionLocalMap);
         Function2 setKeyHash = NodeSetters.setCompositeKeyHash;
         // The key hash is written only while inserting or when it differs from the remembered
         // value, so a recomposition with an unchanged hash does not set it again.
         if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), currentCompositeKeyHash)) {
            Oscillator.setKeyHash(currentCompositeKeyHash, updater, currentCompositeKeyHash, setKeyHash);
         }

         Updater.set_impl_2(updater, materialized, NodeSetters.setModifier);
         ComposableSingletons2.INSTANCE.getClass();
         // The stack is composed between startReusableNode and endNode, which makes its content a
         // child of the box.
         EvoKitKt.Stack(ComposableSingletons2.lambda5, $composer, 6);
         $composer.endNode();
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      }

      return Unit.INSTANCE;
   }
}
