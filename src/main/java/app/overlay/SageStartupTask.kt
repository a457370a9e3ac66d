package app.overlay

import android.content.Context
import app.widget.MusicWidget

// Coroutine task that refreshes the widget.
class SageStartupTask(val context: Context) {
    suspend fun run() {
        // Any exception from the refresh propagates to the launching coroutine.
        MusicWidget.refresh(context)
    }
}
