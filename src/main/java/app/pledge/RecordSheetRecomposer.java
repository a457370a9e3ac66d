/*
 * Holds an amount and change flags so that PledgeScreensKt.works can be called again with them
 * through a two-argument composer callback.
 */
package app.pledge;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RecordSheetRecomposer implements Function2 {
   public final double amount;
   public final int changed;

   public RecordSheetRecomposer(int changed, double amount) {
      this.amount = amount;
      this.changed = changed;
   }

   public Object invoke(Object composer, Object force) {
      this.invoke((Composer)composer, ((Integer)force).intValue());
      return Unit.INSTANCE;
   }

   private void invoke(Composer composer, int force) {
      // The force argument is ignored; the stored flags, with bit 1 set, pass through
      // updateChangedFlags.
      PledgeScreensKt.works(this.amount, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
   }
}
