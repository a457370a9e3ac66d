/*
 * Holds the shared island state as Compose snapshot state and applies changes on the main thread.
 * Callers go through runOnMain, which runs an action at once when already on the main thread and
 * then fires onStateChanged, or else posts it to the main handler. Delayed shows, hides and the
 * auto-hide are Runnables on that handler, kept in maps keyed by id so later actions can cancel
 * them.
 */
package app.island

import android.os.Handler
import android.os.Looper
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.mutableStateListOf
import app.chart.StateInitializer

object IslandManager {

    @JvmField
    val islands = mutableStateListOf<ListItemSpec>()
    @JvmField
    val currentId = mutableStateOf<String?>(null)
    @JvmField
    val version = mutableIntStateOf(0)
    @JvmField
    var collapsed = false
    @JvmField
    var generation = 0
    @JvmField
    val lastEvents = HashMap<String, Any?>()

    @JvmField
    val handler = lazy(StateInitializer(5))

    @JvmField
    var onStateChanged: (() -> Unit)? = null

    @JvmField
    val autoHideTask = DelayedTask(0)
    /**
     * Runnables already posted to the handler, keyed by island id, so they can be removed before
     * they fire.
     */
    @JvmField
    val pendingShows = HashMap<String, Runnable>()
    @JvmField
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

    /**
     * The form Java callers use: each set bit of mask (2, 4, 8, 16) puts the default in place of
     * the matching argument after island.
     */
    @JvmStatic
    fun showIsland(
        manager: IslandManager,
        island: ListItemSpec,
        bypassCollapsed: Boolean,
        durationMillis: Long,
        delayMillis: Long,
        bypassThrottle: Boolean,
        mask: Int,
    ) {
        // For example, mask 6 keeps delayMillis and bypassThrottle but uses false for
        // bypassCollapsed and 4200 ms for durationMillis.
        manager.showIsland(
            island,
            if (mask and 2 != 0) false else bypassCollapsed,
            if (mask and 4 != 0) 4200L else durationMillis,
            if (mask and 8 != 0) 0L else delayMillis,
            if (mask and 16 != 0) false else bypassThrottle,
        )
    }

    @JvmStatic
    fun getHandler(): Handler = handler.value as Handler

    @JvmStatic
    fun expandIsland(id: String?) { runOnMain(IslandAction(id, 2)) }

    @JvmStatic
    fun scheduleDismiss(island: ListItemSpec) {
        // Any earlier hide for this id is cancelled first, so at most one is pending, and a tick
        // of zero or less leaves the island shown with no hide.
        pendingHides.remove(island.id)?.let { getHandler().removeCallbacks(it) }
        val dur = island.tick
        if (dur <= 0L) return
        val t = IslandTask(island, 1)
        pendingHides[island.id] = t
        getHandler().postDelayed(t, dur)
    }

    @JvmStatic
    fun removeIsland(id: String) { runOnMain(IslandAction(id, 1)) }

    @JvmStatic
    fun getState(): IslandState {
        if (islands.isEmpty()) return IslandState.Idle
        // Expanded wins whenever the current island has tertiary set, even when there are several
        // islands; otherwise a single island is Compact and two or more are Split.
        return if (getCurrentIsland()?.tertiary != null) IslandState.Expanded
        else if (islands.size == 1) IslandState.Compact
        else IslandState.Split
    }

    @JvmStatic
    fun getCurrentIsland(): ListItemSpec? =
        currentId.value?.let { id -> islands.find { it.id == id } }

    @JvmStatic
    fun hasIsland(id: String?): Boolean = islands.any { it.id == id }

    @JvmStatic
    fun runOnMain(action: () -> Any?) {
        if (Looper.myLooper() == Looper.getMainLooper()) { action(); onStateChanged?.invoke() }
        else getHandler().post(IslandAction2(action, 0))
    }

    @JvmStatic
    fun setCurrentId(id: String?) { currentId.value = id }
}
