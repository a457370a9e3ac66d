/*
 * Widget receiver whose b() returns one MultiWidget built with argument 1, created with the
 * receiver and reused on every call.
 */
package global.tar.greatsage.widget;

import androidx.compose.runtime.internal.StabilityInferred;

import androidx.glance.appwidget.GlanceAppWidget;
import e2.g0_2;

import app.widget.MultiWidget;

@StabilityInferred(parameters = 0)
public final class RoomsWidgetReceiver extends g0_2 {
   public final MultiWidget widget = new MultiWidget(1);

   @Override
   public final GlanceAppWidget b() {
      return this.widget;
   }
}
