package app.voice;

/**
 * Lost from the first commit, written from its caller. Has no members; here it is only the type of
 * VoiceRecognitionController.Companion.
 */
public final class RecognitionCompanion {
}
