/*
 * Holds the arguments of one chart call so the Compose runtime can run the call again when its
 * scope is invalidated. The runtime invokes the object with a Composer and an Integer that is read
 * but not used. The stored data, padding, label height, maximum, color function and change flags
 * then go back to ChartComposables.Chart as they were captured.
 */
package app.ui.screens3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The fields are set once in the constructor and never reassigned, so every rerun draws with the
 * same data, bounds and color function.
 */
public final class ReRenderLambda implements Function2 {
   public final int variant;
   public final List data;
   public final Double max;
   public final Function1 color;
   public final int topPadding;
   public final int labelHeight;
   public final int $changed;

   public ReRenderLambda(List data, int topPadding, int labelHeight, Double max, Function1 color, int $changed, int variant) {
      this.variant = variant;
      this.data = data;
      this.topPadding = topPadding;
      this.labelHeight = labelHeight;
      this.max = max;
      this.color = color;
      this.$changed = $changed;
   }

   @Override
   public final Object invoke(Object var1, Object var2) {
      switch (this.variant) {
      case 0: {
         Composer $composer = (Composer) var1;
         ((Integer) var2).intValue();
         // Setting bit 0 of the saved flags before updateChangedFlags marks the rerun as forced,
         // so Chart does not skip itself on the restart; for example, saved flags 6 become 7.
         int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
         ChartComposables.Chart(this.data, this.topPadding, this.labelHeight, this.max, this.color, $composer, updateChangedFlags);
         return Unit.INSTANCE;
      }
      default: {
         Composer $composer = (Composer) var1;
         ((Integer) var2).intValue();
         int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
         ChartComposables.Chart(this.data, this.topPadding, this.labelHeight, this.max, this.color, $composer, updateChangedFlags);
         return Unit.INSTANCE;
      }
      }
   }
}
