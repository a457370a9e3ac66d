/*
 * One widget class draws one of three faces, chosen by the kind passed to its constructor: 0 shows
 * contacts, 1 shows rooms with the current block, and any other value shows the walk. Each face
 * reads its own data, looks up its room through WidgetIntents.loadRooms, then hands everything to
 * provideContent. A failed contacts load or unreadable walk JSON yields an empty list or null, so
 * the widget still draws.
 */
package app.widget

import android.content.Context
import app.call.ContactsLoader
import app.call.Person2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CancellationException
import androidx.compose.runtime.currentComposer
import androidx.glance.GlanceId
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.provideContent
import androidx.glance.state.PreferencesGlanceStateDefinition
import org.json.JSONObject

class MultiWidget(private val kind: Int) : GlanceAppWidget() {

    override val stateDefinition = PreferencesGlanceStateDefinition

    override suspend fun provideGlance(context: Context, id: GlanceId) {
        when (kind) {
            0 -> renderCalls(this, context)
            1 -> renderBlocks(this, context)
            else -> renderWalk(this, context)
        }
    }
}

private suspend fun renderCalls(widget: GlanceAppWidget, context: Context) {
    // runCatching would also catch coroutine cancellation, so onFailure rethrows
    // CancellationException; any other failure becomes an empty list.
    val all = runCatching { withContext(Dispatchers.IO, ContactsLoader(context, null) as suspend CoroutineScope.() -> List<Person2>) }
        .onFailure { if (it is CancellationException) throw it }
        .getOrDefault(emptyList())
    // Higher starred values come first; the sort is stable, so the loader's order holds among
    // equal ones.
    val sorted = all.sortedWith(compareByDescending { it.starred })
    val items = sorted.take(4)
    val room = WidgetIntents.loadRooms(context).firstOrNull { it.key == "call" }
    widget.provideContent { Widgets.People(items, room, currentComposer, 0) }
}

private suspend fun renderBlocks(widget: GlanceAppWidget, context: Context) {
    val rooms = WidgetIntents.loadRooms(context)
    val prefs = context.getSharedPreferences("blocks", Context.MODE_PRIVATE)
    val now = System.currentTimeMillis()
    // Each key "until_X" is paired with the label stored under "task_X"; a missing label becomes
    // "", e.g. until_7 with task_7.
    val active = prefs.getAll().keys.filter { it.startsWith("until_") }.map { key ->
        val until = prefs.getLong(key, 0L)
        val label = prefs.getString("task_" + key.removePrefix("until_"), "") ?: ""
        Pair(until, label)
    }.filter { it.first > now }
    // The latest-ending active block, or null when none is active.
    val current = active.maxByOrNull { it.first }
    widget.provideContent { Widgets.Rooms(rooms, current, currentComposer, 0) }
}

private suspend fun renderWalk(widget: GlanceAppWidget, context: Context) {
    val walk = context.getSharedPreferences("sage_widgets", Context.MODE_PRIVATE).getString("walk", null)
        ?.let { runCatching {
            val o = JSONObject(it)
            Walk(o.optBoolean("run"), o.optDouble("d"), o.optDouble("g"),
                o.optLong("at"), o.optDouble("p").toFloat(), o.optString("t"))
        }.getOrNull() }
    val room = WidgetIntents.loadRooms(context).firstOrNull { it.key == "walk" }
    widget.provideContent { Widgets.Walk(walk, room, currentComposer, 0) }
}
