/*
 * Provides BoxScope content that checks its receiver for null. It then either skips the composer's
 * group or runs a body whose only work is optional trace bookkeeping.
 */
package app.chart;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import androidx.compose.foundation.layout.BoxScope;

/**
 * Content for a BoxScope that emits nothing.
 */
public final class VeilLambda implements Function3 {
   /**
    * One shared instance suffices because nothing is captured.
    */
   public static final VeilLambda INSTANCE = new VeilLambda();

   @Override
   public final Object invoke(Object var1, Object var2, Object var3) {
      BoxScope scene = (BoxScope)var1;
      Composer $composer = (Composer)var2;
      int $dirty = ((Number)var3).intValue();
      Intrinsics.checkNotNullParameter(scene, "<this>");
      // Skips only when the masked change flags equal 16 and the composer reports it can skip. In
      // every other case the body runs, though it adds nothing to the composition.
      if (($dirty & 17) != 16 || !$composer.getSkipping()) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1410997789, $dirty, -1, "global.tar.greatsage.ui.foundation.ComposableSingletons$VeilKt.lambda-1.<anonymous> (Veil.kt:44)");
         }

         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }

      } else {
         $composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }
}
