/*
 * Widget receiver whose b() returns the one VerseWidget created with the receiver, so every call
 * gives the same instance.
 */
package global.tar.greatsage.widget;

import androidx.compose.runtime.internal.StabilityInferred;

import androidx.glance.appwidget.GlanceAppWidget;
import e2.g0_2;

import app.widget.VerseWidget;

@StabilityInferred(parameters = 0)
public final class WordWidgetReceiver extends g0_2 {
   public final VerseWidget widget = new VerseWidget();

   @Override
   public final GlanceAppWidget b() {
      return this.widget;
   }
}
