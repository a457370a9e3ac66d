package app.session

/**
 * A session the System asked the screen to open for a quest: the label shown on it (blank when
 * none was given), the quest it belongs to and the session key. SystemViewModel.startSession
 * sets it; resetState clears it.
 */
data class SessionLaunch(
    val label: String,
    val questId: Long,
    val session: String,
)
