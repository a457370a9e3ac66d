package app.voice;

/**
 * Has no members; here it is only the type of VoiceEnrollment.Companion.
 */
public final class EnrollmentCompanion {
}
