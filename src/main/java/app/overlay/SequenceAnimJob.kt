/*
 * Repeats a bridge blink, 1400 ms lit and 1100 ms dark, until the given scope stops being active.
 */
package app.overlay

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

suspend fun SequenceAnimJob(coroutineScope: CoroutineScope, glyphSequence: ScenePainter) {
    while (true) {
        if (!coroutineScope.isActive) {
            return
        }
        GlyphManager.playFrames(glyphSequence.bridge)
        delay(1400)
        GlyphManager.playFrames(IntArray(0))
        delay(1100)
    }
}
