package app.voice;

/**
 * The outcome of a voiceprint enrolment pass: IdleState (no samples), EnrollingState (the matcher is
 * not ready), TooFewValidSamples (too few usable takes) or VerifyingState (the voiceprint was saved).
 */
public abstract class VoiceState {
}
