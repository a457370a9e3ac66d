/*
 * Re-invokes OcButton for the given composer with the expanded state, tint, modifier and click
 * callback captured at construction.
 */
package app.code.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ExpandableContentLambda implements Function2 {
    public final boolean isExpanded;
    public final long tint;
    public final Modifier modifier;
    public final Function0 onClick;
    public final int changed;
    
      public ExpandableContentLambda(boolean isExpanded, long tint, Modifier modifier, Function0 onClick, int changed) {
         this.isExpanded = isExpanded;
         this.tint = tint;
         this.modifier = modifier;
         this.onClick = onClick;
         this.changed = changed;
      }
    

   @Override
   public final Object invoke(Object composer, Object flags) {
      ((Number)flags).intValue();
      // The stored changed value, with bit 0 set, goes through updateChangedFlags, and the
      // trailing 0 is passed the same on every call.
      CodePartsKt.OcButton(this.isExpanded,
         this.tint,
         this.modifier,
         this.onClick,
         (Composer)composer,
         RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), 0);
      return Unit.INSTANCE;
   }
   
}
