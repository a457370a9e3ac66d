/*
 * Acts as a no-argument factory whose result is chosen by selector. Some selectors return a fresh
 * default, such as a LayerPad, a primitive, a new mutable state holder or a main-looper Handler.
 * Others perform a side effect on IslandManager, step counting or the current quest and return
 * Unit. Every call creates new objects, so a caller needing a stable holder must keep the first
 * result. Any selector above 28 behaves like 28.
 */
package app.chart

import app.island.IslandManager
import app.overlay.StepCountText
import app.overlay.StepCounter
import app.chart.SceneEffects
import androidx.compose.foundation.layout.a_2
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import android.os.Handler
import android.os.Looper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// Default values and one-shot actions, picked by selector.
class StateInitializer(val selector: Int) : () -> Any? {

    override fun invoke(): Any? =
        when (selector) {
            0 -> LayerPad()
            1 -> a_2.a(3, 0f)
            2 -> null
            3 -> 0f
            4 -> false
            // Bound to the main looper, so work posted through this Handler runs on the UI thread.
            5       -> Handler(Looper.getMainLooper())
            6 -> {
                // Filter builds a new list, so the loop walks a snapshot and skips islands whose
                // tick is 0 or negative.
                for (isl in IslandManager.islands.filter { it.tick > 0L })
                    IslandManager.scheduleDismiss(isl)
                Unit
            }

            // The pending auto-hide is removed before the current id is cleared, so it cannot fire
            // against the reset state.
            7 -> { IslandManager.getHandler().removeCallbacks(IslandManager.autoHideTask);
                IslandManager.setCurrentId(null); IslandManager.collapsed = false; Unit }

            8 -> null
            9 -> 0f
            10 -> 36f
            11 -> 0.75f
            12 -> false
            13 -> Unit
            14 -> Unit

            15 -> mutableStateOf<Any?>(null)
            16   -> mutableStateOf<Any?>(null)
            17 -> Unit
            18 -> false
            19 -> mutableStateOf(false)
            20 -> Unit
            21 -> false
            22    -> mutableIntStateOf(7)
            23 -> Unit
            24  -> mutableStateOf(null as Any?)
            25        -> ""
            26 -> null
            27  -> {
                val ctx = StepCounter.appContext
                // The launch is not awaited, so invoke returns Unit before StepCountText finishes,
                // and nothing is started when appContext is null.
                if (ctx != null) CoroutineScope(Dispatchers.IO).launch { StepCountText(ctx) }
                Unit }
            // SceneEffects.state here is the holder of the away quest that QuestSelectAction kind 6 hands
            // on (TextRenderer.currentQuest), which questStartHandler also clears; 29 is the away sheet's "Not now".
            28 -> { app.ui.screens3.TextRenderer.currentQuest.value = null; Unit }
            else  -> { app.ui.screens3.TextRenderer.currentQuest.value = null; Unit }
        }
}
