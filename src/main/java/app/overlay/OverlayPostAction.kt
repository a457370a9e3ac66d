package app.overlay

/**
 * What the overlay does once a line has been spoken. ActionRunner speaks a proactive
 * thought with kind 1 as the speech's completion and the manager's own insight flow (showInsight,
 * whose spoken line ends the same way): kind 1 listens for the reply, as long as the session the
 * line was spoken in is still the current one (waitForInsightListen checks that again and waits for
 * the microphone).
 */
class OverlayPostAction(
    private val manager: SageOverlayManager,
    private val sessionId: Int,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            1 -> manager.waitForInsightListen(sessionId, 0)
            else -> throw IllegalStateException("OverlayPostAction kind $kind")
        }
    }
}
