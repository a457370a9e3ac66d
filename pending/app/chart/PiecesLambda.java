/*
 * Supplies empty composable content for a PanelScope panel. Each call checks that the receiver is
 * not null. It then either skips its group or runs a body that only opens and closes an optional
 * trace event, so it emits no UI.
 */
package app.chart;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import compose.scene.PanelScope;

public final class PiecesLambda implements Function3 {
   /**
    * A single shared instance is enough because the lambda captures nothing.
    */
   public static final PiecesLambda INSTANCE = new PiecesLambda();

   @Override
   public final Object invoke(Object var1, Object var2, Object var3) {
      PanelScope $this$PanelDialog = (PanelScope)var1;
      Composer $composer = (Composer)var2;
      int $dirty = ((Number)var3).intValue();
      Intrinsics.checkNotNullParameter($this$PanelDialog, "<this>");
      // Skips only when the masked change flags equal 16 and the composer allows skipping.
      // Otherwise it runs, which here means tracing alone.
      if (($dirty & 17) != 16 || !$composer.getSkipping()) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-863054126, $dirty, -1, "global.tar.greatsage.ui.foundation.ComposableSingletons$PiecesKt.lambda-1.<anonymous> (Pieces.kt:82)");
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
