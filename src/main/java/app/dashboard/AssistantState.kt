package app.dashboard

/**
 * Where a VoiceSession stands: off, listening to the microphone, waiting for the reply, or
 * speaking it.
 */
enum class AssistantState {
    OFF,
    LISTENING,
    THINKING,
    RESPONDING,
}
