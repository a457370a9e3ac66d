package app.widget

import android.content.Context
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.updateAll
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The body WidgetIntents.launchRefresh launches: redraws every placed instance of each given
 * widget, in order, with the application context. Built like the compiled coroutine bodies
 * (widgets, context, completion); the completion is the launch's own.
 */
class WidgetBatchRunner(
    private val widgets: Array<out GlanceAppWidget>,
    private val context: Context,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        for (widget in widgets) {
            widget.updateAll(context)
        }
    }
}
