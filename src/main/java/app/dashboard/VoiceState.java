/*
 * Six states of a voice interaction: idle, recording, processing, streaming, playing and error.
 */
package app.dashboard;

public enum VoiceState {
    IDLE,
    RECORDING,
    PROCESSING,
    STREAMING,
    PLAYING,
    ERROR
}
