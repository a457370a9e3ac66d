/*
 * Seven stages of a speech test; ordinals follow this declaration order.
 */
package app.ui.screens3;

public enum SpeechTestStage {
    INTRO,
    RECORDING,
    POST_RECORD,
    COMPUTING,
    DONE,
    TESTING,
    TEST_RESULT
}
