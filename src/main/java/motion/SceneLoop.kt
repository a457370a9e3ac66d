package motion

import android.content.Context
import android.graphics.Bitmap
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.withFrameNanos
import kotlin.random.Random
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.isActive
import wakescene.SceneMood
import wakescene.Stage

/**
 * The frame loop of the wake scene: on every display frame it paints the [Stage] at the scene's time
 * (starting at [startTime] seconds), copies its pixels into the bitmap the screen shows and bumps the
 * tick so the canvas redraws. [seed] places the stars; [tap] makes the fox hop. Used by
 * KitsuneWakeActivity.
 */
class SceneLoop(private val seed: Int, private val startTime: Double) {

    /** Scene time of the last tap (a hop lasts half a second); negative when there was none. */
    @Volatile private var tapTime: Double = -1.0
    @Volatile private var now: Double = startTime

    /** Runs until the calling coroutine is cancelled (the scene leaves the composition). */
    suspend fun run(context: Context, stage: Stage, mood: SceneMood, bitmap: Bitmap, tick: MutableIntState) {
        val random = Random(seed)
        val stars = IntArray(12) { i -> if (i % 2 == 0) random.nextInt(stage.width) else random.nextInt(stage.height / 2) }
        var first = 0L
        while (currentCoroutineContext().isActive) {
            withFrameNanos { frame ->
                if (first == 0L) first = frame
                now = startTime + (frame - first) / 1.0E9
                val sinceTap = now - tapTime
                val hop = if (tapTime >= 0 && sinceTap in 0.0..0.5) (1 - (sinceTap / 0.25 - 1) * (sinceTap / 0.25 - 1)).toFloat() else 0f
                stage.render(now, mood, hop, stars)
                bitmap.setPixels(stage.pixels, 0, stage.width, 0, 0, stage.width, stage.height)
                tick.intValue = tick.intValue + 1
            }
        }
    }

    /** A tap on the scene: the fox hops. */
    fun tap() {
        tapTime = now
    }
}
