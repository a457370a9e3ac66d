package app.widget

import android.content.Context
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.updateAll

suspend fun runWidgets(widgets: Array<GlanceAppWidget>, appContext: Context?) {
    widgets.forEach { widget ->
        runCatching {
            widget.updateAll(appContext!!)
        }
    }
}
