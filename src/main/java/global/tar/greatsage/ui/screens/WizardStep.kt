/*
 * Voice match wizard steps; runVoiceMatchTest sets DONE or TEST_RESULT.
 */
package global.tar.greatsage.ui.screens

internal enum class WizardStep {
    INTRO,
    RECORDING,
    POST_RECORD,
    COMPUTING,
    DONE,
    TESTING,
    TEST_RESULT,
}
