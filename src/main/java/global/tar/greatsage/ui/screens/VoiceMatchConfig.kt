package global.tar.greatsage.ui.screens

/**
 * The voice match wizard's recording lengths. Used by VoiceMatchEnrollDialog: a take is ~2.5 s (the
 * wizard's intro text), a test the same length as an enrollment take (VoiceMatchEnrollment.enroll's
 * default).
 */
object VoiceMatchConfig {
    const val SAMPLE_DURATION_MS = 2_500
    const val TEST_RECORD_MS = 2_500
}
