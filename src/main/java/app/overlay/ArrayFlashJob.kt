/*
 * Sweeps the combined light arrays on one entry every 22 ms, flashes them three times, then holds
 * them lit for 700 ms.
 */
package app.overlay

import kotlinx.coroutines.delay

suspend fun ArrayFlashJob(glyphSequence: ScenePainter) {
    val intArray = glyphSequence.shipLightSequence + glyphSequence.bridge.reversedArray() + glyphSequence.iq
    var i4 = 0
    while (i4 < intArray.size) {
        // Incremented before slicing, so frames run from one entry up to the whole array.
        i4++
        val iArrCopyOfRange = intArray.copyOfRange(0, i4)
        GlyphManager.playFrames(iArrCopyOfRange)
        delay(22)
    }
    var i5 = 0
    while (i5 < 3) {
        GlyphManager.playFrames(glyphSequence.iq + glyphSequence.bridge + glyphSequence.shipLightSequence)
        delay(160)
        GlyphManager.playFrames(IntArray(0))
        delay(120)
        i5++
    }
    GlyphManager.playFrames(glyphSequence.iq + glyphSequence.bridge + glyphSequence.shipLightSequence)
    delay(700)
}
