/*
 * Lays out one row of three parts that split an amount by the pledge's ratios: the tithe share,
 * the share from the second ratio, and what is kept. It emits the row node directly, setting its
 * measure policy, composition locals, key hash and modifier, then adds the three parts as children
 * before closing the node. It receives an AnimatedVisibilityScope, which it only checks for null.
 */
package app.pledge;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import compat.compose.Updater;

import app.text.Oscillator;

import e0.p0_2;
import androidx.compose.ui.layout.MeasurePolicy;
import e0.s0;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.node.ComposeUiNode;

public final class SplitSummaryContent implements Function3 {
   /**
    * Used as it is, with no sign check, so a negative amount gives negative shares.
    */
   public final double amount;
   public final Pledge pledge;

   public SplitSummaryContent(double amount, Pledge pledge) {
      this.amount = amount;
      this.pledge = pledge;
   }

   public Object invoke(Object visibilityScope, Object composer, Object changed) {
      this.invoke((androidx.compose.animation.AnimatedVisibilityScope)visibilityScope, (Composer)composer, ((Number)changed).intValue());
      return Unit.INSTANCE;
   }

   /**
    * There is no skip test, so each invocation composes all three parts.
    */
   private void invoke(androidx.compose.animation.AnimatedVisibilityScope visibilityScope, Composer composer, int changed) {
      Intrinsics.checkNotNullParameter(visibilityScope, "$this$AnimatedVisibility");
      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventStart(-548694576, changed, -1, "global.tar.greatsage.ui.screens.icarus.RecordSheet.<anonymous>.<anonymous> (PledgeRoom.kt:432)");
      }

      androidx.compose.ui.Modifier.Companion modifierCompanion = androidx.compose.ui.Modifier.Companion;
      androidx.compose.ui.Modifier rowModifier = androidx.compose.foundation.layout.a_2.n(0.0F, 4, 1, androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifierCompanion, 1.0F));
      MeasurePolicy measurePolicy = p0_2.b(androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart(), androidx.compose.ui.Alignment.Companion.getTop(), composer, 0);
      int keyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
      CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
      androidx.compose.ui.Modifier materialized = z0.a_2.d(composer, rowModifier);
      kotlin.jvm.functions.Function0 constructor = ComposeUiNode.Companion.getConstructor();
      if (composer.getApplier() == null) {
         ComposablesKt.invalidApplier();
      }

      // Children emitted before endNode belong to this row. createNode runs only on first
      // insertion; after that the existing node is reused.
      composer.startReusableNode();
      if (composer.getInserting()) {
         composer.createNode(constructor);
      } else {
         composer.useNode();
      }

      Composer updater = Updater.constructor_impl(composer);
      Updater.set_impl_2(updater, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
      Updater.set_impl_2(updater, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
      kotlin.jvm.functions.Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
      if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), keyHash)) {
         Oscillator.updateCompositeKeyHash(keyHash, updater, keyHash, setKeyHash);
      }

      Updater.set_impl_2(updater, materialized, ComposeUiNode.Companion.getSetModifier());
      s0 rowScope = s0.a;
      // For example, amount 1000 with titheRatio 0.1 and sparrowRatio 0.05 gives shares of 100, 50
      // and a kept share of 850, each passed through formatMoney.
      String share = PledgeRoomKt.formatMoney(this.amount * this.pledge.titheRatio);
      // All three parts get the same modifier from rowScope.a with 1.0 and true, so they are laid
      // out alike.
      PledgeRoomKt.Part("Tithe", share, PledgeRoomKt.getTitheColor(), rowScope.a(modifierCompanion, 1.0F, true), composer, 390);
      share = PledgeRoomKt.formatMoney(this.amount * this.pledge.sparrowRatio);
      PledgeRoomKt.Part("Grey Sparrow", share, PledgeRoomKt.getSparrowColor(), rowScope.a(modifierCompanion, 1.0F, true), composer, 390);
      // Kept is derived from the ratios, not from the formatted shares. If the ratios sum above 1,
      // for example 0.7 and 0.5, kept becomes -0.2 times the amount.
      share = PledgeRoomKt.formatMoney((1.0D - this.pledge.titheRatio - this.pledge.sparrowRatio) * this.amount);
      PledgeRoomKt.Part("Kept", share, G0.v_2.c(G0.v_2.d, 0.5F), rowScope.a(modifierCompanion, 1.0F, true), composer, 390);
      composer.endNode();
      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventEnd();
      }

   }
}
