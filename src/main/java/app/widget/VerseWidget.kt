/*
 * Draws the saved verse, read as JSON from "sage_widgets", and marks it premium when a "word" room
 * holds the same quest.
 */
package app.widget

import android.content.Context
import androidx.glance.GlanceId
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.provideContent
import androidx.glance.state.PreferencesGlanceStateDefinition
import org.json.JSONObject

/** Widget showing the saved verse. */
open class VerseWidget(val shape: String = "strip") : GlanceAppWidget() {

    override val stateDefinition = PreferencesGlanceStateDefinition
    override suspend fun provideGlance(context: Context, id: GlanceId) {
        renderVerse(this, context)
    }
}

private suspend fun renderVerse(widget: GlanceAppWidget, context: Context) {
    val quest = context.getSharedPreferences("sage_widgets", Context.MODE_PRIVATE).getString("verse", null)
        ?.let { runCatching { WidgetIntents.jsonToQuest(JSONObject(it)) }.getOrNull() }
    // False when the verse is missing or unreadable; true only when a "word" room's quest id
    // matches the verse's id.
    val premium = WidgetIntents.loadRooms(context)
        .any { it.key == "word" && quest != null && it.quest.id == quest.id }
    widget.provideContent { VerseContent(widget, quest, premium) }
}
