/*
 * Stores the arguments of one ScreenComposables.Orb call so that the call can be replayed with a
 * new Composer. invoke casts its first argument to Composer, ignores the second, and forwards
 * every stored value in constructor order.
 */
package app.animation3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.ui.screens2.ScreenComposables;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;

public final class OrbComposable implements Function2 {
   public final float $default;
   public final AssistantState $androidShape$delegate;
   public final boolean $dp;
   public final int $enabled;
   public final int $icon;
   public final float $key$delegate;
   public final String $label;
   public final Function0 $modifier;
   public final Modifier icon;
   public final float key;

   public OrbComposable(Modifier icon, float key, AssistantState androidShape, String label, Function0 modifier, boolean dp, float keyDelegate, float defaultValue, int changed, int enabled) {
      this.icon = icon;
      this.key = key;
      this.$androidShape$delegate = androidShape;
      this.$label = label;
      this.$modifier = modifier;
      this.$dp = dp;
      this.$key$delegate = keyDelegate;
      this.$default = defaultValue;
      this.$icon = changed;
      this.$enabled = enabled;
   }

   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      // Sets the low bit of the stored $icon flags before passing them to
      // RecomposeScopeImplKt.updateChangedFlags, so the replayed call gets the caller's flags with
      // that bit forced on. $enabled is passed through unchanged as the last argument.
      int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$icon | 1);
      ScreenComposables.Orb(this.icon, this.key, this.$androidShape$delegate, this.$label, this.$modifier, this.$dp, this.$key$delegate, this.$default, composer, updateChangedFlags, this.$enabled);
      return Unit.INSTANCE;
   }
}
