package app.voice;

/**
 * Has no members; here it is only the type of VoiceRecognitionController.Companion.
 */
public final class RecognitionCompanion {
}
