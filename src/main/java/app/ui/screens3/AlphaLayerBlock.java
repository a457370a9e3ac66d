/*
 * A graphics-layer block that dims a control to 45% alpha while it is hovered, but only when it is
 * neither pressed nor selected. Hovered and pressed, for example, gives full alpha, and so does
 * any other combination.
 */
package app.ui.screens3;

import androidx.compose.runtime.MutableState;

import androidx.compose.ui.graphics.GraphicsLayerScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class AlphaLayerBlock implements Function1 {
   public final boolean $pressed;
   public final boolean $selected;
   /**
    * Holds a Boolean and is read each time the block runs, whereas pressed and selected are fixed
    * when the block is built.
    */
   public final MutableState $hovered$delegate;

   public AlphaLayerBlock(boolean pressed, boolean selected, MutableState hovered) {
      this.$pressed = pressed;
      this.$selected = selected;
      this.$hovered$delegate = hovered;
   }

   @Override
   public final Object invoke(Object arg) {
      GraphicsLayerScope layer = (GraphicsLayerScope)arg;
      Intrinsics.checkNotNullParameter(layer, "$this$graphicsLayer");
      layer.setAlpha(((Boolean) this.$hovered$delegate.getValue()).booleanValue() && !this.$pressed && !this.$selected ? 0.45F : 1.0F);
      return Unit.INSTANCE;
   }
}
