package app.mesh

import androidx.compose.runtime.withFrameNanos
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

/**
 * The robot head's animation effect (RobotHeads hands it to LaunchedEffect): on every frame while
 * the effect runs, [onFrame] gets the frame time in nanoseconds (it steps the robot's state and
 * publishes the time for the painter).
 */
object RobotFrames {
    @JvmStatic
    fun frameLoop(onFrame: Function1<Any?, Any?>): suspend CoroutineScope.() -> Unit = {
        while (isActive) {
            withFrameNanos { time -> onFrame.invoke(time) }
        }
    }
}
