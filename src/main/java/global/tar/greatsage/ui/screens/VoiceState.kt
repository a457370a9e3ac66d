/*
 * Defines a closed set of six states, IDLE through ERROR, in declaration order.
 */
package global.tar.greatsage.ui.screens

enum class VoiceState { IDLE, LISTENING, THINKING, SPEAKING, WARMING, ERROR }
