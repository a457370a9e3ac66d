/*
 * Adds one to counterState each second while runningState is true. When bounded and the count
 * reaches limit, it calls build with the sound pool, sound id, both flags and context, then stops.
 */
package app.anim

import android.content.Context
import android.media.SoundPool
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

class SoundTimerLoop(
    private val bounded: Boolean,
    private val limit: Int,
    private val runningState: MutableState<Boolean>,
    private val counterState: MutableState<Int>,
    private val soundPool: SoundPool,
    private val soundId: Int,
    private val finishedState: MutableState<Boolean>,
    private val context: Context,
) {
    suspend fun run() {
        val marker = defaultIndex
        if (!runningState.value) return
        while (true) {
            delay(1_000)
            val loopMarker = defaultIndex
            // The increment comes before both checks, so clearing runningState during the delay
            // still adds one last tick.
            counterState.value += 1
            // With limit 3 and a count starting at 0, this fires on the third tick; a count
            // already at or past limit fires on the first tick.
            if (bounded && counterState.value >= limit) {
                build(
                    pool = soundPool,
                    soundId = soundId,
                    fired = finishedState,
                    counter = runningState,
                    context = context,
                )
                break
            }
            val checkMarker = defaultIndex
            if (!runningState.value) break
        }
    }
}
