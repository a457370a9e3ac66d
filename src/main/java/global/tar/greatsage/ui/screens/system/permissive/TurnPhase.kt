package global.tar.greatsage.ui.screens.system.permissive

/** Voice-turn phase. */
internal enum class TurnPhase { LISTENING, THINKING, SPEAKING }
