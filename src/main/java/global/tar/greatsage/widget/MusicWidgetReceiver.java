/*
 * Widget receiver whose b() returns the one MusicWidget created with the receiver, so every call
 * gives the same instance.
 */
package global.tar.greatsage.widget;

import androidx.compose.runtime.internal.StabilityInferred;

import androidx.glance.appwidget.GlanceAppWidget;
import e2.g0_2;

import app.widget.MusicWidget;

@StabilityInferred(parameters = 0)
public final class MusicWidgetReceiver extends g0_2 {
   public final MusicWidget widget = new MusicWidget();

   @Override
   public final GlanceAppWidget b() {
      return this.widget;
   }
}
