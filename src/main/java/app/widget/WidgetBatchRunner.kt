package app.widget

import android.appwidget.AppWidgetManager
import android.content.Context
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.GlanceAppWidgetReceiver
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The body WidgetIntents.launchRefresh launches: redraws every placed instance of each given
 * widget, in order, with the application context. Built like the compiled coroutine bodies
 * (widgets, context, completion); the completion is the launch's own. One widget class serves
 * several receivers (MultiWidget: people, rooms, walk; TileKind: card, square, tower), and Glance
 * finds placed widgets by class, so each placed widget is redrawn once with the widget its own
 * receiver returns (updateAll would draw the given one's face into all of them). A failed refresh
 * does not stop the next, as in runWidgets.
 */
class WidgetBatchRunner(
    private val widgets: Array<out GlanceAppWidget>,
    private val context: Context,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val manager = GlanceAppWidgetManager(context)
        for (widget in widgets.distinctBy { it.javaClass }) {
            runCatching {
                for (id in manager.getGlanceIds(widget.javaClass)) {
                    runCatching {
                        val provider = AppWidgetManager.getInstance(context).getAppWidgetInfo(manager.getAppWidgetId(id)).provider
                        val receiver = Class.forName(provider.className).getDeclaredConstructor().newInstance() as GlanceAppWidgetReceiver
                        receiver.glanceAppWidget.update(context, id)
                    }
                }
            }
        }
    }
}
