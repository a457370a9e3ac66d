/*
 * Widget receiver whose b() returns one MultiWidget built with argument 0, created in the
 * constructor and reused on every call.
 */
package global.tar.greatsage.widget;

import androidx.compose.runtime.internal.StabilityInferred;

import androidx.glance.appwidget.GlanceAppWidget;
import e2.g0_2;

import app.widget.MultiWidget;

@StabilityInferred(parameters = 0)
public final class PeopleWidgetReceiver extends g0_2 {
   public final MultiWidget widget;

   public PeopleWidgetReceiver() {
      // Rooms and Walk receivers build MultiWidget with 1 and 2 instead.
      this.widget = new MultiWidget(0);
   }

   @Override
   public final GlanceAppWidget b() {
      return this.widget;
   }
}
