/*
 * Blinks the iq lights twice, 120 ms on and 110 ms off, then holds them for 260 ms.
 */
package app.overlay

import kotlinx.coroutines.delay

suspend fun ArrayPlayJob(glyphSequence: ScenePainter) {
    var i = 0
    while (i < 2) {
        GlyphManager.playFrames(glyphSequence.iq)
        delay(120)
        GlyphManager.playFrames(IntArray(0))
        delay(110)
        i++
    }
    GlyphManager.playFrames(glyphSequence.iq)
    delay(260)
}
