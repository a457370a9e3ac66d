/*
 * Widget click action that toggles play and pause, or opens the music screen when the song list is
 * empty; either way it returns Unit.
 */
package global.tar.greatsage.widget;

import android.content.Context;

import androidx.compose.runtime.internal.StabilityInferred;

import f2.a_2;

import kotlin.Unit;

import app.overlay.MusicPlayer;

import app.widget.WidgetIntents;

@StabilityInferred(parameters = 1)
public final class MusicToggleAction implements a_2 {
   @Override
   public final Unit a(Context widgetContext) {
      // The song list is checked on every click, so togglePlayPause is never called when the list
      // is empty.
      if (MusicPlayer.getSongs().isEmpty()) {
         // With no songs, open the music screen instead.
         widgetContext.startActivity(
            WidgetIntents.buildIntent(WidgetIntents.INSTANCE, widgetContext, "music", null, null, 12)
         );
      } else {
         // The widget's context is handed to the player for the toggle.
         MusicPlayer.INSTANCE.togglePlayPause(widgetContext);
      }

      return Unit.INSTANCE;
   }
}
