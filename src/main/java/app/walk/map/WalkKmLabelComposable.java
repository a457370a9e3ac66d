/*
 * Composable content for one island row. It reads the walk state flow and the current time, then
 * lays out a progress ring, the formatted distance and a small "km" unit, left to right and
 * centred vertically. The class is a stateless singleton. collectAsState subscribes to
 * WalkQuestManager.readonlyState, so each new state value recomposes the ring and the distance
 * together. Emission runs as a single layout node whose measure policy, composition locals, key
 * hash and modifier are set before the children are emitted.
 */
package app.walk.map;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import compat.compose.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import e0.p0_2;
import androidx.compose.ui.layout.MeasurePolicy;

import app.island.FlowBodyKt;
import app.island.IslandColors;

import app.ui.screens3.IslandContent;

import w0.u3_2;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.unit.TextUnitKt;

/**
 * Walk island row: progress ring, travelled distance and the "km" unit.
 */
public final class WalkKmLabelComposable implements kotlin.jvm.functions.Function2 {
   public static final WalkKmLabelComposable INSTANCE = new WalkKmLabelComposable();

   @Override
   public final Object invoke(Object p0, Object p1) {
      Composer composer = (Composer)p0;
      int changed = ((Number)p1).intValue();
      // The low two bits of changed equal 2 when no input changed; together with getSkipping, this
      // lets the whole body be skipped.
      if ((changed & 3) == 2 && composer.getSkipping()) {
         composer.skipToGroupEnd();
      } else {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1143330727, changed, -1, "global.tar.greatsage.ui.screens.walk.ComposableSingletons$WalkIslandKt.lambda-1.<anonymous> (WalkIsland.kt:87)");
         }

         State walkState = SnapshotStateKt.collectAsState(WalkQuestManager.readonlyState, null, composer, 0, 1);
         WalkIsland island = WalkIsland.INSTANCE;
         // The time comes from WalkIsland.currentTime, the same source WalkTimerLabelComposable
         // uses, so ring progress and the elapsed label agree.
         final long now = WalkIsland.currentTime(island, composer);
         final androidx.compose.ui.Alignment.Vertical verticalAlignment = androidx.compose.ui.Alignment.Companion.getCenterVertically();
         final androidx.compose.ui.Modifier.Companion modifier = androidx.compose.ui.Modifier.Companion;
         final MeasurePolicy measurePolicy = p0_2.b(androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart(), verticalAlignment, composer, 48);
         final int currentId = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
         final CompositionLocalMap composition = composer.getCurrentCompositionLocalMap();
         androidx.compose.ui.Modifier materialized = z0.a_2.d(composer, modifier);
         final kotlin.jvm.functions.Function0 factory = ComposeUiNode.Companion.getConstructor();
         // The steps from here to endNode must keep their order: check the applier, open the node,
         // create or reuse it, set its properties, then emit the children.
         if (composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
         }

         // On first composition a new layout node is created from factory; on recomposition the
         // existing node is reused.
         composer.startReusableNode();
         if (composer.getInserting()) {
            composer.createNode(factory);
         } else {
            composer.useNode();
         }

         Composer updater = Updater.constructor_impl(composer);
         Updater.set_impl_2(updater, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
         Updater.set_impl_2(updater, composition, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
         final kotlin.jvm.functions.Function2 setter = ComposeUiNode.Companion.getSetCompositeKeyHash();
         // The key hash is written only when inserting or when the remembered value differs, so
         // unchanged nodes are not touched.
         if (updater.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(updater.rememberedValue(), currentId)) {
            L0.L_2.u(currentId, updater, currentId, setter);
         }

         Updater.set_impl_2(updater, materialized, ComposeUiNode.Companion.getSetModifier());
         // Ring progress is WalkIsland.progressFraction of the current state at now; the ring's
         // inner content is a remembered lambda built from the same walkState.
         FlowBodyKt.islandRing(WalkIsland.progressFraction(island, (WalkState)walkState.getValue(), now), WalkIsland.defaultDuration, 28, 0.0F, (kotlin.jvm.functions.Function2) ComposableLambdaKt.rememberComposableLambda(-1854564735, true, new IslandContent(walkState, 1), composer, 54), composer, 24960);
         e0.f_2.b(androidx.compose.foundation.layout.c_2.s(modifier, 9), composer, 6);
         WalkState current = (WalkState)walkState.getValue();
         // With no state the distance falls back to 0.0 metres before formatting, so the label
         // still renders.
         String kilometers = WalkQuestManager.formatKilometers(current != null ? current.distanceM : 0.0D);
         FlowBodyKt.islandLabel(kilometers, IslandColors.White, TextUnitKt.getSp(15), androidx.compose.ui.text.font.FontWeight.Companion.getSemiBold(), composer, 3456, 0);
         e0.f_2.b(androidx.compose.foundation.layout.c_2.s(modifier, 3), composer, 6);
         long unitColor = IslandColors.Translucent;
         long unitSize = TextUnitKt.getSp(12);
         androidx.compose.ui.text.font.FontWeight unitWeight = androidx.compose.ui.text.font.FontWeight.Companion.getMedium();
         // The unit uses the translucent island colour at 12 sp medium weight, lighter than the 15
         // sp semibold number beside it.
         u3_2.b("km", null, unitColor, unitSize, null, unitWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199686, 0, 131026);
         // Closes the node opened by startReusableNode; each start must be paired with exactly one
         // end.
         composer.endNode();
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      }

      return kotlin.Unit.INSTANCE;
   }
}
