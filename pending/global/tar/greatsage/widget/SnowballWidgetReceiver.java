package global.tar.greatsage.widget;

import androidx.compose.runtime.internal.StabilityInferred;

import e2.N_2;
import e2.g0_2;

import widget.SnowballWidget;

@StabilityInferred(parameters = 0)
public final class SnowballWidgetReceiver extends g0_2 {
   public final SnowballWidget widget;

   public SnowballWidgetReceiver() {
      // Built with true, while the square variant uses FlagOutcome with false.
      this.widget = new SnowballWidget(true);
   }

   @Override
   public final N_2 b() {
      return this.widget;
   }
}
