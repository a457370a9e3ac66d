/*
 * Lists four modes: idle, listening, thinking and speaking.
 */
package global.tar.greatsage.ui.components

enum class DotFieldMode { IDLE, LISTENING, THINKING, SPEAKING }
