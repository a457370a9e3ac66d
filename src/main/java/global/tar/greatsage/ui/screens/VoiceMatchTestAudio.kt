package global.tar.greatsage.ui.screens

import global.tar.greatsage.audio.VoiceMatchEnrollment

/*
 * Used by the voice match wizard's test step, runVoiceMatchTest, which runs both on the IO
 * dispatcher: one test take and its score.
 */

/** Records one take of the enrollment's sample length; null when the microphone fails. */
internal fun captureTestAudio(enrollment: VoiceMatchEnrollment): FloatArray? = enrollment.recordSample()

/** The take's match score against the stored voiceprint; null when there is none to compare. */
internal fun scoreTestAudio(enrollment: VoiceMatchEnrollment, audio: FloatArray): Float? = enrollment.testMatch(audio)
