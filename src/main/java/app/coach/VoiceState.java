/*
 * Three phases of a voice exchange: listening, thinking and speaking.
 */
package app.coach;

public enum VoiceState {
    LISTENING,
    THINKING,
    SPEAKING
}
