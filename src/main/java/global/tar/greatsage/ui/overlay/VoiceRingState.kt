/*
 * Phases a voice ring can show, including a separate error phase.
 */
package global.tar.greatsage.ui.overlay

enum class VoiceRingState { IDLE, LISTENING, THINKING, SPEAKING, ERROR }
