/*
 * Five phases of a voice interaction, from idle to done or error.
 */
package app.overlay;

public enum VoiceState { IDLE, LISTENING, THINKING, DONE, ERROR }
