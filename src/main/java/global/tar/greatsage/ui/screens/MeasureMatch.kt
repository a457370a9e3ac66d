/*
 * Passes audio straight to testMatch and returns its nullable Float result.
 */
package global.tar.greatsage.ui.screens

import global.tar.greatsage.audio.VoiceMatchEnrollment

private fun measureMatch(enrollment: VoiceMatchEnrollment, audio: FloatArray): Float? {
    return enrollment.testMatch(audio)
}
