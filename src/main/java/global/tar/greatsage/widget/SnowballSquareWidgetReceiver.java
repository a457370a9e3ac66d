/*
 * Widget receiver whose b() returns one FlagOutcome built with false, created with the receiver
 * and reused on every call.
 */
package global.tar.greatsage.widget;

import androidx.compose.runtime.internal.StabilityInferred;

import androidx.glance.appwidget.GlanceAppWidget;
import e2.g0_2;

import app.widget.FlagOutcome;

@StabilityInferred(parameters = 1)
public final class SnowballSquareWidgetReceiver extends g0_2 {
   public final FlagOutcome widget = new FlagOutcome(false);

   @Override
   public final GlanceAppWidget b() {
      return this.widget;
   }
}
