/*
 * Widget receiver whose b() returns one SnowballWidget built with true, created in the constructor
 * and reused on every call.
 */
package global.tar.greatsage.widget;

import androidx.compose.runtime.internal.StabilityInferred;

import androidx.glance.appwidget.GlanceAppWidget;
import e2.g0_2;

import widget.SnowballWidget;

@StabilityInferred(parameters = 0)
public final class SnowballWidgetReceiver extends g0_2 {
   public final SnowballWidget widget;

   public SnowballWidgetReceiver() {
      // The true argument sets it apart from the FlagOutcome(false) widget used by
      // SnowballSquareWidgetReceiver.
      this.widget = new SnowballWidget(true);
   }

   @Override
   public final GlanceAppWidget b() {
      return this.widget;
   }
}
