/*
 * Defines six fixed states: IDLE, RECORDING, PROCESSING, STREAMING, PLAYING and ERROR.
 */
package global.tar.greatsage.ui.viewmodel

enum class VoiceChatState { IDLE, RECORDING, PROCESSING, STREAMING, PLAYING, ERROR }
