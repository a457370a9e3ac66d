/*
 * Draws the music widget from the "music_widget" preferences; refresh redraws every placed
 * instance and returns a Result instead of throwing.
 */
package app.widget

import android.content.Context
import androidx.compose.runtime.currentComposer
import androidx.glance.GlanceId
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.provideContent
import androidx.glance.appwidget.updateAll
import androidx.glance.state.PreferencesGlanceStateDefinition

class MusicWidget : GlanceAppWidget() {

    companion object {
        suspend fun refresh(context: Context) = runCatching {
            MusicWidget().updateAll(context)
        }
    }

    override val stateDefinition = PreferencesGlanceStateDefinition

    override suspend fun provideGlance(context: Context, id: GlanceId) {
        // Null when no title is stored; otherwise artist defaults to "", playing to false and
        // progress to 0.
        val data = context.getSharedPreferences("music_widget", Context.MODE_PRIVATE).let { prefs ->
            prefs.getString("title", null)?.let { t ->
                Triple(Pair(t, prefs.getString("artist", "") ?: ""), prefs.getBoolean("playing", false), prefs.getFloat("progress", 0f))
            }
        }
        this.provideContent { LoftWidgets.Loft(data, currentComposer, 0) }
    }
}
