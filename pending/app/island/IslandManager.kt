package app.island

import android.os.Handler
import android.os.Looper
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.mutableStateListOf
import app.chart.StateInitializer

object IslandManager {

    val islands = mutableStateListOf<ListItemSpec>()
    val currentId = mutableStateOf<String?>(null)
    val version = mutableIntStateOf(0)
    var collapsed = false
    var generation = 0
    val lastEvents = HashMap<String, Any?>()

    @JvmField
    val handler = lazy(StateInitializer(5))

    var onStateChanged: (() -> Unit)? = null

    val autoHideTask = DelayedTask(0)
    /**
     * Keyed by island id, so a later show or hide for the same id can cancel the earlier runnable.
     */
    val pendingShows = HashMap<String, Runnable>()
    val pendingHides = HashMap<String, Runnable>()

    fun showIsland(
        island: ListItemSpec,
        bypassCollapsed: Boolean = false,
        durationMillis: Long = 4200L,
        delayMillis: Long = 0L,
        bypassThrottle: Boolean = false,
    ) {
        runOnMain(IslandShowTask(island, delayMillis, bypassThrottle, bypassCollapsed, durationMillis))
    }

    fun getHandler(): Handler = handler.value as Handler

    fun expandIsland(id: String?) { runOnMain(IslandAction(id, 2)) }

    fun scheduleDismiss(island: ListItemSpec) {
        // Replaces any pending hide for this id. A duration of zero or less leaves the island up
        // with no timer.
        pendingHides.remove(island.id)?.let { getHandler().removeCallbacks(it) }
        val dur = island.duration
        if (dur <= 0L) return
        val t = IslandTask(island, 1)
        pendingHides[island.id] = t
        getHandler().postDelayed(t, dur)
    }

    fun removeIsland(id: String) { runOnMain(IslandAction(id, 1)) }

    fun getState(): IslandState {
        if (islands.isEmpty()) return IslandState.Idle
        // Expanded wins whenever the current island has tertiary content, regardless of how many
        // islands exist.
        return if (getCurrentIsland()?.tertiary != null) IslandState.Expanded
        else if (islands.size == 1) IslandState.Compact
        else IslandState.Split
    }

    fun getCurrentIsland(): ListItemSpec? =
        currentId.value?.let { id -> islands.find { it.id == id } }

    fun hasIsland(id: String?): Boolean = islands.any { it.id == id }

    fun runOnMain(action: () -> Any?) {
        // On the main thread the action runs at once and onStateChanged is notified. Elsewhere it
        // is posted to the handler.
        if (Looper.myLooper() == Looper.getMainLooper()) { action(); onStateChanged?.invoke() }
        else getHandler().post(IslandAction2(action, 0))
    }

    fun setCurrentId(id: String?) { currentId.value = id }
}
