/*
 * Widget receiver whose b() returns one TileKind built with 2, created with the receiver and
 * reused on every call.
 */
package global.tar.greatsage.widget;

import androidx.compose.runtime.internal.StabilityInferred;

import androidx.glance.appwidget.GlanceAppWidget;
import e2.g0_2;

import app.widget.TileKind;

@StabilityInferred(parameters = 1)
public final class WordTowerWidgetReceiver extends g0_2 {
   public final TileKind widget = new TileKind(2);

   @Override
   public final GlanceAppWidget b() {
      return this.widget;
   }
}
