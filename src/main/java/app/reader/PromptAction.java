/*
 * Prompt button action that sends one fixed command string, chosen by kind, to the DispatchLambda
 * stored in the layer's markers field. It passes null as the second argument.
 */
package app.reader;

import app.ui.screens3.DispatchLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PromptAction implements Function0 {
   public final int kind;
   public final MarkerLayer layer;

   public PromptAction(MarkerLayer layer, int kind) {
      this.kind = kind;
      this.layer = layer;
   }

   /**
    * Kind 0 sends page, 1 explain, 2 simpler and 3 example. Any other value, including negatives,
    * sends why.
    */
   public final Object invoke() {
      switch (this.kind) {
         case 0:
            ((DispatchLambda)this.layer.markers).invoke("page", null);
            return Unit.INSTANCE;
         case 1:
            ((DispatchLambda)this.layer.markers).invoke("explain", null);
            return Unit.INSTANCE;
         case 2:
            ((DispatchLambda)this.layer.markers).invoke("simpler", null);
            return Unit.INSTANCE;
         case 3:
            ((DispatchLambda)this.layer.markers).invoke("example", null);
            return Unit.INSTANCE;
         default:
            ((DispatchLambda)this.layer.markers).invoke("why", null);
            return Unit.INSTANCE;
      }
   }
}
