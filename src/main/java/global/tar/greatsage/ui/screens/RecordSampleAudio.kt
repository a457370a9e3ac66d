/*
 * Delegates to recordSample with 2500, returning its nullable FloatArray unchanged.
 */
package global.tar.greatsage.ui.screens

import global.tar.greatsage.audio.VoiceMatchEnrollment

private suspend fun recordSampleAudio(enrollment: VoiceMatchEnrollment): FloatArray? {
    return enrollment.recordSample(2500)
}
