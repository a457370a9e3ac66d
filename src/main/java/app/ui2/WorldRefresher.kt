/*
 * Refreshes the world state and records what the user has seen. It first restores scene progress
 * from the cached state, then fetches a new state and restores again if needed. After a fixed wait
 * it saves each station's progress.
 */
package app.ui2

import android.content.Context
import androidx.compose.runtime.MutableState
import app.scene3.OverworldScene
import app.scene3.SnowStation
import app.scene3.SnowWorldState
import org.json.JSONObject

class WorldRefresher(
    private val context: Context,
    private val world: MutableState<SnowWorldState?>,
    private val scene: OverworldScene,
    private val progress: MutableState<String?>,
    private val error: MutableState<String?>
) {
    suspend fun run() {
        // The cached state is applied before the network call, so the scene has content even if
        // the fetch is slow or fails.
        world.value?.let { w -> SnowballScreen.restoreProgress(context, scene, progress, w) }
        val result = WorldRepository.fetchWorld(context, false)
        result.onSuccess { f ->
            val changed = f != world.value
            world.value = f; error.value = null
            // A restore also runs when the fetched state is unchanged but the scene has no
            // stations yet.
            if (changed || scene.getStations().isEmpty()) SnowballScreen.restoreProgress(context, scene, progress, f)
        }
        // Failure keeps the previous world value and shows the exception message, or a fixed text
        // when the message is null.
        result.exceptionOrNull()?.let { e -> error.value = e.message ?: "Icarus did not answer" }
        // The wait is 7000 ms. The seen progress is then taken from whatever world value is
        // current at that point.
        kotlinx.coroutines.delay(7000)
        val live = world.value
        if (live != null) {
            // Remember each station's progress and the station the user is at.
            val o = JSONObject(); for (st in live.stations as List<SnowStation>) o.put(st.key, st.p)
            context.getSharedPreferences("snowball_world", 0).edit().putString("seen", o.toString()).putString("seenHere", live.findHereStation()?.key).apply()
        }
    }
}
